/*
 * Binds the document-detail screen's toolbar, title text and detail text into the fragment, and
 * clears them again in unbind(). It follows the same pattern as the article-detail binding, but
 * with document ids.
 */
package com.lormelia.bioethicsethakul.learnmore_new.document_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelia.bioethicsethakul.R;

/**
 * Binds LearnMoreDocumentDetailFragment's view fields from its layout and clears them again on
 * unbind.
 */
public class LearnMoreDocumentDetailFragment_ViewBinding implements Unbinder {
  private LearnMoreDocumentDetailFragment target;

  @UiThread
  public LearnMoreDocumentDetailFragment_ViewBinding(LearnMoreDocumentDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two text ids are specific to documents, so the layout bound here must contain
    // tv_document_title and tv_document_detail_text rather than the article ids.
    target.tv_document_title = Utils.findRequiredViewAsType(source, R.id.tv_document_title, "field 'tv_document_title'", TextView.class);
    target.tv_document_detail_text = Utils.findRequiredViewAsType(source, R.id.tv_document_detail_text, "field 'tv_document_detail_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreDocumentDetailFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, later unbind() calls throw instead of touching the fragment.
    this.target = null;

    target.toolbar = null;
    target.tv_document_title = null;
    target.tv_document_detail_text = null;
  }
}
