/*
 * Binds the topic-detail screen's views into the fragment: the toolbar, the pull-to-refresh
 * layout, the list, a selector LinearLayout, the articles and documents text views, and the
 * no-data text. All seven lookups are required, and unbind() sets the same seven fields back to
 * null, once only.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds LearnMoreTopicDetailFragment's view fields from its layout and clears them again on unbind.
 */
public class LearnMoreTopicDetailFragment_ViewBinding implements Unbinder {
  private LearnMoreTopicDetailFragment target;

  @UiThread
  public LearnMoreTopicDetailFragment_ViewBinding(LearnMoreTopicDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.rvTopicDetail = Utils.findRequiredViewAsType(source, R.id.rv_topic_detail_list, "field 'rvTopicDetail'", RecyclerView.class);
    // llSelectorLayout is bound from ll_selector; the field name and the id differ, so renaming
    // either one means editing this line.
    target.llSelectorLayout = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelectorLayout'", LinearLayout.class);
    // tv_articles and tv_documents are searched for in the whole source view, not only inside
    // llSelectorLayout, so they need not be its children.
    target.tv_articles = Utils.findRequiredViewAsType(source, R.id.tv_articles, "field 'tv_articles'", TextView.class);
    target.tv_documents = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tv_documents'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreTopicDetailFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target makes any later unbind() throw before a field is touched.
    this.target = null;

    target.toolbar = null;
    target.swipyRefreshLayout = null;
    target.rvTopicDetail = null;
    target.llSelectorLayout = null;
    target.tv_articles = null;
    target.tv_documents = null;
    target.tv_no_data = null;
  }
}
