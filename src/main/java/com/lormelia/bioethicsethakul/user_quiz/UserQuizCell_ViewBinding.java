/*
 * Connects UserQuizCell's five TextView fields to views in a row layout and clears them again. The
 * constructor looks each one up by id in the given source view. unbind nulls the same fields and
 * can run only once per binding.
 */
package com.lormelia.bioethicsethakul.user_quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class UserQuizCell_ViewBinding implements Unbinder {
    private UserQuizCell target;

    @UiThread
    public UserQuizCell_ViewBinding(UserQuizCell target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, and the error
        // names the quoted field.
        target.tv_quiz_name = Utils.findRequiredViewAsType(source, R.id.tv_quiz_name, "field 'tv_quiz_name'", TextView.class);
        target.tv_quiz_success_rate = Utils.findRequiredViewAsType(source, R.id.tv_quiz_success_rate, "field 'tv_quiz_success_rate'", TextView.class);
        target.tv_total_question_count = Utils.findRequiredViewAsType(source, R.id.tv_total_question_count, "field 'tv_total_question_count'", TextView.class);
        target.tv_correct_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer_count, "field 'tv_correct_answer_count'", TextView.class);
        target.tv_quiz_date = Utils.findRequiredViewAsType(source, R.id.tv_quiz_date, "field 'tv_quiz_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserQuizCell target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_quiz_name = null;
        target.tv_quiz_success_rate = null;
        target.tv_total_question_count = null;
        target.tv_correct_answer_count = null;
        target.tv_quiz_date = null;
    }
}
