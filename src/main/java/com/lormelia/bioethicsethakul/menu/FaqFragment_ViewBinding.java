/*
 * Connects FaqFragment's toolbar and text_faq fields to views under the given root, and nulls both
 * on unbind. Lookups happen once in the constructor, so the layout must exist by then, and unbind
 * may run only once because it clears target first.
 */
package com.lormelia.bioethicsethakul.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds FaqFragment's view fields from its layout and clears them again on unbind.
 */
public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A layout without a TextView of this id makes construction fail instead of leaving the field
    // null.
    target.text_faq = Utils.findRequiredViewAsType(source, R.id.text_faq, "field 'text_faq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding no longer holds the fragment.
    this.target = null;

    target.toolbar = null;
    target.text_faq = null;
  }
}
