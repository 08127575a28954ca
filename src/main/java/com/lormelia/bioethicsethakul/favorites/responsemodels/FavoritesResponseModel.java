/*
 * Holds one page of the favorites reply: a status, a message, the page's entries and a cursor for
 * the next page, with plain getters and setters. FavoritesFragment compares StatusID with the
 * success status, appends FavouritesDetail and stores PageInfo as its next cursor.
 */
package com.lormelia.bioethicsethakul.favorites.responsemodels;

public class FavoritesResponseModel {

    private String StatusID;

    private String Message;

    private FavouritesDetail[] FavouritesDetail;

    /**
     * FavoritesFragment reads an empty value as meaning there are no further pages.
     */
    private String PageInfo;

    public String getStatusID ()
    {
        return StatusID;
    }

    public void setStatusID (String StatusID)
    {
        this.StatusID = StatusID;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public FavouritesDetail[] getFavouritesDetail ()
    {
        return FavouritesDetail;
    }

    public void setFavouritesDetail (FavouritesDetail[] FavouritesDetail)
    {
        this.FavouritesDetail = FavouritesDetail;
    }

    public String getPageInfo ()
    {
        return PageInfo;
    }

    public void setPageInfo (String PageInfo)
    {
        this.PageInfo = PageInfo;
    }

    @Override
    public String toString()
    {
        // The array is printed in Java's default array form, not entry by entry.
        return "ClassPojo [StatusID = "+StatusID+", Message = "+Message+", FavouritesDetail = "+FavouritesDetail+", PageInfo = "+PageInfo+"]";
    }
}
