/*
 * Binds the favourites screen's pull-to-refresh layout, toolbar, list and no-data text view into
 * the fragment, and clears those four fields in unbind(). All four ids are required, so a layout
 * that lacks any of them makes construction throw before the fragment can use the views.
 */
package com.lormelia.bioethicsethakul.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds FavoritesFragment's view fields from its layout and clears them again on unbind.
 */
public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.rv_favorites, "field 'rvFavorites'", RecyclerView.class);
    // R.id.tv_no_data is also looked up by other screens' bindings; the search is limited to this
    // source view, so only this fragment's layout matters here.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target now marks the binding as spent.
    this.target = null;

    target.swipyRefreshLayout = null;
    target.toolbar = null;
    target.rvFavorites = null;
    target.tv_no_data = null;
  }
}
