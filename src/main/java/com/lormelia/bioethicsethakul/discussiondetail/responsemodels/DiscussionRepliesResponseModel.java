/*
 * Bundles a status id and message with an ArrayList of MessagesDetails. The list field shares its
 * name with its element type, so in a type position MessagesDetails names the class and in an
 * expression it names the field.
 */
package com.lormelia.bioethicsethakul.discussiondetail.responsemodels;

import java.util.ArrayList;

/**
 * Reply to the request for a discussion's replies.
 */
public class DiscussionRepliesResponseModel {

    private String StatusId;

    private String Message;

    private ArrayList<MessagesDetails> MessagesDetails;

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

    public ArrayList<MessagesDetails> getMessagesDetails() {
        return MessagesDetails;
    }

    public void setMessagesDetails(ArrayList<MessagesDetails> MessagesDetails) {
        this.MessagesDetails = MessagesDetails;
    }
}
