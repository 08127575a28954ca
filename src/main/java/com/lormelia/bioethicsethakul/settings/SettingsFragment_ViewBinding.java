/*
 * Connects SettingsFragment's toolbar and three LinearLayout rows to views under the given root,
 * and nulls them on unbind. All four lookups run in the constructor, so the layout must be
 * inflated first; target holds the fragment until unbind, which can run only once.
 */
package com.lormelia.bioethicsethakul.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds SettingsFragment's view fields from its layout and clears them again on unbind.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three rows are bound as LinearLayouts; a layout that gives any of them another type
    // fails the lookup.
    target.ll_logout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    target.llUpdateProfile = Utils.findRequiredViewAsType(source, R.id.ll_update_profile, "field 'llUpdateProfile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the guard.
    this.target = null;

    target.toolbar = null;
    target.ll_logout = null;
    target.llChangePassword = null;
    target.llUpdateProfile = null;
  }
}
