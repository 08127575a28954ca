/*
 * Connects DiscussionDetailFragment's annotated fields to views in an inflated layout. The
 * constructor looks up each id in the source view and assigns it to the fragment field of the same
 * name, and unbind sets those fields back to null.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class DiscussionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private DiscussionDetailFragment target;

  @UiThread
  public DiscussionDetailFragment_ViewBinding(DiscussionDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type; the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_discussion_category = Utils.findRequiredViewAsType(source, R.id.tv_discussion_category, "field 'tv_discussion_category'", TextView.class);
    target.tv_discussion_posted_by = Utils.findRequiredViewAsType(source, R.id.tv_discussion_posted_by, "field 'tv_discussion_posted_by'", TextView.class);
    target.tv_discussion_title = Utils.findRequiredViewAsType(source, R.id.tv_discussion_title, "field 'tv_discussion_title'", TextView.class);
    target.tv_discussion_date = Utils.findRequiredViewAsType(source, R.id.tv_discussion_date, "field 'tv_discussion_date'", TextView.class);
    target.tv_discussion_description = Utils.findRequiredViewAsType(source, R.id.tv_discussion_description, "field 'tv_discussion_description'", TextView.class);
    target.tv_discussion_view_image = Utils.findRequiredViewAsType(source, R.id.tv_discussion_view_image, "field 'tv_discussion_view_image'", TextView.class);
    target.et_reply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", EditText.class);
    target.btn_reply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btn_reply'", Button.class);
    target.rv_replies = Utils.findRequiredViewAsType(source, R.id.rv_replies, "field 'rv_replies'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.tv_discussion_category = null;
    target.tv_discussion_posted_by = null;
    target.tv_discussion_title = null;
    target.tv_discussion_date = null;
    target.tv_discussion_description = null;
    target.tv_discussion_view_image = null;
    target.et_reply = null;
    target.btn_reply = null;
    target.rv_replies = null;
    target.tv_no_data = null;
  }
}
