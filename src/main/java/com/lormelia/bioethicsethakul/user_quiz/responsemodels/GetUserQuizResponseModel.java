/*
 * Carries the reply to a request for a user's quiz results: a status, a message and a list of
 * result entries. Each value is held as received, through plain getters and setters, with no
 * checks.
 */
package com.lormelia.bioethicsethakul.user_quiz.responsemodels;

import java.util.ArrayList;

/**
 * Reply to the request for the user's quiz results.
 */
public class GetUserQuizResponseModel {

    private String Status;

    private String Message;

    /**
     * Null until the setter runs; the getter hands back this same list, so a caller's changes to
     * it show here.
     */
    private ArrayList<ResponseOfGetUserResultResponseList> ResponseOfGetUserResultResponseList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ArrayList<ResponseOfGetUserResultResponseList> getResponseOfGetUserResultResponseList() {
        return ResponseOfGetUserResultResponseList;
    }

    public void setResponseOfGetUserResultResponseList(ArrayList<ResponseOfGetUserResultResponseList> ResponseOfGetUserResultResponseList) {
        this.ResponseOfGetUserResultResponseList = ResponseOfGetUserResultResponseList;
    }
}
