/*
 * Holds one normal item from the video-list response with the same seven string fields as
 * LiveVideo. It is a separate type, so the fragment keeps normal and live items in their own typed
 * lists.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels;

import java.io.Serializable;

public class NormalVideo implements Serializable{
    private String VideoID;

    private String Description;

    private String HeadingOfVideo;

    private String Url;

    private String CreatedOn;

    /**
     * A string rather than a boolean; the class neither checks nor converts its value.
     */
    private String IsFavourite;

    private String Thumbnail;

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String VideoID) {
        this.VideoID = VideoID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getHeadingOfVideo() {
        return HeadingOfVideo;
    }

    public void setHeadingOfVideo(String HeadingOfVideo) {
        this.HeadingOfVideo = HeadingOfVideo;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(String IsFavourite) {
        this.IsFavourite = IsFavourite;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    @Override
    public String toString() {
        // Prints all seven fields; string concatenation shows any unset field as "null".
        return "ClassPojo [VideoID = " + VideoID + ", Description = " + Description + ", HeadingOfVideo = " + HeadingOfVideo + ", Url = " + Url + ", CreatedOn = " + CreatedOn + ", IsFavourite = " + IsFavourite + ", Thumbnail = " + Thumbnail + "]";
    }
}
