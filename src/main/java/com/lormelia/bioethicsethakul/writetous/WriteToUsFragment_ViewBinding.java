/*
 * Looks up the feedback fragment's views in its layout and stores them on the fragment: the title
 * and description inputs, image preview, attach and send buttons, and category spinner. Unbind
 * nulls these fields again. Construct it on the UI thread after the layout exists; unbind is valid
 * only once.
 */
package com.lormelia.bioethicsethakul.writetous;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds WriteToUsFragment's view fields from its layout and clears them again on unbind.
 */
public class WriteToUsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings were already cleared.
   */
  private WriteToUsFragment target;

  @UiThread
  public WriteToUsFragment_ViewBinding(WriteToUsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.iv_gallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery, "field 'iv_gallery'", ImageView.class);
    target.btnAttachImage = Utils.findRequiredViewAsType(source, R.id.btn_attach_image, "field 'btnAttachImage'", Button.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'spCategory'", Spinner.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteToUsFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops keeping the fragment reachable.
    this.target = null;

    // Clears exactly the fields set in the constructor; keep both lists in step when a view is
    // added or removed.
    target.toolbar = null;
    target.etTitle = null;
    target.etDescription = null;
    target.iv_gallery = null;
    target.btnAttachImage = null;
    target.spCategory = null;
    target.btnSend = null;
  }
}
