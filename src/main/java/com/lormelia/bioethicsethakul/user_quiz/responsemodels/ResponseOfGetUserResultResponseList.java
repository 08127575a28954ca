/*
 * Serializable holder for one quiz result row: the date, the quiz name, the count of correct
 * answers, the total percentage and the total number of questions. Every value is kept as a
 * String, so counts and percentages come in and go out as text, and callers must parse them before
 * doing arithmetic.
 */
package com.lormelia.bioethicsethakul.user_quiz.responsemodels;

import java.io.Serializable;

public class ResponseOfGetUserResultResponseList implements Serializable{

    private String Date;

    private String QuizName;

    private String CorrectAnsCount;

    private String TotalPercentage;

    private String TotalNumOfQues;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getQuizName() {
        return QuizName;
    }

    public void setQuizName(String quizName) {
        this.QuizName = quizName;
    }

    public String getCorrectAnsCount() {
        return CorrectAnsCount;
    }

    public void setCorrectAnsCount(String correctAnsCount) {
        this.CorrectAnsCount = correctAnsCount;
    }

    public String getTotalPercentage() {
        return TotalPercentage;
    }

    public void setTotalPercentage(String totalPercentage) {
        this.TotalPercentage = totalPercentage;
    }

    public String getTotalNumOfQues() {
        return TotalNumOfQues;
    }

    public void setTotalNumOfQues(String totalNumOfQues) { this.TotalNumOfQues = totalNumOfQues; }

    /**
     * Only the correct-answer count, the percentage and the question total appear in the text; the
     * date and the quiz name are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [CorrectAnsCount = " + CorrectAnsCount + ", TotalPercentage = " + TotalPercentage + ", TotalNumOfQues = " + TotalNumOfQues + "]";
    }
}
