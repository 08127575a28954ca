/*
 * Connects the discussion-category screen's list, toolbar and pull-to-refresh layout to the
 * fragment's fields, and sets them back to null in unbind(). Every id must exist in the inflated
 * layout with the stated type, or construction throws.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds DiscussionCategoryFragment's view fields from its layout and clears them again on unbind.
 */
public class DiscussionCategoryFragment_ViewBinding implements Unbinder {
  private DiscussionCategoryFragment target;

  @UiThread
  public DiscussionCategoryFragment_ViewBinding(DiscussionCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.rvDiscussionCategory = Utils.findRequiredViewAsType(source, R.id.rv_discussion_category, "field 'rvDiscussionCategory'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The refresh view is checked against the SwipyRefreshLayout class, so the layout must declare
    // that class at this id for the type check to pass.
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionCategoryFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first is what makes a second unbind() fail fast.
    this.target = null;

    target.rvDiscussionCategory = null;
    target.toolbar = null;
    target.swipyRefreshLayout = null;
  }
}
