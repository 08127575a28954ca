/*
 * Carries a request to remove a favourite. It has the same three fields as
 * MakeFavoriteRequestModel plus a favourite id, and DiscussionDetailFragment passes it to
 * WebApiModel.makeUnfavorite.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

@SuppressWarnings("unused") public class MakeUnFavoriteRequestModel {
    private String EmailID;

    private String ItemID;

    private String TypeOfFavourite;

    /**
     * Filled from the fragment's itemId argument, so it may be empty or null.
     */
    private String FavouriteID;

    public String getFavouriteID() {
        return FavouriteID;
    }

    public void setFavouriteID(String favouriteID) {
        FavouriteID = favouriteID;
    }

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
