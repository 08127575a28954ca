/*
 * Binds one live video to a list row, showing its heading, description, creation time and a
 * thumbnail loaded by Picasso. A click on the row builds a VideoDetailFragment, passes it the same
 * LiveVideo under the "live_video" bundle key, and asks HomeActivity to show it on its back stack.
 * updateCell must run before any click, because onClick reads the video from mDataSource, and the
 * base activity must be a HomeActivity.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.LiveVideo;
import com.baselayer.cell.BaseCell;
import com.squareup.picasso.Picasso;

public class LiveVideoCell extends BaseCell implements View.OnClickListener{


    @BindView(R.id.tv_video_title)
    TextView tv_video_title;

    @BindView(R.id.tv_video_date_time)
    TextView tv_video_date_time;

    @BindView(R.id.tv_video_description)
    TextView tv_video_description;

    @BindView(R.id.iv_videoImage_thumbnail)
    ImageView iv_videoImage_thumbnail;

    Context context;

    public LiveVideoCell(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object object) {

        // The object is stored before the cast so that onClick can later send this row's video to
        // the detail screen.
        mDataSource = object;

        LiveVideo data = (LiveVideo) mDataSource;

        tv_video_title.setText(data.getHeadingOfVideo());

        tv_video_description.setText(data.getDescription());

        tv_video_date_time.setText(data.getCreatedOn());

        Picasso.with(getBaseActivity().getBaseContext()).load(data.getThumbnail()).into(iv_videoImage_thumbnail);

    }

    @Override
    public void onClick(View view) {

        VideoDetailFragment mFrag = new VideoDetailFragment();

        Bundle b = new Bundle();

        LiveVideo data = (LiveVideo) mDataSource;

        // The fragment gets the video as a Serializable, so LiveVideo must be serializable for
        // this put to compile.
        b.putSerializable("live_video", data);

        mFrag.setArguments(b);

        ((HomeActivity)getBaseActivity()).switchContentWithStack(mFrag);


    }


}
