/*
 * Butter Knife binding for LearnMoreTopicCell. The constructor looks up the title TextView in the
 * row view and stores it in the cell, and throws if the view is missing or has the wrong class.
 * unbind clears that field and throws if it is called a second time.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class LearnMoreTopicCell_ViewBinding implements Unbinder {
  private LearnMoreTopicCell target;

  @UiThread
  public LearnMoreTopicCell_ViewBinding(LearnMoreTopicCell target, View source) {
    this.target = target;

    target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreTopicCell target = this.target;
    // A second call to unbind fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic_title = null;
  }
}
