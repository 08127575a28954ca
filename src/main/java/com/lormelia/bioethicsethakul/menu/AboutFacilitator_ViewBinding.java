/*
 * Connects AboutFacilitator's toolbar and text_facilitators fields to views under the given root,
 * and nulls both on unbind. Lookups happen once in the constructor, so the layout must exist by
 * then, and unbind may run only once because it clears target first.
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
 * Binds AboutFacilitator's view fields from its layout and clears them again on unbind.
 */
public class AboutFacilitator_ViewBinding implements Unbinder {
  private AboutFacilitator target;

  @UiThread
  public AboutFacilitator_ViewBinding(AboutFacilitator target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A layout without a TextView of this id makes construction fail instead of leaving the field
    // null.
    target.text_facilitators = Utils.findRequiredViewAsType(source, R.id.text_facilitators, "field 'text_facilitators'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFacilitator target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding no longer holds the screen it bound.
    this.target = null;

    target.toolbar = null;
    target.text_facilitators = null;
  }
}
