/*
 * Connects the discussion list screen's list, toolbar, pull-to-refresh layout, an ImageButton and
 * the tv_no_data text view to the fragment. Construction throws on any missing or mistyped id.
 * unbind() sets the same five fields back to null and works only once.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds DiscussionListFragment's view fields from its layout and clears them again on unbind.
 */
public class DiscussionListFragment_ViewBinding implements Unbinder {
  private DiscussionListFragment target;

  @UiThread
  public DiscussionListFragment_ViewBinding(DiscussionListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.rvDiscussion = Utils.findRequiredViewAsType(source, R.id.rv_discussion_list, "field 'rvDiscussion'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    // fabDiscussion is typed ImageButton, so the view at this id must be an ImageButton or a
    // subclass of it.
    target.fabDiscussion = Utils.findRequiredViewAsType(source, R.id.fab_discussion, "field 'fabDiscussion'", ImageButton.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionListFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call throws.
    this.target = null;

    target.rvDiscussion = null;
    target.toolbar = null;
    target.swipyRefreshLayout = null;
    target.fabDiscussion = null;
    target.tv_no_data = null;
  }
}
