/*
 * Mutable holder for one discussion's fields, all kept as strings plus a string array, filled
 * through setters and read back through getters. Implementing Serializable lets an instance be
 * passed whole through Java serialization, which works because every field type, String and
 * String[], is itself serializable.
 */
package com.lormelia.bioethicsethakul;

import java.io.Serializable;

public class DiscussionDetails implements Serializable
{
    private String Category;

    private String Description;

    private String Date;

    private String Topic;

    private String Replies;

    private String DiscussionID;
    private String StartedBy;
    private String IsFavourite;
    /**
     * The array is stored and returned by reference in its accessors, so changes a caller makes to
     * it after a set or get also change this object.
     */
    private String[] ImageByte;

    public String[] getImageByte() {
        return ImageByte;
    }

    public void setImageByte(String[] imageByte) {
        ImageByte = imageByte;
    }

    public String getStartedBy() {
        return StartedBy;
    }

    public void setStartedBy(String startedBy) {
        StartedBy = startedBy;
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    /**
     * Favourite state is a string rather than a boolean, so callers compare its text.
     */
    public void setIsFavourite(String IsFavourite) {
        this.IsFavourite = IsFavourite;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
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

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }

    public String getReplies() {
        return Replies;
    }

    public void setReplies(String Replies) {
        this.Replies = Replies;
    }

    public String getDiscussionID() {
        return DiscussionID;
    }

    public void setDiscussionID(String DiscussionID) {
        this.DiscussionID = DiscussionID;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Category = "+Category+", Description = "+Description+", Date = "+Date+", Topic = "+Topic+", Replies = "+Replies+", DiscussionID = "+DiscussionID+"]";
    }
}
