/*
 * Holds one topic-list reply: a status string, a list of TopicList entries and a message, each
 * read and written through a plain getter and setter pair, with toString joining all three.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic.responsemodels;

import java.util.ArrayList;

public class TopicListResponseModel {
    private String Status;
    /**
     * The setter stores the caller's list itself, so later changes to that list are visible here;
     * a null list prints as "null" in toString.
     */
    private ArrayList<TopicList> TopicList;
    private String Message;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public ArrayList<TopicList> getTopicList ()
    {
        return TopicList;
    }

    public void setTopicList (ArrayList<TopicList> TopicList)
    {
        this.TopicList = TopicList;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", TopicList = "+TopicList+", Message = "+Message+"]";
    }
}
