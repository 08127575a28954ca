/*
 * Carries the single-discussion reply: a status id, a message and one DiscussionDetails object
 * from the app's root package. The field shares its name with its type, so in a type position
 * DiscussionDetails still names the imported class, while in an expression it names the field.
 */
package com.lormelia.bioethicsethakul.favorites.responsemodels;

import com.lormelia.bioethicsethakul.DiscussionDetails;

/**
 * Reply to the request for one discussion; DiscussionDetails is a single object.
 */
public class GetDiscussionByIdResponseModel {

    private String StatusId;

    private String Message;

    private DiscussionDetails DiscussionDetails;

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

    public DiscussionDetails getDiscussionDetails() {
        return DiscussionDetails;
    }

    public void setDiscussionDetails(DiscussionDetails DiscussionDetails) {
        this.DiscussionDetails = DiscussionDetails;
    }
}
