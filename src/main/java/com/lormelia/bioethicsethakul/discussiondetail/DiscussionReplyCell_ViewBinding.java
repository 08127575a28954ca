/*
 * Connects DiscussionReplyCell's three text fields to views found by id in the row layout, and
 * clears them again on unbind.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class DiscussionReplyCell_ViewBinding implements Unbinder {
  private DiscussionReplyCell target;

  @UiThread
  public DiscussionReplyCell_ViewBinding(DiscussionReplyCell target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view is not a TextView.
    target.tv_reply_text = Utils.findRequiredViewAsType(source, R.id.tv_reply_text, "field 'tv_reply_text'", TextView.class);
    target.tv_reply_date = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'tv_reply_date'", TextView.class);
    target.tv_reply_username = Utils.findRequiredViewAsType(source, R.id.tv_reply_username, "field 'tv_reply_username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionReplyCell target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply_text = null;
    target.tv_reply_date = null;
    target.tv_reply_username = null;
  }
}
