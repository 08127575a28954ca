/*
 * Connects MenuFragment's single rvMenu field to the RecyclerView with id rv_menu under the given
 * root, and nulls it again on unbind. The lookup runs in the constructor, so the layout must exist
 * first; unbind clears target before the field, so a second call throws.
 */
package com.lormelia.bioethicsethakul.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds MenuFragment's view fields from its layout and clears them again on unbind.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding no longer holds the fragment.
    this.target = null;

    target.rvMenu = null;
  }
}
