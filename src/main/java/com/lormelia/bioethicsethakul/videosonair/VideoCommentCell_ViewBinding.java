/*
 * Connects a VideoCommentCell to its layout for Butter Knife. The constructor finds the comment
 * text, date and username views by id, checks their types and assigns them to the cell. unbind
 * sets the fields to null and may be called once.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class VideoCommentCell_ViewBinding implements Unbinder {
  private VideoCommentCell target;

  @UiThread
  public VideoCommentCell_ViewBinding(VideoCommentCell target, View source) {
    this.target = target;

    target.tv_reply_text = Utils.findRequiredViewAsType(source, R.id.tv_reply_text, "field 'tv_reply_text'", TextView.class);
    target.tv_reply_date = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'tv_reply_date'", TextView.class);
    target.tv_reply_username = Utils.findRequiredViewAsType(source, R.id.tv_reply_username, "field 'tv_reply_username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentCell target = this.target;
    // Clearing the stored target first makes any later unbind throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply_text = null;
    target.tv_reply_date = null;
    target.tv_reply_username = null;
  }
}
