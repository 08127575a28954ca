/*
 * Holds the quiz reply's status and message alongside an ArrayList of ResponseOfGetQuizList
 * entries. This reply uses Status, not StatusId, so success is read through getStatus(). The list
 * field shares its name with its element type.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels;

import java.util.ArrayList;

/**
 * Reply to the request for a quiz: its questions.
 */
public class GetQuizResponseModel {

    private String Status;

    private String Message;

    private ArrayList<ResponseOfGetQuizList> ResponseOfGetQuizList;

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

    public ArrayList<ResponseOfGetQuizList> getResponseOfGetQuizList() {
        return ResponseOfGetQuizList;
    }

    public void setResponseOfGetQuizList(ArrayList<ResponseOfGetQuizList> ResponseOfGetQuizList) {
        this.ResponseOfGetQuizList = ResponseOfGetQuizList;
    }
}
