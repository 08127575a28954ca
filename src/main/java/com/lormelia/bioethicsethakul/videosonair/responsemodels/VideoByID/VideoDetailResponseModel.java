/*
 * Models the reply to a video-detail-by-ID request: a status id and message, plus a list of
 * ResponseOfGetVideoDetailByIDList entries. It has only plain getters, setters and a toString,
 * with no checks of its own.
 */
package com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoByID;

import java.util.ArrayList;

public class VideoDetailResponseModel {

    private String Message;

    private String StatusId;

    /**
     * Stays null until the setter is called, so callers should check for null before looping over
     * it.
     */
    private ArrayList<ResponseOfGetVideoDetailByIDList> ResponseOfGetVideoDetailByIDList;

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getStatusId ()
    {
        return StatusId;
    }

    public void setStatusId (String StatusId)
    {
        this.StatusId = StatusId;
    }

    public ArrayList<ResponseOfGetVideoDetailByIDList> getResponseOfGetVideoDetailByIDList ()
    {
        return ResponseOfGetVideoDetailByIDList;
    }

    public void setResponseOfGetVideoDetailByIDList (ArrayList<ResponseOfGetVideoDetailByIDList> ResponseOfGetVideoDetailByIDList)
    {
        this.ResponseOfGetVideoDetailByIDList = ResponseOfGetVideoDetailByIDList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Message = "+Message+", StatusId = "+StatusId+", ResponseOfGetVideoDetailByIDList = "+ResponseOfGetVideoDetailByIDList+"]";
    }
}
