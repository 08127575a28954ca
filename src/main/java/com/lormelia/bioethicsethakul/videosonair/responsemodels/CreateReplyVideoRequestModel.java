/*
 * Request body for posting a comment on a video, naming the video, the commenting user's email and
 * the comment text. Each value is stored as given, with no checks.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels;

/**
 * Body of the request that posts a comment on a video.
 */
public class CreateReplyVideoRequestModel {

    private String VideoID;

    private String EmailID;

    private String CommentBody;

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String VideoID) {
        this.VideoID = VideoID;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getCommentBody() {
        return CommentBody;
    }

    public void setCommentBody(String CommentBody) {
        this.CommentBody = CommentBody;
    }
}
