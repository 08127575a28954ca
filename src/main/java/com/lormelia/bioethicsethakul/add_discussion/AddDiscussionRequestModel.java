/*
 * Holds the data sent to create a discussion. The fragment fills every field from the form and the
 * user profile and then passes the object to WebApiModel.createDiscussion. ImageByte is either
 * null, when no image is attached, or a one-element array holding the image as base64 text.
 */
package com.lormelia.bioethicsethakul.add_discussion;

public class AddDiscussionRequestModel {
    private String IdOfCategory,Topic,Body,StartedBy,EmailID;
    private String[] ImageByte;

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String[] getImageByte() {
        return ImageByte;
    }

    public void setImageByte(String[] imageByte) {
        ImageByte = imageByte;
    }

    public String getIdOfCategory() {
        return IdOfCategory;
    }

    public void setIdOfCategory(String idOfCategory) {
        IdOfCategory = idOfCategory;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getStartedBy() {
        return StartedBy;
    }

    public void setStartedBy(String startedBy) {
        StartedBy = startedBy;
    }
}
