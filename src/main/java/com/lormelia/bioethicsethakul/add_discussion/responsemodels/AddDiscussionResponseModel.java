/*
 * Carries the status id and message returned when a discussion is created; the status here is
 * named StatusId, not the Status used by BaseResponseModel.
 */
package com.lormelia.bioethicsethakul.add_discussion.responsemodels;

/**
 * Reply to the request that creates a discussion.
 */
public class AddDiscussionResponseModel {

    private String StatusId;

    private String Message;

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String StatusId) {
        this.StatusId = StatusId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
