/*
 * Plain holder of a user type's ID and Title strings.
 */
package com.lormelia.bioethicsethakul.register.responsemodel;

/**
 * One user type: its ID, sent with register and update profile, and the Title the spinner shows.
 */
public class UserTypeListList {

    /**
     * ID stays a String; nothing here checks or parses it.
     */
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
