/*
 * Carries a request to mark an item as a favourite. DiscussionDetailFragment fills it with the
 * discussion id, the user's email and AppConstants.DISCUSSION_TYPE_FAVORITE, then passes it to
 * WebApiModel.makeFavorite.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

public class MakeFavoriteRequestModel {
    private String EmailID;

    private String ItemID;

    private String TypeOfFavourite;

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    public String getTypeOfFavourite() {
        return TypeOfFavourite;
    }

    public void setTypeOfFavourite(String TypeOfFavourite) {
        this.TypeOfFavourite = TypeOfFavourite;
    }
}
