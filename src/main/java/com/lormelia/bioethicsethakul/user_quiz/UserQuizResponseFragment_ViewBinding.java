/*
 * Connects the eight view fields of UserQuizResponseFragment (the toolbar, six TextViews and the
 * continue button) to views found under a source view, and clears them again. The constructor must
 * run on the UI thread and fills every field before the fragment uses them. unbind nulls them all,
 * so the fragment no longer holds those views.
 */
package com.lormelia.bioethicsethakul.user_quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class UserQuizResponseFragment_ViewBinding implements Unbinder {
    private UserQuizResponseFragment target;

    @UiThread
    public UserQuizResponseFragment_ViewBinding(UserQuizResponseFragment target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing from the layout or the view has another type,
        // and the error names the quoted field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_message_quiz = Utils.findRequiredViewAsType(source, R.id.tv_message_quiz, "field 'tv_message_quiz'", TextView.class);
        target.tv_total_question_lbl = Utils.findRequiredViewAsType(source, R.id.tv_total_question_lbl, "field 'tv_total_question_lbl'", TextView.class);
        target.tv_total_question_count = Utils.findRequiredViewAsType(source, R.id.tv_total_question_count, "field 'tv_total_question_count'", TextView.class);
        target.tv_correct_answer_lbl = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer_lbl, "field 'tv_correct_answer_lbl'", TextView.class);
        target.tv_correct_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer_count, "field 'tv_correct_answer_count'", TextView.class);
        target.tv_success_rate = Utils.findRequiredViewAsType(source, R.id.tv_success_rate, "field 'tv_success_rate'", TextView.class);
        target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserQuizResponseFragment target = this.target;
        // Unbinding twice fails here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy, as this.target is already null.
        target.toolbar = null;
        target.tv_message_quiz = null;
        target.tv_total_question_lbl = null;
        target.tv_total_question_count = null;
        target.tv_correct_answer_lbl = null;
        target.tv_correct_answer_count = null;
        target.tv_success_rate = null;
        target.btn_continue = null;
    }
}
