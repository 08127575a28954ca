/*
 * Connects FavoriteCell's five view fields to the views with matching ids in a row layout, and
 * clears them again on unbind. Construction looks up each view and requires it to exist with the
 * stated type. unbind works once only.
 */
package com.lormelia.bioethicsethakul.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class FavoriteCell_ViewBinding implements Unbinder {
  private FavoriteCell target;

  @UiThread
  public FavoriteCell_ViewBinding(FavoriteCell target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, when the id is missing from
    // the row or the view has another type.
    target.tv_favorite_title = Utils.findRequiredViewAsType(source, R.id.tv_favorite_title, "field 'tv_favorite_title'", TextView.class);
    target.tv_favorite_description = Utils.findRequiredViewAsType(source, R.id.tv_favorite_description, "field 'tv_favorite_description'", TextView.class);
    target.tv_favorite_date_time = Utils.findRequiredViewAsType(source, R.id.tv_favorite_date_time, "field 'tv_favorite_date_time'", TextView.class);
    target.ib_fav = Utils.findRequiredViewAsType(source, R.id.ib_fav, "field 'ib_fav'", ImageButton.class);
    target.iv_favoriteTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_favoriteTypeImage, "field 'iv_favoriteTypeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteCell target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the cell's references to the row's views.
    target.tv_favorite_title = null;
    target.tv_favorite_description = null;
    target.tv_favorite_date_time = null;
    target.ib_fav = null;
    target.iv_favoriteTypeImage = null;
  }
}
