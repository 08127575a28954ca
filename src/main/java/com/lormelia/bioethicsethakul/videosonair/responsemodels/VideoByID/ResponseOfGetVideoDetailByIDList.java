/*
 * Holds the fields of one video entry from a get-video-detail-by-ID reply, with a getter and
 * setter per field and a toString for logging. Every field is a String, including the date and
 * favourite flag, so this class does no parsing or checks. VideoDetailResponseModel keeps a list
 * of these entries.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoByID;

public class ResponseOfGetVideoDetailByIDList {
    private String CreatedOn;

    private String Description;

    private String HeadingOfVideo;

    /**
     * Kept as the raw text sent by the server; a caller that needs a boolean has to compare or
     * parse the string itself.
     */
    private String IsFavourite;

    private String Thumbnail;

    private String Type;

    private String Url;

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

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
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

    public void setThumbnail(String ThumbNail) {
        this.Thumbnail = ThumbNail;
    }

    @Override
    public String toString() {
        // Prints every field under the label "ClassPojo"; fields never set appear as "null"
        // through string concatenation.
        return "ClassPojo [Description = " + Description + ", HeadingOfVideo = " + HeadingOfVideo + ", Url = " + Url + ", Type = " + Type + ", CreatedOn = " + CreatedOn + ", IsFavourite = " + IsFavourite + ", Thumbnail = " + Thumbnail + "]";
    }
}
