/*
 * Connects a LiveVideoCell to its layout for Butter Knife. The constructor finds each of the four
 * views by its id in the given row view, checks its type, and assigns it to the matching field of
 * the cell. unbind sets those fields to null and drops the cell, and it may run only once.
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

public class LiveVideoCell_ViewBinding implements Unbinder {
  private LiveVideoCell target;

  @UiThread
  public LiveVideoCell_ViewBinding(LiveVideoCell target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw at once; the quoted field
    // name is shown in that error.
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_date_time = Utils.findRequiredViewAsType(source, R.id.tv_video_date_time, "field 'tv_video_date_time'", TextView.class);
    target.tv_video_description = Utils.findRequiredViewAsType(source, R.id.tv_video_description, "field 'tv_video_description'", TextView.class);
    target.iv_videoImage_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_videoImage_thumbnail, "field 'iv_videoImage_thumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoCell target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_video_title = null;
    target.tv_video_date_time = null;
    target.tv_video_description = null;
    target.iv_videoImage_thumbnail = null;
  }
}
