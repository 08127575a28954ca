/*
 * Shows one discussion row with its topic, description, reply count and date, and opens the
 * discussion detail screen when the row is tapped. updateCell stores the model in mDataSource.
 * onClick later hands that same object to the detail screen as its argument.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.DiscussionDetails;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussiondetail.DiscussionDetailFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.baselayer.cell.BaseCell;

public class DiscussionListCell extends BaseCell implements View.OnClickListener {
    @BindView(R.id.tv_discussion_title)
    TextView tv_discussion_title;
    @BindView(R.id.tv_discussion_description)
    TextView tv_discussion_description;
    @BindView(R.id.tv_discussion_date)
    TextView tv_discussion_date;
    @BindView(R.id.tv_reply_count)
    TextView tv_reply_count;

    public DiscussionListCell(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);

    }

    @Override
    public void updateCell(Object model) {
        // Kept so onClick can pass the discussion bound to this row.
        mDataSource = model;

        final DiscussionDetails data = (DiscussionDetails) mDataSource;
        tv_discussion_title.setText(data.getTopic());
        tv_discussion_description.setText(data.getDescription());
        // The count is joined with a fixed suffix, so 3 shows as "3 replies".
        tv_reply_count.setText(data.getReplies()+" replies");
        tv_discussion_date.setText(data.getDate());

    }

    @Override
    public void onClick(View v) {
        int position = getLayoutPosition();
        DiscussionDetailFragment mFrag = new DiscussionDetailFragment();
        Bundle b = new Bundle();
        // The model object itself goes into the bundle under "discussion". This compiles only
        // because DiscussionDetails is Serializable.
        b.putSerializable("discussion",(DiscussionDetails)mDataSource);
        mFrag.setArguments(b);
        ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);

    }
}
