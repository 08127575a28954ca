/*
 * Represents one favourite entry as plain string fields with getters and setters; nothing here is
 * parsed or validated. A caller reads TypeOfFavourite to tell what kind of item ItemID refers to,
 * and FavouriteID identifies the favourite record itself.
 */
package com.lormelia.bioethicsethakul.favorites.responsemodels;

/**
 * One favourite. TypeOfFavourite is "Discussion", "Article", "Document" or "Video"; ItemID is the
 * id of that item.
 */
public class FavouritesDetail {

    private String FavouriteID;

    private String ItemID;

    private String TypeOfFavourite;

    private String Title;

    private String Description;

    /**
     * Date and Time are kept as two separate strings. No date type or format is enforced, so a
     * caller needing a point in time must parse and combine them itself.
     */
    private String Date;

    private String Time;

    /**
     * PreQuizId and PostQuizId are plain strings like every other id here; nothing in this class
     * ties them to a particular TypeOfFavourite.
     */
    private String PreQuizId;

    private String PostQuizId;

    public String getFavouriteID() {
        return FavouriteID;
    }

    public void setFavouriteID(String FavouriteID) {
        this.FavouriteID = FavouriteID;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getPreQuizId() {
        return PreQuizId;
    }

    public void setPreQuizId(String PreQuizId) {
        this.PreQuizId = PreQuizId;
    }

    public String getPostQuizId() {
        return PostQuizId;
    }

    public void setPostQuizId(String PostQuizId) {
        this.PostQuizId = PostQuizId;
    }
}
