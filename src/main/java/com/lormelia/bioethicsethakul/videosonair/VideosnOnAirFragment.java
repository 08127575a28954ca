/*
 * Shows a paged list of items for the current user in two tabs, normal and live, on one
 * RecyclerView. initNetworkCalls asks for one page using the pageInfo cursor. onResponse appends
 * both returned arrays to their lists, stores the new cursor, rebinds the open tab and sets which
 * pull directions the swipe layout allows. A pull from the top clears both lists and the cursor
 * before asking again, while a pull from the bottom asks for the next page with the stored cursor.
 * The two tab labels call switchTab, which restyles them and puts a new adapter over the matching
 * list.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.LiveVideo;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.NormalVideo;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoListResponseModel;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Videos Fragment
 */
public class VideosnOnAirFragment extends BaseEthakulFragment {

    /**
     * ButterKnife fills these fields when the view is bound; until then they are null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_Videos)
    RecyclerView rvVideos;
    @BindView(R.id.tv_normal_videos)
    TextView tv_normal_videos;
    @BindView(R.id.tv_live_videos)
    TextView tv_live_videos;
    /**
     * Drives paging: a pull calls back into initNetworkCalls, and onResponse sets the directions
     * it allows from the returned cursor.
     */
    @BindView(R.id.video_swipyrefreshlayout)
    SwipyRefreshLayout video_swipyrefreshlayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.ll_selector)
    LinearLayout llSelectorLayout;

    /**
     * Wraps videosArray. Each time the normal tab is picked, a new instance replaces this one.
     */
    GeneralBaseAdapter<VideosCell> videoAdapter;
    /**
     * Stays null until the live tab is first picked. onResponse compares the RecyclerView's
     * adapter to it to tell which tab is open.
     */
    GeneralBaseAdapter<LiveVideoCell> liveVideoAdapter;

    /**
     * Grows by appending each page. It only gets smaller when it is replaced by a new list on a
     * top pull or in initObjects.
     */
    public ArrayList<NormalVideo> videosArray = new ArrayList<>();
    public ArrayList<LiveVideo> liveVideosArray = new ArrayList<>();

    /**
     * Cursor sent with each request. The empty string asks for the first page, and each successful
     * response overwrites it with the server's value.
     */
    private String pageInfo = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_videos);

        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();

       initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_videos));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);

        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        //Initialize videos recyclerview
        rvVideos.setHasFixedSize(true);
        // Gives a vertical list. The adapter is attached in initListenerOrAdapter and swapped by
        // switchTab.
        rvVideos.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Start from empty lists and the first page, so rows are not added twice when this view
        // is built again.
        videosArray = new ArrayList<>();
        liveVideosArray = new ArrayList<>();
        pageInfo = "";
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        //get videos
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {

            // The loader shown here is hidden again in onResponse or onException.
            UIUtils.showProgressLoader(getBaseActivity());
            // Asks for one page of items for the current user. The result comes back through
            // onResponse under "Videos/GetAllVideos".
            WebApiModel.getAllVideos(this,  UserManager.getInstance().getUserProfileJSON().getEmailID(), AppConstants.PAGE_SIZE, pageInfo);

        } else {
            // No request is made here, so the spinner from a pull has to be stopped now or it
            // would keep turning.
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
            if (video_swipyrefreshlayout.isRefreshing()) {
                video_swipyrefreshlayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        //swipey action
        video_swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // A top pull starts over from page one: new empty lists and an empty cursor, so
                // the response fills them from scratch.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    videosArray = new ArrayList<>();
                    liveVideosArray = new ArrayList<>();
                    pageInfo = "";
                    initNetworkCalls();

                } else {
                    // A bottom pull keeps both lists and sends the stored cursor. For example, if
                    // the first page left a non-empty cursor, the next page's items are appended
                    // after the first page's.
                    initNetworkCalls();
                }
            }
        });


        //initialize dummy adapter
        videoAdapter = new GeneralBaseAdapter(mContext, R.layout.item_video_list, VideosCell.class, videosArray);
        // The normal tab is shown first, which is why liveVideoAdapter is still null at this
        // point.
        rvVideos.setAdapter(videoAdapter);

        tv_normal_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(true);
            }
        });

        tv_live_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(false);
            }
        });

    }

    /**
     * Builds a new adapter over the current list object instead of notifying the old one. This way
     * it also shows lists that a top pull has replaced. The picked label gets the white curved box
     * and green text, and the other loses its background and turns white.
     */
    private void switchTab(boolean isNormalVideo) {

        if (isNormalVideo) {
            tv_live_videos.setBackground(null);
            tv_live_videos.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            tv_normal_videos.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.box_white_curved));
            tv_normal_videos.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.green_app));

            videoAdapter = new GeneralBaseAdapter(mContext, R.layout.item_video_list, VideosCell.class, videosArray);
            rvVideos.setAdapter(videoAdapter);
        } else {
            tv_normal_videos.setBackground(null);
            tv_normal_videos.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            tv_live_videos.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.box_white_curved));
            tv_live_videos.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.green_app));

            liveVideoAdapter = new GeneralBaseAdapter(mContext, R.layout.item_video_list, LiveVideoCell.class, liveVideosArray);
            rvVideos.setAdapter(liveVideoAdapter);
        }

        // A background drawable can replace a view's padding, so after the backgrounds change,
        // both labels get the same padding again (5, converted to pixels by UIUtils).
        int iPadPixel = UIUtils.getDimensionInPixel(getBaseActivity(), 5);

        tv_normal_videos.setPadding(iPadPixel, iPadPixel, iPadPixel, iPadPixel);
        tv_live_videos.setPadding(iPadPixel, iPadPixel, iPadPixel, iPadPixel);
    }

    /**
     * this method gets default called due to an event from API calls
     * we capture and react here from all web service integration
     *
     * @param object response object contains requested method name to get and define which method is called
     */
    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {
            // Only the video-list method is handled. A response for any other method name passes
            // through the switch without any effect.
            case APIConstants.GET_ALL_VIDEOSLIST:

                // For this method name the response object must be a VideoListResponseModel that
                // carries a status, since the status is compared just below.
                VideoListResponseModel videoListResponseModel = (VideoListResponseModel) object.getResponseObject();

                // Any status other than success shows the server message, and the lists stay
                // unchanged.
                if (videoListResponseModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    // Both response arrays must be present. Items are appended after those of
                    // earlier pages, so a first page of 3 normal items and a second of 2 give 5
                    // rows.
                    videosArray.addAll(Arrays.asList(videoListResponseModel.getNormalVideo()));
                    // Live items are appended on every page even while the normal tab is open, so
                    // switching tabs later shows every page loaded so far.
                    liveVideosArray.addAll(Arrays.asList(videoListResponseModel.getLiveVideo()));

                    // Rebinds the list of the tab that is open.
                    switchTab(rvVideos.getAdapter() != liveVideoAdapter);

                    //update page info
                    pageInfo = videoListResponseModel.getPageInfo();

                    // An empty cursor means there are no more pages, so only pull-from-top refresh
                    // is left. Any other cursor allows both pulls again.
                    if (ValidationUtils.testEmpty(pageInfo)) {
                        video_swipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        video_swipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                } else {
                    // The cursor is not updated here, so a later bottom pull asks for the same
                    // page again.
                    UIUtils.showToastShort(getBaseActivity(), videoListResponseModel.getMessage());
                }

                //refresh status default and status clear
                if (video_swipyrefreshlayout.isRefreshing()) {
                    // Runs for a failed status as well as for success, so the spinner never stays
                    // on after a response.
                    video_swipyrefreshlayout.setRefreshing(false);
                }

                //No Data
                if (videosArray.size() ==0) {
                    // Looks only at the normal list, whichever tab is open. For example, 0 normal
                    // and 3 live items still shows the message.
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setVisibility(View.GONE);
                }

                // Hides the loader from initNetworkCalls whatever the status was.
                UIUtils.hideProgressLoader();

                break;
        }
    }

    @Override
    public void onException(Exception exceptionModel) {
        UIUtils.hideProgressLoader();
        // The lists and cursor are left as they were, so pulling again repeats the same request.
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        if (video_swipyrefreshlayout.isRefreshing()) {
            video_swipyrefreshlayout.setRefreshing(false);
        }
    }
}
