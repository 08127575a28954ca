/*
 * Wraps the reply to a quiz submission: a message, a status ID and a list of
 * ResponseOfQuizResponseList result entries. All three are plain fields with getters and setters,
 * and toString prints them.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels;

import java.util.ArrayList;

public class SubmitQuizResponseModel {

    /**
     * The field has the same name as its element type; inside the setter the bare name refers to
     * this field, so the assignment sets it.
     */
    private ArrayList<ResponseOfQuizResponseList> ResponseOfQuizResponseList;

    private String Message;

    private String StatusId;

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

    public ArrayList<ResponseOfQuizResponseList> getResponseOfQuizResponseList() {
        return ResponseOfQuizResponseList;
    }

    public void setResponseOfQuizResponseList(ArrayList<ResponseOfQuizResponseList> responseOfQuizResponseList) {
        ResponseOfQuizResponseList = responseOfQuizResponseList;
    }

    /**
     * The list is printed through its own toString, under the label QuizQuestionAnswerModel.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Message = "+Message+", StatusId = "+StatusId+", QuizQuestionAnswerModel = "+ResponseOfQuizResponseList+"]";
    }
}
