/*
 * Looks up the change-password screen's toolbar, its three password fields with an eye icon beside
 * each, and the submit button, and stores them in the fragment; unbind() sets them all back to
 * null. The inflated layout must contain every id with the stated widget type. unbind() may be
 * called once only.
 */
package com.lormelia.bioethicsethakul.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds ChangePasswordFragment's view fields from its layout and clears them again on unbind.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind(); null afterwards.
   */
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each password field is followed by its matching eye icon: old, new and confirm share one
    // suffix in both the id and the field name.
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.iv_eye_old = Utils.findRequiredViewAsType(source, R.id.iv_eye_old, "field 'iv_eye_old'", ImageView.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.iv_eye_new = Utils.findRequiredViewAsType(source, R.id.iv_eye_new, "field 'iv_eye_new'", ImageView.class);
    target.et_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'et_confirm_new_password'", EditText.class);
    target.iv_eye_confirm = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm, "field 'iv_eye_confirm'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the fragment before clearing its fields, so this instance cannot unbind
    // a second time.
    this.target = null;

    target.toolbar = null;
    target.et_old_password = null;
    target.iv_eye_old = null;
    target.et_new_password = null;
    target.iv_eye_new = null;
    target.et_confirm_new_password = null;
    target.iv_eye_confirm = null;
    target.btnSubmit = null;
  }
}
