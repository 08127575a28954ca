/*
 * Binds VideosCell's four annotated views, the title, date, description and thumbnail, to views
 * found by id under the row's root view, and clears them in unbind. After one unbind the instance
 * refuses a second one.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class VideosCell_ViewBinding implements Unbinder {
  private VideosCell target;

  @UiThread
  public VideosCell_ViewBinding(VideosCell target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_date_time = Utils.findRequiredViewAsType(source, R.id.tv_video_date_time, "field 'tv_video_date_time'", TextView.class);
    target.tv_video_description = Utils.findRequiredViewAsType(source, R.id.tv_video_description, "field 'tv_video_description'", TextView.class);
    target.iv_videoImage_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_videoImage_thumbnail, "field 'iv_videoImage_thumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tv_video_title = null;
    target.tv_video_date_time = null;
    target.tv_video_description = null;
    target.iv_videoImage_thumbnail = null;
  }
}
