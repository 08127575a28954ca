/*
 * Row cell for a list of normal videos. updateCell shows a NormalVideo's title, description, date
 * and thumbnail, and tapping the row opens VideoDetailFragment for that same video. The model
 * given to updateCell is kept in mDataSource, which onClick reads back, so a tap relies on
 * updateCell having run first.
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
import com.lormelia.bioethicsethakul.videosonair.responsemodels.NormalVideo;
import com.baselayer.cell.BaseCell;
import com.squareup.picasso.Picasso;

public class VideosCell extends BaseCell implements View.OnClickListener {

    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_video_date_time)
    TextView tv_video_date_time;
    @BindView(R.id.tv_video_description)
    TextView tv_video_description;
    @BindView(R.id.iv_videoImage_thumbnail)
    ImageView iv_videoImage_thumbnail;
    Context context;

    public VideosCell(View itemView) {
        super(itemView);
        // The whole row acts as the tap target, handled by this cell's own onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        // mDataSource is what onClick reads later; the cast assumes every model given to this cell
        // is a NormalVideo.
        mDataSource = model;
        NormalVideo data = (NormalVideo) mDataSource;
        tv_video_title.setText(data.getHeadingOfVideo());
        tv_video_description.setText(data.getDescription());
        tv_video_date_time.setText(data.getCreatedOn());

        // Picasso shows videofav2 while the thumbnail loads.
        Picasso.with(getBaseActivity().getBaseContext()).load(data.getThumbnail()).placeholder(R.drawable.videofav2).into(iv_videoImage_thumbnail);
    }

    @Override
    public void onClick(View v) {
        VideoDetailFragment mFrag = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        NormalVideo data= (NormalVideo) mDataSource;
        // Storing the video under "normal_video" rather than "live_video" sends
        // VideoDetailFragment's initObjects down its normal-video branch.
        bundle.putSerializable("normal_video",data);
        mFrag.setArguments(bundle);
        ((HomeActivity)getBaseActivity()).switchContentWithStack(mFrag);
    }
}
