/*
 * Connects a LearnMoreArticleCell to the views of its row: the constructor looks up the title,
 * description and star button by id and assigns them into the cell's fields, and unbind clears
 * them again.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

public class LearnMoreArticleCell_ViewBinding implements Unbinder {
  private LearnMoreArticleCell target;

  @UiThread
  public LearnMoreArticleCell_ViewBinding(LearnMoreArticleCell target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.tv_article_title = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tv_article_title'", TextView.class);
    target.tv_article_description = Utils.findRequiredViewAsType(source, R.id.tv_article_description, "field 'tv_article_description'", TextView.class);
    target.ib_fav = Utils.findRequiredViewAsType(source, R.id.ib_fav, "field 'ib_fav'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreArticleCell target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_article_title = null;
    target.tv_article_description = null;
    target.ib_fav = null;
  }
}
