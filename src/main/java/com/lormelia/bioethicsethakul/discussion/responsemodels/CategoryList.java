/*
 * Holds one category's id and title as strings. Because it is Serializable, any field added later
 * must also be serializable, or serializing a list of these will fail.
 */
package com.lormelia.bioethicsethakul.discussion.responsemodels;

import java.io.Serializable;

/**
 * One discussion category. Serializable because lists of it travel in fragment arguments.
 */
public class CategoryList implements Serializable {

    private String ID;

    private String Title;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
