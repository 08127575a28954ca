/*
 * Connects UpdateProfileFragment's ten form fields, from the toolbar to the user-type spinner, to
 * views under the given root, and nulls them all on unbind. The constructor does every lookup in
 * turn and fails on the first missing or mistyped view, so the layout must be complete by then.
 * target keeps the fragment until unbind, which may run once.
 */
package com.lormelia.bioethicsethakul.updateprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds UpdateProfileFragment's view fields from its layout and clears them again on unbind.
 */
public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  /**
   * There is no decor-view constructor here, so the caller must pass the inflated root.
   */
  @UiThread
  public UpdateProfileFragment_ViewBinding(UpdateProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // These use the same field names as RegisterActivity's form, but this form binds no password
    // views.
    target.et_full_name = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'et_full_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_extension = Utils.findRequiredViewAsType(source, R.id.et_extension, "field 'et_extension'", EditText.class);
    target.et_anonymous_name = Utils.findRequiredViewAsType(source, R.id.et_anonymous_name, "field 'et_anonymous_name'", EditText.class);
    target.et_designation = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'et_designation'", EditText.class);
    target.et_about = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'et_about'", EditText.class);
    // sp_user_type only gets its view here; its adapter and selection are left to the fragment.
    target.sp_user_type = Utils.findRequiredViewAsType(source, R.id.sp_user_type, "field 'sp_user_type'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding no longer refers to the fragment.
    this.target = null;

    // Each field bound above must be nulled here, or it keeps its view after unbind.
    target.toolbar = null;
    target.btn_submit = null;
    target.et_full_name = null;
    target.et_email = null;
    target.et_mobile = null;
    target.et_extension = null;
    target.et_anonymous_name = null;
    target.et_designation = null;
    target.et_about = null;
    target.sp_user_type = null;
  }
}
