/*
 * Shows one video's detail screen: title, description, date, an embedded player, its comment list,
 * a reply box and a favourite button in the toolbar. initObjects reads either a live or a normal
 * video from the arguments and records which one in currentVideo. Every later branch picks the
 * video by that value, so initObjects must run before them: loading comments, posting a reply,
 * toggling the favourite and cueing the player. Requests go out through WebApiModel with this
 * fragment as the callback, and onResponse dispatches each reply by method name to refill the list
 * or update the favourite icon. onException hides the loader and shows a generic error toast.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.discussiondetail.MakeFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.MakeUnFavoriteRequestModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.CreateReplyResponseModel;
import com.lormelia.bioethicsethakul.discussiondetail.responsemodels.FavUnFavResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.CreateReplyVideoRequestModel;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.LiveVideo;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.NormalVideo;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.ResponseGetCommentsOfVideoByIDList;
import com.lormelia.bioethicsethakul.videosonair.responsemodels.VideoListCommentsResponseModel;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDetailFragment extends BaseEthakulFragment {

    /**
     * Key passed to the player fragment's initialize call in initializeYoutubePlayer.
     */
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_video_title_detail)
    TextView tv_video_title_detail;
    @BindView(R.id.tv_video_description_detail)
    TextView tv_video_description_detail;
    @BindView(R.id.tv_video_date_detail)
    TextView tv_video_date_detail;
    @BindView(R.id.rvComments_video)
    RecyclerView rvComments_video;
    @BindView(R.id.tv_no_data_video)
    TextView tv_no_data_video;
    @BindView(R.id.btn_reply_video)
    Button btn_reply_video;
    @BindView(R.id.et_reply_video)
    EditText et_reply_video;

    /**
     * Built again on each successful comment load, binding each entry of commentsArray to a
     * VideoCommentCell using item_video_comment_cell.
     */
    GeneralBaseAdapter<VideoCommentCell> commentsAdapter;

    private YouTubePlayerSupportFragment youTubePlayerFragment;
    /**
     * Assigned only on a fresh, not restored, player initialization.
     */
    private YouTubePlayer youTubePlayer;

    /**
     * Holds "live_video" or "normal_video" after initObjects, the same string as the arguments key
     * the video was read from, and selects which of mLiveVideo and mNormalVideo the other methods
     * use.
     */
    String currentVideo = "";
    String currentVideoURI = "";

    /**
     * Accumulates loaded comments, because the load response appends to it rather than replacing
     * it.
     */
    public ArrayList<ResponseGetCommentsOfVideoByIDList> commentsArray = new ArrayList<>();

    /**
     * initObjects sets exactly one of these two, matching currentVideo; the other stays null.
     */
    LiveVideo mLiveVideo;
    NormalVideo mNormalVideo;

    ImageButton ib_fav;
    String itemId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_video_detail);
        // Returns mView, the base class's view field, after the base call has been given this
        // screen's layout id.
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_videos_detail));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        showFilterButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // The favourite button comes from the base class toolbar; its icon and click handler are
        // set in initListenerOrAdapter.
        ib_fav = getIbToolbarFav();
        ib_fav.setVisibility(View.VISIBLE);

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        rvComments_video.setHasFixedSize(true);
        rvComments_video.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();

        // The instanceof test is true only when a non-null value is stored under "live_video";
        // otherwise a NormalVideo is read from "normal_video", which is the key VideosCell
        // supplies.
        if (getArguments().getSerializable("live_video") instanceof Serializable) {
            currentVideo = "live_video";
            mLiveVideo = (LiveVideo) getArguments().getSerializable("live_video");
            tv_video_title_detail.setText(mLiveVideo.getHeadingOfVideo());
            tv_video_description_detail.setText(mLiveVideo.getDescription());
            tv_video_date_detail.setText(mLiveVideo.getCreatedOn());
        } else {
            currentVideo = "normal_video";
            mNormalVideo = (NormalVideo) getArguments().getSerializable("normal_video");
            tv_video_title_detail.setText(mNormalVideo.getHeadingOfVideo());
            tv_video_description_detail.setText(mNormalVideo.getDescription());
            tv_video_date_detail.setText(mNormalVideo.getCreatedOn());
        }

        // Runs after the video is chosen because the player's init callback cues the chosen
        // video's URL.
        initializeYoutubePlayer();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // The loader shown here is hidden in onResponse or onException when the request finishes.
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            // The reply arrives in onResponse as GET_VIDEO_COMMITS.
            if (currentVideo == "live_video") {
                WebApiModel.getVideoComments(this, mLiveVideo.getVideoID());
            } else {
                WebApiModel.getVideoComments(this, mNormalVideo.getVideoID());
            }
        } else {

            UIUtils.showErrorDialog(getBaseActivity(),
                    getString(R.string.internet_connection_error),
                    getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        btn_reply_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty reply only marks the field with an error; nothing is sent and no loader
                // is shown.
                if (checkValidations()) {
                    if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                        UIUtils.showProgressLoader(getBaseActivity());
                        CreateReplyVideoRequestModel mModel = new CreateReplyVideoRequestModel();
                        if (currentVideo == "live_video") {
                            mModel.setVideoID(mLiveVideo.getVideoID());
                        } else {
                            mModel.setVideoID(mNormalVideo.getVideoID());
                        }

                        mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getAnnonymusName());
                        mModel.setCommentBody(et_reply_video.getText().toString());
                        // The answer comes back as CREATE_COMMENT_OF_VIDEO, which clears the box
                        // and reloads the comments on success.
                        WebApiModel.createCommentsOfVideo(VideoDetailFragment.this, mModel);

                    } else {
                        UIUtils.showErrorDialog(getBaseActivity(),
                                getString(R.string.internet_connection_error),
                                getString(R.string.no_network_access));
                    }
                }

            }
        });

        // The icon follows isFavourite: null, "False" or "-1" show the plain star, and any other
        // value, such as "True", shows the filled icon. The click handler below uses the same test
        // to choose between adding and removing.
        if (currentVideo == "live_video") {
            if (mLiveVideo.getIsFavourite() == null || mLiveVideo.getIsFavourite().equals("False") || mLiveVideo.getIsFavourite().equals("-1")) {
                ib_fav.setImageResource(R.drawable.favstar);
            } else {
                ib_fav.setImageResource(R.drawable.ic_fav);
            }
        } else {
            if (mNormalVideo.getIsFavourite() == null || mNormalVideo.getIsFavourite().equals("False") || mNormalVideo.getIsFavourite().equals("-1")) {
                ib_fav.setImageResource(R.drawable.favstar);
            } else {
                ib_fav.setImageResource(R.drawable.ic_fav);
            }
        }

        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video that is not favourited gets an add request; otherwise a remove request
                // is sent. The local flag and the icon change only after the server answers with
                // a success status.
                if (currentVideo == "live_video") {
                    if (mLiveVideo.getIsFavourite() == null || mLiveVideo.getIsFavourite().equals("False") || mLiveVideo.getIsFavourite().equals("-1")) {
                        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                            UIUtils.showProgressLoader(getBaseActivity());
                            MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
                            mModel.setItemID(mLiveVideo.getVideoID());
                            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                            mModel.setTypeOfFavourite(AppConstants.VIDEO_TYPE_FAVORITE);
                            WebApiModel.makeFavorite(VideoDetailFragment.this, mModel);

                        } else {
                            UIUtils.showErrorDialog(getBaseActivity(),
                                    getString(R.string.internet_connection_error),
                                    getString(R.string.no_network_access));
                        }
                    } else {
                        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                            UIUtils.showProgressLoader(getBaseActivity());
                            MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                            mModel.setTypeOfFavourite(AppConstants.VIDEO_TYPE_FAVORITE);
                            mModel.setItemID(mLiveVideo.getVideoID());
                            mModel.setFavouriteID(itemId);
                            WebApiModel.makeUnfavorite(VideoDetailFragment.this, mModel);

                        } else {
                            UIUtils.showErrorDialog(getBaseActivity(),
                                    getString(R.string.internet_connection_error),
                                    getString(R.string.no_network_access));
                        }

                    }
                } else {
                    if (mNormalVideo.getIsFavourite() == null || mNormalVideo.getIsFavourite().equals("False") || mNormalVideo.getIsFavourite().equals("-1")) {
                        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                            UIUtils.showProgressLoader(getBaseActivity());
                            MakeFavoriteRequestModel mModel = new MakeFavoriteRequestModel();
                            mModel.setItemID(mNormalVideo.getVideoID());
                            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                            mModel.setTypeOfFavourite(AppConstants.VIDEO_TYPE_FAVORITE);
                            WebApiModel.makeFavorite(VideoDetailFragment.this, mModel);

                        } else {
                            UIUtils.showErrorDialog(getBaseActivity(),
                                    getString(R.string.internet_connection_error),
                                    getString(R.string.no_network_access));
                        }
                    } else {
                        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                            UIUtils.showProgressLoader(getBaseActivity());
                            MakeUnFavoriteRequestModel mModel = new MakeUnFavoriteRequestModel();
                            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                            mModel.setTypeOfFavourite(AppConstants.VIDEO_TYPE_FAVORITE);
                            mModel.setItemID(mNormalVideo.getVideoID());
                            mModel.setFavouriteID(itemId);
                            WebApiModel.makeUnfavorite(VideoDetailFragment.this, mModel);

                        } else {
                            UIUtils.showErrorDialog(getBaseActivity(),
                                    getString(R.string.internet_connection_error),
                                    getString(R.string.no_network_access));
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the player fragment nested in this fragment's layout under youtube_view; if it is
     * absent, no player is set up and nothing is logged.
     */
    private void initializeYoutubePlayer() {
        youTubePlayerFragment = (YouTubePlayerSupportFragment) getChildFragmentManager()
                .findFragmentById(R.id.youtube_view);
        if (youTubePlayerFragment != null) {
            youTubePlayerFragment.initialize(
                    API_KEY,
                    new YouTubePlayer.OnInitializedListener() {

                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                            YouTubePlayer player, boolean wasRestored) {
                            // A restored player keeps its earlier state, so the video is cued only
                            // on a fresh init; cueVideo loads the video without starting playback.
                            if (!wasRestored) {
                                youTubePlayer = player;
                                youTubePlayer
                                        .setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                                if (currentVideo=="live_video"){
                                    youTubePlayer.cueVideo(getVideoId(mLiveVideo.getUrl()));
                                }else {
                                    youTubePlayer.cueVideo(getVideoId(mNormalVideo.getUrl()));
                                }
                            }
                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                            YouTubeInitializationResult errorReason) {
                            // A failure is only logged, and the details and comments still load as
                            // usual.
                            Log.i("Video","Youtube Player View initialization failed");
                        }
                    });
        }
    }

    @Override
    public void onResponse(CustomActivityResponse response) {
        switch (response.getMethodName()) {
            case APIConstants.GET_VIDEO_COMMITS: {
                VideoListCommentsResponseModel model = (VideoListCommentsResponseModel) response.getResponseObject();
                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    // Appends the returned array to commentsArray, then a new adapter over the
                    // whole list replaces the old one.
                    commentsArray.addAll(Arrays.asList(model.getResponseGetCommentsOfVideoByIDList()));
                    commentsAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_video_comment_cell, VideoCommentCell.class, commentsArray);
                    rvComments_video.setAdapter(commentsAdapter);
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }
                // The empty message also appears when the request returns a status other than success
                // and no earlier comments are held.
                if (commentsArray.size() == 0) {
                    tv_no_data_video.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data_video.setVisibility(View.GONE);
                }
                UIUtils.hideProgressLoader();
                break;
            }
            case APIConstants.CREATE_COMMENT_OF_VIDEO: {
                CreateReplyResponseModel model = (CreateReplyResponseModel) response.getResponseObject();
                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.hideProgressLoader();
                    resetForm();
                    // Starts a fresh list before reloading, because the GET_VIDEO_COMMITS branch
                    // appends and would otherwise show every earlier comment twice.
                    commentsArray = new ArrayList<>();
                    // Re-runs the comment load, which checks connectivity again and shows the
                    // loader again.
                    initNetworkCalls();
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
            }
            case APIConstants.MAKE_FAVORITE: {
                FavUnFavResponseModel model = (FavUnFavResponseModel) response.getResponseObject();
                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.hideProgressLoader();
                    if (currentVideo == "live_video") {
                        // Updating the local flag makes the next tap on the icon send a remove
                        // request instead of an add.
                        mLiveVideo.setIsFavourite("True");
                    } else {
                        mNormalVideo.setIsFavourite("True");
                    }
                    ib_fav.setImageResource(R.drawable.ic_fav);
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
            }
            case APIConstants.MAKE_UNFAVORITE: {
                FavUnFavResponseModel model = (FavUnFavResponseModel) response.getResponseObject();
                if (model.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.hideProgressLoader();
                    if (currentVideo == "live_video") {
                        // Setting "False" makes the next tap send an add request again.
                        mLiveVideo.setIsFavourite("False");
                    } else {
                        mNormalVideo.setIsFavourite("False");
                    }
                    ib_fav.setImageResource(R.drawable.favstar);
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
            }
        }
    }

    private void resetForm() {
        // Called only after a reply is accepted, so a rejected reply keeps the typed text.
        et_reply_video.setText("");
    }

    @Override
    public void onException(Exception exception) {
        // A failed request of any kind lands here, so the loader is hidden even when onResponse
        // never runs.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }

    /**
     * Returns false after marking the reply field with an error and focusing it when
     * ValidationUtils.testEmpty reports its text empty; returns true otherwise.
     */
    private boolean checkValidations() {
        boolean valid = true;
        if (ValidationUtils.testEmpty(et_reply_video.getText().toString())) {
            et_reply_video.setError(getString(R.string.field_required));
            et_reply_video.requestFocus();
            valid = false;
        }

        return valid;
    }

    public static String getVideoId(String youTubeLink) {
        String vId = null;
        String regex = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";
        Pattern compiledPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(youTubeLink);
        if (matcher.matches()) {
            vId = matcher.group(1);
        }
        return vId;
    }

}
