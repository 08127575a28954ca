/*
 * Binds VideoDetailFragment's eight annotated view fields to views found by id under a given root
 * view, and clears them again. The constructor fills every field at once; unbind nulls them all,
 * and after that the same instance cannot be unbound a second time.
 */
package com.lormelia.bioethicsethakul.videosonair;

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

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife's Utils
    // throw, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_video_title_detail = Utils.findRequiredViewAsType(source, R.id.tv_video_title_detail, "field 'tv_video_title_detail'", TextView.class);
    target.tv_video_description_detail = Utils.findRequiredViewAsType(source, R.id.tv_video_description_detail, "field 'tv_video_description_detail'", TextView.class);
    target.tv_video_date_detail = Utils.findRequiredViewAsType(source, R.id.tv_video_date_detail, "field 'tv_video_date_detail'", TextView.class);
    target.rvComments_video = Utils.findRequiredViewAsType(source, R.id.rvComments_video, "field 'rvComments_video'", RecyclerView.class);
    target.tv_no_data_video = Utils.findRequiredViewAsType(source, R.id.tv_no_data_video, "field 'tv_no_data_video'", TextView.class);
    target.btn_reply_video = Utils.findRequiredViewAsType(source, R.id.btn_reply_video, "field 'btn_reply_video'", Button.class);
    target.et_reply_video = Utils.findRequiredViewAsType(source, R.id.et_reply_video, "field 'et_reply_video'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails at this check instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.toolbar = null;
    target.tv_video_title_detail = null;
    target.tv_video_description_detail = null;
    target.tv_video_date_detail = null;
    target.rvComments_video = null;
    target.tv_no_data_video = null;
    target.btn_reply_video = null;
    target.et_reply_video = null;
  }
}
