/*
 * Shows the home dashboard: a greeting with the user's full name and tiles that open the main
 * sections. Most tiles push a new fragment onto HomeActivity's back stack at once, so Back returns
 * here. The discussion tile instead requests all categories. onResponse then passes the collected
 * list to a new DiscussionListFragment and pushes it, or shows the server's message on failure.
 * The fragment assumes its host is HomeActivity, since each navigation and the menu touch mode go
 * through that cast.
 */
package com.lormelia.bioethicsethakul.home;

import android.os.Bundle;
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
import com.lormelia.bioethicsethakul.discussion.DiscussionListFragment;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoriesResponseModel;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoryList;
import com.lormelia.bioethicsethakul.favorites.FavoritesFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic.LearnMoreTopicFragment;
import com.lormelia.bioethicsethakul.mastersearch.MasterSearch;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.lormelia.bioethicsethakul.videosonair.VideosnOnAirFragment;
import com.lormelia.bioethicsethakul.writetous.WriteToUsFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;

import java.util.ArrayList;

public class HomeFragment extends BaseEthakulFragment {

    @BindView(R.id.ll_discussion_board)
    LinearLayout ll_discussion_board;
    @BindView(R.id.ll_learn_more)
    LinearLayout ll_learn_more;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_videos_onair)
    LinearLayout llVideos;
    @BindView(R.id.ll_favorites)
    LinearLayout llFavorites;
    @BindView(R.id.ll_write_to_us)
    LinearLayout llWriteToUs;
    @BindView(R.id.ll_master_search)
    LinearLayout llMastersearch;

    @BindView(R.id.tv_username)
    TextView tvUserName;

    /**
     * Collects categories from the latest reply and is handed to DiscussionListFragment. It is
     * replaced before each request so repeated taps do not stack earlier results.
     */
    ArrayList<CategoryList> categoriesList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_home);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_home));
        showBackButton(false);
        showMenuButton(true);
        showSettingsButton(true);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);


    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ll_discussion_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this tile needs the network before navigating; when offline it shows a
                // dialog and stays here.
                if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                    categoriesList = new ArrayList<>();
                    UIUtils.showProgressLoader(getBaseActivity());
                    WebApiModel.getAllCategories(HomeFragment.this);
                } else {
                    UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error),
                            getString(R.string.no_network_access));
                }

            }
        });

        ll_learn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HomeActivity) getBaseActivity()).switchContentWithStack(new LearnMoreTopicFragment());
            }
        });

        llVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new VideosnOnAirFragment());
            }
        });

        llFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new FavoritesFragment());
            }
        });

        llMastersearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new MasterSearch());
            }
        });

        llWriteToUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new WriteToUsFragment());
            }
        });
        // The greeting reads the full name from the stored user profile whenever listeners are set
        // up.
        tvUserName.setText("WELCOME, " + UserManager.getInstance().getUserProfileJSON().getFullName());

    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {
            case APIConstants.GET_ALL_CATEGORIES:
                CategoriesResponseModel categoriesResponseModel = (CategoriesResponseModel) object.getResponseObject();
                if (categoriesResponseModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    // Appends to the list that the tap replaced, so earlier replies are not
                    // carried over.
                    categoriesList.addAll(categoriesResponseModel.getCategoryList());
                    DiscussionListFragment mFrag = new DiscussionListFragment();
                    Bundle args = new Bundle();
                    // The list travels as a Serializable argument under "categories", alongside an
                    // empty "id".
                    args.putSerializable("categories", categoriesList);
                    args.putString("id", "");
                    mFrag.setArguments(args);
                    ((HomeActivity)getBaseActivity()).switchContentWithStack(mFrag);
                } else {
                    // A non-success status keeps the home screen and shows the server's message.
                    UIUtils.showToastShort(getBaseActivity(), categoriesResponseModel.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
        }
    }

    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        // Nothing is opened on failure, and the user can tap the tile again.
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }
}
