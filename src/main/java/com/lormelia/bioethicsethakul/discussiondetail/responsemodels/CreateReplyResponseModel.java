/*
 * Holds the status id and message of the reply, using the StatusId name like the other
 * discussion-detail replies rather than Status.
 */
package com.lormelia.bioethicsethakul.discussiondetail.responsemodels;

/**
 * Reply to a new discussion reply or video comment.
 */
public class CreateReplyResponseModel {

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
