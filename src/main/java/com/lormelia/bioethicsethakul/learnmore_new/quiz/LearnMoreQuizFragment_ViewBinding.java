/*
 * Binds the quiz screen's views into the fragment: the toolbar, the question number and title
 * text, an answers title, a LinearLayout container and a next-question button. Construction needs
 * all six ids present with these types, and unbind() sets them back to null once.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds LearnMoreQuizFragment's view fields from its layout and clears them again on unbind.
 */
public class LearnMoreQuizFragment_ViewBinding implements Unbinder {
  private LearnMoreQuizFragment target;

  @UiThread
  public LearnMoreQuizFragment_ViewBinding(LearnMoreQuizFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_question_number = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tv_question_number'", TextView.class);
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    target.tv_answers_title = Utils.findRequiredViewAsType(source, R.id.tv_answers_title, "field 'tv_answers_title'", TextView.class);
    // ll_answers_layout is only bound as a LinearLayout; nothing in this class adds or removes its
    // children.
    target.ll_answers_layout = Utils.findRequiredViewAsType(source, R.id.ll_answers_layout, "field 'll_answers_layout'", LinearLayout.class);
    // The button is only bound; no click listener is attached in this class.
    target.btn_next_question = Utils.findRequiredViewAsType(source, R.id.btn_next_question, "field 'btn_next_question'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreQuizFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() fails at the null check.
    this.target = null;

    target.toolbar = null;
    target.tv_question_number = null;
    target.tv_question_title = null;
    target.tv_answers_title = null;
    target.ll_answers_layout = null;
    target.btn_next_question = null;
  }
}
