/*
 * Binds the topic list screen's toolbar, list, no-data text and pull-to-refresh layout into the
 * fragment, and sets the four fields back to null in unbind(). Each lookup is required, so the
 * layout must hold all four ids with exactly these types.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic;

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
 * Binds LearnMoreTopicFragment's view fields from its layout and clears them again on unbind.
 */
public class LearnMoreTopicFragment_ViewBinding implements Unbinder {
  private LearnMoreTopicFragment target;

  @UiThread
  public LearnMoreTopicFragment_ViewBinding(LearnMoreTopicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field rvTopic maps to the id rv_topic_list; because the names differ, the two must be
    // kept in step by hand.
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'rvTopic'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreTopicFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first, so a repeated unbind() throws rather than clearing the fields
    // again.
    this.target = null;

    target.toolbar = null;
    target.rvTopic = null;
    target.tv_no_data = null;
    target.swipyRefreshLayout = null;
  }
}
