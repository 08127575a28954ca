/*
 * Carries a quiz result as two string counts, correct answers and total questions. It is
 * Serializable so that it can be put in a Bundle, which is how LearnMoreQuizResponseFragment
 * receives it under the key "quizResponse".
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels;

import java.io.Serializable;

public class ResponseOfQuizResponseList implements Serializable {

    /**
     * Both counts are strings, but LearnMoreQuizResponseFragment parses them with
     * Double.parseDouble, so each must hold a number or that fragment throws
     * NumberFormatException.
     */
    private String CorrectAnsCount;

    private String TotalQuestionCount;

    public String getCorrectAnsCount ()
    {
        return CorrectAnsCount;
    }

    public void setCorrectAnsCount (String CorrectAnsCount)
    {
        this.CorrectAnsCount = CorrectAnsCount;
    }

    public String getTotalQuestionCount ()
    {
        return TotalQuestionCount;
    }

    public void setTotalQuestionCount (String TotalQuestionCount)
    {
        this.TotalQuestionCount = TotalQuestionCount;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [CorrectAnsCount = "+CorrectAnsCount+", TotalQuestionCount = "+TotalQuestionCount+"]";
    }
}
