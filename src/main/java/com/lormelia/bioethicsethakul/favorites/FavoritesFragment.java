/*
 * Shows the signed-in user's favorites as a list that grows one page at a time. callService
 * requests a page using the stored pageInfo cursor. onResponse appends the returned entries to
 * favoriteArray, rebuilds the adapter over the whole list and saves the next cursor; it lets the
 * bottom pull gesture load more only while a cursor remains. A pull from the top resets
 * favoriteArray and pageInfo before requesting, so the list starts over from the first page. The
 * loader and refresh spinner started for a request are stopped in onResponse or onException, or in
 * callService when offline.
 */
package com.lormelia.bioethicsethakul.favorites;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.favorites.responsemodels.FavoritesResponseModel;
import com.lormelia.bioethicsethakul.favorites.responsemodels.FavouritesDetail;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FavoritesFragment extends BaseEthakulFragment {

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_favorites)
    RecyclerView rvFavorites;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Holds every entry received since the last reset, in arrival order. It is replaced with a new
     * list rather than cleared, and onResponse builds a fresh adapter over whichever list is
     * current.
     */
    public ArrayList<FavouritesDetail> favoriteArray = new ArrayList<>();
    /**
     * Paging cursor sent with each request. An empty string asks for the first page; after each
     * successful reply it holds the server's PageInfo, which is empty once no pages remain.
     */
    private String pageInfo = "";
    GeneralBaseAdapter<FavoriteCell> favoriteAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_favorites);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_favorites));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        rvFavorites.setHasFixedSize(true);
        rvFavorites.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        swipyRefreshLayout
                .setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(SwipyRefreshLayoutDirection direction) {
                        // A top pull restarts at the first page with an empty list. A bottom pull,
                        // offered only while a cursor remains, sends the current pageInfo so the
                        // next page is appended.
                        if (direction == SwipyRefreshLayoutDirection.TOP) {
                            favoriteArray = new ArrayList<>();
                            pageInfo = "";
                            callService();
                        } else {
                            callService();
                        }
                    }
                });

        // Start from an empty list and the first page so earlier entries are not added twice, nor
        // the first page skipped, when this view is built again.
        favoriteArray=new ArrayList<>();
        pageInfo = "";
        callService();


    }

    private void callService(){

        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            // Asks for one page for the signed-in user's email, starting after pageInfo.
            WebApiModel.getAllFavorites
                    (FavoritesFragment.this, UserManager.getInstance().getUserProfileJSON().getEmailID(),AppConstants.PAGE_SIZE,pageInfo);
        } else {
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error),
                    getString(R.string.no_network_access));
            // Stops the pull spinner, since no response callback will arrive to stop it.
            if (swipyRefreshLayout.isRefreshing()) {
                swipyRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName())
        {
            case APIConstants.GET_ALL_FAVORITELIST :
                FavoritesResponseModel favoritesResponseModel=(FavoritesResponseModel)object.getResponseObject();
                if (favoritesResponseModel.getStatusID().equals(AppConstants.SUCCESS_STATUS)){
                    favoriteArray.addAll(Arrays.asList(favoritesResponseModel.getFavouritesDetail()));
                    // The adapter is rebuilt over the full list after each page rather than
                    // notified of the new rows.
                    favoriteAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_favorite_list_new, FavoriteCell.class, favoriteArray);
                    rvFavorites.setAdapter(favoriteAdapter);
                    // Example: the first request sends ""; if the reply carries cursor P, a bottom
                    // pull sends P, and a later reply with an empty PageInfo limits pulls to the
                    // top.
                    pageInfo=favoritesResponseModel.getPageInfo();
                    // No further pages: only allow pull-to-refresh from the top
                    if (ValidationUtils.testEmpty(pageInfo)){
                        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }
                } else {
                    UIUtils.showToastShort(getBaseActivity(), favoritesResponseModel.getMessage());
                }
                if (swipyRefreshLayout.isRefreshing()) {
                    swipyRefreshLayout.setRefreshing(false);
                }
                // The empty-state text depends on the accumulated list, so it also shows when the
                // first page fails with a non-success status.
                if (favoriteArray.size()==0){
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }
                UIUtils.hideProgressLoader();
                break;
        }
    }

    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        // favoriteArray and pageInfo are left as they were, so pulling again repeats the same
        // request.
        if (swipyRefreshLayout.isRefreshing()) {
            swipyRefreshLayout.setRefreshing(false);
        }
    }
}
