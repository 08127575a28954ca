/*
 * A list row that shows one topic's title and opens that topic's detail screen when tapped.
 * updateCell stores the row's model in mDataSource, and onClick casts that same object back to
 * TopicList. A row therefore has to be filled before it is clicked. Only the topic ID is passed on
 * to the detail fragment.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.topic.responsemodels.TopicList;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.LearnMoreTopicDetailFragment;
import com.baselayer.cell.BaseCell;

public class LearnMoreTopicCell extends BaseCell implements View.OnClickListener {

    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;

    public LearnMoreTopicCell(View itemView) {
        super(itemView);
        // The whole row is the click target, with this cell as the listener.
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        this.mDataSource = model;
        // The cast throws ClassCastException if the adapter gives this cell anything other than a
        // TopicList.
        TopicList data = (TopicList) mDataSource;

        tv_topic_title.setText(data.getTitle());
    }

    @Override
    public void onClick(View v) {
        this.getLayoutPosition();
        TopicList data = (TopicList) mDataSource;
        LearnMoreTopicDetailFragment mFrag = new LearnMoreTopicDetailFragment();
        Bundle b = new Bundle();
        // The detail fragment gets only the topic ID under "id", not the TopicList object itself.
        b.putString("id", data.getID());
        mFrag.setArguments(b);
        ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
    }
}
