/*
 * Carries the feedback form's request: sender email, subject, comment text and an optional image
 * array. WriteToUsFragment fills it and leaves ImageByte either null or holding one Base64 JPEG
 * string.
 */
package com.lormelia.bioethicsethakul.writetous;

public class WriteToUsRequestModel {
    /**
     * Null when nothing is attached; otherwise each element is one Base64-encoded image.
     */
    private String[] ImageByte;

    private String Comments;

    private String Subject;

    private String EmailID;

    public String[] getImageByte() {
        return ImageByte;
    }

    public void setImageByte(String[] ImageByte) {
        this.ImageByte = ImageByte;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    @Override
    public String toString() {
        // ImageByte is concatenated directly, so the array's identity text is printed, not its
        // contents.
        return "ClassPojo [ImageByte = " + ImageByte + ", Comments = " + Comments + ", Subject = " + Subject + ", EmailID = " + EmailID + "]";
    }
}
