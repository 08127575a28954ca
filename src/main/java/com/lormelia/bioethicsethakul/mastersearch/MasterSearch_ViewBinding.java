/*
 * Connects MasterSearch's five view fields to views found by id under a root view the caller
 * passes, and detaches them on unbind. The constructor does every lookup, so the layout must
 * already be inflated; target then holds MasterSearch until unbind nulls each field, which may
 * happen only once.
 */
package com.lormelia.bioethicsethakul.mastersearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds MasterSearch's view fields from its layout and clears them again on unbind.
 */
public class MasterSearch_ViewBinding implements Unbinder {
  private MasterSearch target;

  @UiThread
  public MasterSearch_ViewBinding(MasterSearch target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field tv_no_data is bound to the id tv_no_data_search, not to an id of the same name.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data_search, "field 'tv_no_data'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The id rv_Search has a capital S, and ids are matched exactly.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_Search, "field 'rvSearch'", RecyclerView.class);
    target.swipyrefreshlayoutSearch = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayoutSearch, "field 'swipyrefreshlayoutSearch'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterSearch target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeat call throws rather than running on.
    this.target = null;

    target.toolbar = null;
    target.tv_no_data = null;
    target.etSearch = null;
    target.rvSearch = null;
    target.swipyrefreshlayoutSearch = null;
  }
}
