/*
 * Holds one quiz question as four string fields: its type, the question text, its options and its
 * question ID. The options come as a single string rather than a list. Each field has a plain
 * getter and setter, and toString prints all four.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels;

public class ResponseOfGetQuizList {

    private String Type;

    private String Question;

    /**
     * All options of the question are held in this one string; nothing here splits it.
     */
    private String Options;

    private String QuestionID;

    public String getType ()
    {
        return Type;
    }

    public void setType (String Type)
    {
        this.Type = Type;
    }

    public String getQuestion ()
    {
        return Question;
    }

    public void setQuestion (String Question)
    {
        this.Question = Question;
    }

    public String getOptions ()
    {
        return Options;
    }

    public void setOptions (String Options)
    {
        this.Options = Options;
    }

    public String getQuestionID ()
    {
        return QuestionID;
    }

    public void setQuestionID (String QuestionID)
    {
        this.QuestionID = QuestionID;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Type = "+Type+", Question = "+Question+", Options = "+Options+", QuestionID = "+QuestionID+"]";
    }
}
