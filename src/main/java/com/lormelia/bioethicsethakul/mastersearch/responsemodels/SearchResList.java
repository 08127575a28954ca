/*
 * Describes one search result as four strings, set and read through plain accessors with no
 * checks.
 */
package com.lormelia.bioethicsethakul.mastersearch.responsemodels;

/**
 * One search hit. Type is "Discussion", "Article", "Document" or "Video"; ItemID is the id of that
 * item.
 */
public class SearchResList {

    /**
     * ItemID is a String even where the id is numeric.
     */
    private String ItemID;

    /**
     * Nothing here checks Type against the listed values, so an unexpected one is stored
     * unchanged.
     */
    private String Type;

    private String Title;

    private String Description;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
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
}
