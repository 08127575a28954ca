/*
 * Connects SearchCell's four annotated view fields to the views inside one row. The constructor
 * looks up each view by id in the given source view, casts it to the field's widget type and
 * assigns it to the cell. unbind later sets them all back to null. unbind works only once: a
 * second call finds target already cleared and throws IllegalStateException.
 */
package com.lormelia.bioethicsethakul.mastersearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class SearchCell_ViewBinding implements Unbinder {
  private SearchCell target;

  @UiThread
  public SearchCell_ViewBinding(SearchCell target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout and these fields must agree.
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
    target.tv_search_description = Utils.findRequiredViewAsType(source, R.id.tv_search_description, "field 'tv_search_description'", TextView.class);
    target.tv_search_date_time = Utils.findRequiredViewAsType(source, R.id.tv_search_date_time, "field 'tv_search_date_time'", TextView.class);
    target.iv_search_Image = Utils.findRequiredViewAsType(source, R.id.iv_search_Image, "field 'iv_search_Image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_title = null;
    target.tv_search_description = null;
    target.tv_search_date_time = null;
    target.iv_search_Image = null;
  }
}
