/*
 * Wraps one page of the video-list reply: separate arrays of normal and live items, a status, a
 * message and the paging cursor. The fragment appends the arrays to its lists and keeps the cursor
 * for the next request.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels;

public class VideoListResponseModel {
    private NormalVideo[] NormalVideo;

    private LiveVideo[] LiveVideo;

    private String Status;

    private String Message;

    /**
     * The fragment sends this back as the cursor for the next page; when it is empty, the fragment
     * allows only the top pull.
     */
    private String PageInfo;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
    public NormalVideo[] getNormalVideo() {
        return NormalVideo;
    }

    public void setNormalVideo(NormalVideo[] NormalVideo) {
        this.NormalVideo = NormalVideo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(String PageInfo) {
        this.PageInfo = PageInfo;
    }

    public LiveVideo[] getLiveVideo() {
        return LiveVideo;
    }

    public void setLiveVideo(LiveVideo[] LiveVideo) {
        this.LiveVideo = LiveVideo;
    }

    @Override
    public String toString() {
        // The two arrays print as type and identity hash, not their items.
        return "ClassPojo [Status = " + Status + ", NormalVideo = " + NormalVideo + ", Message = " + Message + ", PageInfo = " + PageInfo + ", LiveVideo = " + LiveVideo + "]";
    }
}
