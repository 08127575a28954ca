/*
 * Butter Knife binding for LearnMoreQuizResponseFragment. The constructor finds each of the
 * fragment's eight annotated views in the given root view by its ID and writes it into the
 * matching field. Each lookup requires the view to exist and to have the expected class. unbind
 * nulls every one of those fields again and can run only once per binding.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz_response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class LearnMoreQuizResponseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private LearnMoreQuizResponseFragment target;

  @UiThread
  public LearnMoreQuizResponseFragment_ViewBinding(LearnMoreQuizResponseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is missing from the root view
    // or the view has a different class. The quoted field name is used in that error message.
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
    LearnMoreQuizResponseFragment target = this.target;
    // A second call to unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so that the check above catches any later call, and the local
    // copy is then used to clear each field.
    this.target = null;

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
