/*
 * Connects UserQuizFragment's toolbar, tv_no_data text, quiz list and SwipyRefreshLayout to views
 * under the given root, and nulls them on unbind. Lookups run once in the constructor, so the
 * layout must exist first; unbind clears target before the fields and may run only once.
 */
package com.lormelia.bioethicsethakul.user_quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds UserQuizFragment's view fields from its layout and clears them again on unbind.
 */
public class UserQuizFragment_ViewBinding implements Unbinder {
  private UserQuizFragment target;

  @UiThread
  public UserQuizFragment_ViewBinding(UserQuizFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_no_data uses the id tv_no_data here, while MasterSearch binds the same field name to
    // tv_no_data_search.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // Field rvQuiz reads the id rv_quiz_list, and swipyRefreshLayout reads swipyrefreshlayout, so
    // the field and id names differ.
    target.rvQuiz = Utils.findRequiredViewAsType(source, R.id.rv_quiz_list, "field 'rvQuiz'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQuizFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped here.
    this.target = null;

    target.toolbar = null;
    target.tv_no_data = null;
    target.rvQuiz = null;
    target.swipyRefreshLayout = null;
  }
}
