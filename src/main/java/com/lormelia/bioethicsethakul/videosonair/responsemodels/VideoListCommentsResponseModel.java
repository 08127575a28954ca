/*
 * Wraps a comments reply: an array of comment entries plus a message and a status id, all set and
 * read through plain accessors.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels;

public class VideoListCommentsResponseModel {
    private ResponseGetCommentsOfVideoByIDList[] ResponseGetCommentsOfVideoByIDList;

    private String Message;

    /**
     * Named StatusId here, while the video-list reply uses Status, so code reading the two replies
     * has to call different getters.
     */
    private String StatusId;

    public ResponseGetCommentsOfVideoByIDList[] getResponseGetCommentsOfVideoByIDList() {
        return ResponseGetCommentsOfVideoByIDList;
    }

    public void setResponseGetCommentsOfVideoByIDList(ResponseGetCommentsOfVideoByIDList[] ResponseGetCommentsOfVideoByIDList) {
        this.ResponseGetCommentsOfVideoByIDList = ResponseGetCommentsOfVideoByIDList;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String StatusId) {
        this.StatusId = StatusId;
    }

    @Override
    public String toString() {
        // Concatenating the array prints only its type and identity hash, not the comments inside
        // it.
        return "ClassPojo [ResponseGetCommentsOfVideoByIDList = " + ResponseGetCommentsOfVideoByIDList + ", Message = " + Message + ", StatusId = " + StatusId + "]";
    }
}
