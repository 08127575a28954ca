/*
 * Reply to a feedback submission, holding a status id and a message as received, through plain
 * getters and setters with no checks.
 */
package com.lormelia.bioethicsethakul.writetous.responsemodels;

/**
 * Reply to the feedback request.
 */
public class WriteToUsResponseModel {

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
