/*
 * Request body for submitting a quiz: the quiz id, the linked document or article id and its type,
 * the user's anonymous name and email, and the question and answer pairs. The field names match
 * the keys in the sample JSON below, and the answer list is exposed through accessors named
 * getQuizQuestionAnswerModel and setQuizQuestionAnswerModel.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz;

import java.util.ArrayList;

public class SubmitQuizRequestModel {

    /**
     * DocOrArtID : 3
     * QuizID : 2
     * ResponseOfQuizResponseList : [{"QuestionID":"8","QuestionsAns":"chest discomfort"},{"QuestionID":"9","QuestionsAns":"Pneumonia"}]
     * TypeDocOrArt : Doc or Art
     */

    private String DocOrArtID;
    private String AnnonymousName;
    private String QuizID;
    /**
     * The setter stores the given list reference without copying, so later changes to the caller's
     * list show here too.
     */
    private ArrayList<QuizQuestionAnswerModel> ResponseOfQuizResponseList;
    private String EmailID;
    private String TypeDocOrArt;

    public String getAnnonymousName() {
        return AnnonymousName;
    }

    public void setAnnonymousName(String AnnonymousName) {
        this.AnnonymousName = AnnonymousName;
    }

    public String getQuizID() {
        return QuizID;
    }

    public void setQuizID(String QuizID) {
        this.QuizID = QuizID;
    }

    public ArrayList<QuizQuestionAnswerModel> getQuizQuestionAnswerModel() {
        return ResponseOfQuizResponseList;
    }

    public void setQuizQuestionAnswerModel(ArrayList<QuizQuestionAnswerModel> QuizQuestionAnswerModel) {
        this.ResponseOfQuizResponseList = QuizQuestionAnswerModel;
    }

    public String getDocOrArtID() {
        return DocOrArtID;
    }

    public void setDocOrArtID(String DocOrArtID) {
        this.DocOrArtID = DocOrArtID;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getTypeDocOrArt() {
        return TypeDocOrArt;
    }

    public void setTypeDocOrArt(String TypeDocOrArt) {
        this.TypeDocOrArt = TypeDocOrArt;
    }

    @Override
    public String toString() {
        // Prints the answer list through ArrayList.toString, with each element shown by its own
        // toString.
        return "ClassPojo [DocOrArtID = "+DocOrArtID+", AnnonymousName = "+AnnonymousName+", QuizID = "+QuizID+", QuizQuestionAnswerModel = "+ResponseOfQuizResponseList+", EmailID = "+EmailID+", TypeDocOrArt = "+TypeDocOrArt+"]";
    }
}
