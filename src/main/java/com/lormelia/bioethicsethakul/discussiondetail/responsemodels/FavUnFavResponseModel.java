/*
 * Holds a status id and message like the other discussion-detail replies, plus a third string,
 * FavouriteID. All three are null until set, and the class checks none of them.
 */
package com.lormelia.bioethicsethakul.discussiondetail.responsemodels;

/**
 * Reply to adding or removing a favourite. FavouriteID is the id of a newly added favourite.
 */
public class FavUnFavResponseModel {

    private String StatusId;

    private String Message;

    private String FavouriteID;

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

    public String getFavouriteID() {
        return FavouriteID;
    }

    public void setFavouriteID(String FavouriteID) {
        this.FavouriteID = FavouriteID;
    }
}
