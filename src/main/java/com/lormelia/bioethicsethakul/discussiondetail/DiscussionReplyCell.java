/*
 * Displays one reply, a MessagesDetails, in a list row, putting its message text, creation date
 * and author name into three bound text views. The fragment's adapter creates it with the
 * item_discussion_reply layout.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.MessagesDetails;
import com.baselayer.cell.BaseCell;

/**
 * The cell that displays a reply
 */
@SuppressWarnings("unused")
public class DiscussionReplyCell extends BaseCell implements View.OnClickListener {

  @BindView(R.id.tv_reply_text) TextView tv_reply_text;
  @BindView(R.id.tv_reply_date) TextView tv_reply_date;
  @BindView(R.id.tv_reply_username) TextView tv_reply_username;

  public DiscussionReplyCell(View itemView) {
    super(itemView);
    // Routes taps anywhere on the row to this cell's onClick.
    itemView.setOnClickListener(this);
  }

  @Override public void updateCell(Object model) {
    // The model is kept in mDataSource and then cast; anything other than a MessagesDetails throws
    // ClassCastException.
    mDataSource = model;
    MessagesDetails data = (MessagesDetails) mDataSource;
    tv_reply_text.setText(data.getReplyMessage());
    tv_reply_date.setText(data.getCreatedDate());
    tv_reply_username.setText(data.getStartedBy());
  }

  @Override public void onClick(View v) {
    int position = getLayoutPosition(); //gets item position
  }
}
