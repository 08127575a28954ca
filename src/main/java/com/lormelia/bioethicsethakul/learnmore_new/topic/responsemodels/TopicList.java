/*
 * Holds one topic's id and title as strings; unlike CategoryList, it does not implement
 * Serializable.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic.responsemodels;

/**
 * One learning topic.
 */
public class TopicList {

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
