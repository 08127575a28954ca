/*
 * Holds one discussion reply as four plain strings: the reply message, ReplyID, CreatedDate and
 * StartedBy. Each has a getter and setter, and no value is checked, parsed or converted, so ids
 * and dates stay exactly as set.
 */
package com.lormelia.bioethicsethakul.discussiondetail.responsemodels;

public class MessagesDetails {
    private String ReplyMessage;

    private String ReplyID;

    private String CreatedDate;

    private String StartedBy;

    public String getReplyMessage ()
    {
        return ReplyMessage;
    }

    public void setReplyMessage (String ReplyMessage)
    {
        this.ReplyMessage = ReplyMessage;
    }

    public String getReplyID ()
    {
        return ReplyID;
    }

    public void setReplyID (String ReplyID)
    {
        this.ReplyID = ReplyID;
    }

    public String getCreatedDate ()
    {
        return CreatedDate;
    }

    public void setCreatedDate (String CreatedDate)
    {
        this.CreatedDate = CreatedDate;
    }

    public String getStartedBy ()
    {
        return StartedBy;
    }

    public void setStartedBy (String StartedBy)
    {
        this.StartedBy = StartedBy;
    }

    @Override
    public String toString()
    {
        // Builds a one-line dump of all four fields in declaration order; string concatenation
        // prints a null field as the text null.
        return "ClassPojo [ReplyMessage = "+ReplyMessage+", ReplyID = "+ReplyID+", CreatedDate = "+CreatedDate+", StartedBy = "+StartedBy+"]";
    }
}
