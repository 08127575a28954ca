/*
 * Connects RegisterActivity's fourteen form fields, from the email box to the password text views,
 * to views looked up by id under one root, and nulls them all on unbind. Construction runs every
 * lookup in order and stops at the first missing or mistyped view, so the layout must be complete
 * beforehand. The binding keeps the activity in target until unbind, which may be called only
 * once.
 */
package com.lormelia.bioethicsethakul.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds RegisterActivity's view fields from its content view and clears them again on unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, which holds the content only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    // target is kept only so unbind can reach the same activity.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.et_full_name = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'et_full_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_extension = Utils.findRequiredViewAsType(source, R.id.et_extension, "field 'et_extension'", EditText.class);
    target.et_anonymous_name = Utils.findRequiredViewAsType(source, R.id.et_anonymous_name, "field 'et_anonymous_name'", EditText.class);
    target.et_about = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'et_about'", EditText.class);
    target.et_designation = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'et_designation'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // sp_user_type is bound as a plain Spinner, so its adapter and selection are set up outside
    // this class.
    target.sp_user_type = Utils.findRequiredViewAsType(source, R.id.sp_user_type, "field 'sp_user_type'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_password and tv_confirm_password are TextViews bound separately from et_password and
    // et_confirm_password.
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.tv_confirm_password = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tv_confirm_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields is what makes a second unbind throw.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there without a matching
    // line here would keep its view after unbind.
    target.et_email = null;
    target.et_password = null;
    target.et_confirm_password = null;
    target.et_full_name = null;
    target.et_mobile = null;
    target.et_extension = null;
    target.et_anonymous_name = null;
    target.et_about = null;
    target.et_designation = null;
    target.btn_submit = null;
    target.sp_user_type = null;
    target.toolbar = null;
    target.tv_password = null;
    target.tv_confirm_password = null;
  }
}
