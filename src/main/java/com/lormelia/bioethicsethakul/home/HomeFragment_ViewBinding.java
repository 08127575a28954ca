/*
 * Connects HomeFragment's view fields to views in its inflated layout by id, and clears them again
 * on unbind.
 */
package com.lormelia.bioethicsethakul.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field type. A missing view makes Butter
    // Knife throw an exception that names the field from the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_discussion_board = Utils.findRequiredViewAsType(source, R.id.ll_discussion_board, "field 'll_discussion_board'", LinearLayout.class);
    target.ll_learn_more = Utils.findRequiredViewAsType(source, R.id.ll_learn_more, "field 'll_learn_more'", LinearLayout.class);
    target.llVideos = Utils.findRequiredViewAsType(source, R.id.ll_videos_onair, "field 'llVideos'", LinearLayout.class);
    target.llFavorites = Utils.findRequiredViewAsType(source, R.id.ll_favorites, "field 'llFavorites'", LinearLayout.class);
    target.llWriteToUs = Utils.findRequiredViewAsType(source, R.id.ll_write_to_us, "field 'llWriteToUs'", LinearLayout.class);
    target.llMastersearch = Utils.findRequiredViewAsType(source, R.id.ll_master_search, "field 'llMastersearch'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views.
    target.toolbar = null;
    target.ll_discussion_board = null;
    target.ll_learn_more = null;
    target.llVideos = null;
    target.llFavorites = null;
    target.llWriteToUs = null;
    target.llMastersearch = null;
    target.tvUserName = null;
  }
}
