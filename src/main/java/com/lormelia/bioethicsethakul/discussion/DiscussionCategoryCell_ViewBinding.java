/*
 * Butter Knife binding that sets DiscussionCategoryCell's title TextView from the item view and
 * clears it again on unbind.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class DiscussionCategoryCell_ViewBinding implements Unbinder {
  private DiscussionCategoryCell target;

  @UiThread
  public DiscussionCategoryCell_ViewBinding(DiscussionCategoryCell target, View source) {
    this.target = target;

    // Throws when the row layout has no view with this id or the view is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionCategoryCell target = this.target;
    // Unbind may run only once, because the target is nulled on the first call and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
