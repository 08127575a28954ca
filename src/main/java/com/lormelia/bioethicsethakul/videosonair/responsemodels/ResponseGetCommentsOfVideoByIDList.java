/*
 * Holds one comment entry, with its id, text, author and creation value, as plain strings with
 * getters and setters.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels;

public class ResponseGetCommentsOfVideoByIDList {
    /**
     * Kept as a raw string; no date parsing happens in this class.
     */
    private String Created;

    private String CommentedBy;

    private String Comment;

    private String CommentID;

    public String getCreated() {
        return Created;
    }

    public void setCreated(String Created) {
        this.Created = Created;
    }

    public String getCommentedBy() {
        return CommentedBy;
    }

    public void setCommentedBy(String CommentedBy) {
        this.CommentedBy = CommentedBy;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getCommentID() {
        return CommentID;
    }

    public void setCommentID(String CommentID) {
        this.CommentID = CommentID;
    }

    @Override
    public String toString() {
        // String concatenation shows any unset field as "null".
        return "ClassPojo [Created = " + Created + ", CommentedBy = " + CommentedBy + ", Comment = " + Comment + ", CommentID = " + CommentID + "]";
    }
}
