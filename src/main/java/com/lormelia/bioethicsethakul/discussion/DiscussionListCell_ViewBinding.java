/*
 * Butter Knife binding that fills DiscussionListCell's four TextView fields from the row view by
 * id, and nulls them again on unbind. The binding holds a reference to the cell until unbind runs.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class DiscussionListCell_ViewBinding implements Unbinder {
  private DiscussionListCell target;

  @UiThread
  public DiscussionListCell_ViewBinding(DiscussionListCell target, View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id or the view is not a TextView, so the
    // layout used with DiscussionListCell must contain all four views.
    target.tv_discussion_title = Utils.findRequiredViewAsType(source, R.id.tv_discussion_title, "field 'tv_discussion_title'", TextView.class);
    target.tv_discussion_date = Utils.findRequiredViewAsType(source, R.id.tv_discussion_date, "field 'tv_discussion_date'", TextView.class);
    target.tv_discussion_description = Utils.findRequiredViewAsType(source, R.id.tv_discussion_description, "field 'tv_discussion_description'", TextView.class);
    target.tv_reply_count = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionListCell target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the cell object itself may live on.
    target.tv_discussion_title = null;
    target.tv_discussion_date = null;
    target.tv_discussion_description = null;
    target.tv_reply_count = null;
  }
}
