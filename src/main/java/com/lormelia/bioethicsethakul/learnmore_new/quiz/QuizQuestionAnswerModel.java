package com.lormelia.bioethicsethakul.learnmore_new.quiz;

/**
 * This model called for questions final response that has information of qustion id and its answer
 */
public class QuizQuestionAnswerModel {

    /**
     * QuestionID : 8
     * QuestionsAns : chest discomfort
     */

    private String QuestionID;
    /**
     * Holds the answer text, which the quiz fragment has already trimmed and stripped of
     * zero-width spaces.
     */
    private String QuestionsAns;

    /**
     * The accessor names differ from the field names, which are the keys shown in the sample
     * above.
     */
    public String getQuestionId() {
        return QuestionID;
    }

    public void setQuestionId(String QuestionID) {
        this.QuestionID = QuestionID;
    }

    public String getAnswer() {
        return QuestionsAns;
    }

    public void setAnswer(String QuestionsAns) {
        this.QuestionsAns = QuestionsAns;
    }

}
