/*
 * Binds the learn-more screen's WebView and toolbar into the fragment and clears both in unbind().
 * Construction throws if either id is absent or refers to a view of another type.
 */
package com.lormelia.bioethicsethakul.learn_more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds LearnMoreFragment's view fields from its layout and clears them again on unbind.
 */
public class LearnMoreFragment_ViewBinding implements Unbinder {
  private LearnMoreFragment target;

  @UiThread
  public LearnMoreFragment_ViewBinding(LearnMoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.web_Main = Utils.findRequiredViewAsType(source, R.id.web_Main, "field 'web_Main'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the reference is dropped; the WebView itself is not stopped or destroyed in this class.
    target.web_Main = null;
    target.toolbar = null;
  }
}
