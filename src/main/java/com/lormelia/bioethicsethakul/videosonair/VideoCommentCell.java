/*
 * Fills one comment row with a video comment's text, its author and its creation time, all read
 * from a ResponseGetCommentsOfVideoByIDList. The view fields are set by
 * VideoCommentCell_ViewBinding and must be bound before updateCell runs. The row listens for its
 * own clicks.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.ResponseGetCommentsOfVideoByIDList;
import com.baselayer.cell.BaseCell;

public class VideoCommentCell extends BaseCell implements View.OnClickListener{


    @BindView(R.id.tv_reply_text)
    TextView tv_reply_text;

    @BindView(R.id.tv_reply_date)
    TextView tv_reply_date;

    @BindView(R.id.tv_reply_username)
    TextView tv_reply_username;


    public VideoCommentCell(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object object) {

        // The data object is kept in mDataSource and cast to the comment type; passing any other
        // type throws a ClassCastException.
        mDataSource = object;

        ResponseGetCommentsOfVideoByIDList responseGetCommentsOfVideoByIDList = (ResponseGetCommentsOfVideoByIDList) mDataSource;

        tv_reply_text.setText(responseGetCommentsOfVideoByIDList.getComment());

        tv_reply_username.setText(responseGetCommentsOfVideoByIDList.getCommentedBy());

        tv_reply_date.setText(responseGetCommentsOfVideoByIDList.getCreated());
    }

    @Override
    public void onClick(View view) {
        int selectedCellPosition = getLayoutPosition();
    }
}
