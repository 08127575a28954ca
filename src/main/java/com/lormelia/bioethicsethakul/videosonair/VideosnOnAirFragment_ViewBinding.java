/*
 * Fills the videos fragment's view fields from its inflated layout when constructed, and sets them
 * back to null on unbind so the fragment holds no views after release. Construction must happen on
 * the UI thread once the layout exists. Unbind works once per binding, because it clears the
 * stored target before touching any field.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds VideosnOnAirFragment's view fields from its layout and clears them again on unbind.
 */
public class VideosnOnAirFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the binding as already
   * cleared.
   */
  private VideosnOnAirFragment target;

  @UiThread
  public VideosnOnAirFragment_ViewBinding(VideosnOnAirFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_Videos, "field 'rvVideos'", RecyclerView.class);
    target.tv_normal_videos = Utils.findRequiredViewAsType(source, R.id.tv_normal_videos, "field 'tv_normal_videos'", TextView.class);
    target.tv_live_videos = Utils.findRequiredViewAsType(source, R.id.tv_live_videos, "field 'tv_live_videos'", TextView.class);
    target.video_swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.video_swipyrefreshlayout, "field 'video_swipyrefreshlayout'", SwipyRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // The field name and the layout id differ here: llSelectorLayout is looked up as
    // R.id.ll_selector.
    target.llSelectorLayout = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelectorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosnOnAirFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer keeps the fragment
    // reachable once unbind returns.
    this.target = null;

    // Every field set in the constructor is nulled here; a view added to one list must be added to
    // the other.
    target.toolbar = null;
    target.rvVideos = null;
    target.tv_normal_videos = null;
    target.tv_live_videos = null;
    target.video_swipyrefreshlayout = null;
    target.tv_no_data = null;
    target.llSelectorLayout = null;
  }
}
