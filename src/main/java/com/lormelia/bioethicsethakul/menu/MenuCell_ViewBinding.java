/*
 * Wires a menu row's label and icon views into MenuCell's fields, and unbind detaches them by
 * nulling both fields and the stored target.
 */
package com.lormelia.bioethicsethakul.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class MenuCell_ViewBinding implements Unbinder {
  private MenuCell target;

  @UiThread
  public MenuCell_ViewBinding(MenuCell target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted text naming the field.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.item_menu_tv_profilename, "field 'tvLabel'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_menu_iv_profilename, "field 'ivIcon'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCell target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.ivIcon = null;
  }
}
