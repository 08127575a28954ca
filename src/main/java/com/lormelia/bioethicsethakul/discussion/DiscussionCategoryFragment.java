/*
 * Shows the discussion categories in a two-column grid loaded from the server, with a pull from
 * the top to reload. initNetworkCalls swaps in a fresh categoriesList and requests the categories.
 * The result comes back through onResponse, which appends to that list and binds a new adapter, or
 * through onException. Both callbacks hide the progress loader and stop the refresh spinner.
 * categoriesList is also read by DiscussionCategoryCell when a tile is tapped, so it must hold the
 * loaded categories before the list screen opens.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoriesResponseModel;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoryList;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;

import java.util.ArrayList;

public class DiscussionCategoryFragment extends BaseEthakulFragment {
    @BindView(R.id.rv_discussion_category)
    RecyclerView rvDiscussionCategory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    GeneralBaseAdapter<DiscussionCategoryCell> categoryAdapter;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Read by DiscussionCategoryCell.onClick through the fragment manager and forwarded to the
     * list screen. It is replaced by a new list on each connected load.
     */
    ArrayList<CategoryList> categoriesList = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Returns the view the base call builds from the layout.
        super.onCreateView(inflater, R.layout.fragment_discussion_category);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_lets_talk));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        // disable swiping the side menu open
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        // The grid's own size does not depend on its items, so changes to the items do not resize
        // the RecyclerView.
        rvDiscussionCategory.setHasFixedSize(true);
        rvDiscussionCategory.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
    }

    @Override
    public void initObjects() {
        super.initObjects();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // With no connection nothing is requested, the grid keeps what it already shows and the
        // refresh spinner is stopped.
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            // A new list rather than clear(), so the adapter still holds the old list and the grid
            // keeps its rows until onResponse rebinds it.
            categoriesList = new ArrayList<>();
            UIUtils.showProgressLoader(getBaseActivity());
            // The answer arrives in onResponse under GET_ALL_CATEGORIES, or in onException.
            WebApiModel.getAllCategories(this);
        } else {
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
            swipyRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads; other directions make no request.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    initNetworkCalls();
                }
            }
        });
        // The adapter wraps the list instance current at this moment; later replacements of
        // categoriesList are not seen by it.
        categoryAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_discussion_category, DiscussionCategoryCell.class, categoriesList);
        rvDiscussionCategory.setAdapter(categoryAdapter);

    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        // Responses for other method names are ignored here, so for them the loader and spinner
        // stay as they are.
        switch (object.getMethodName()) {
            case APIConstants.GET_ALL_CATEGORIES:
                CategoriesResponseModel categoriesResponseModel = (CategoriesResponseModel) object.getResponseObject();
                // On any status other than success the server message is shown as a toast and
                // nothing is added.
                if (categoriesResponseModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    // Appends to the list created by initNetworkCalls. If 5 categories are shown
                    // and a reload returns 6, the grid ends with 6, not 11.
                    categoriesList.addAll(categoriesResponseModel.getCategoryList());
                    // Rebuilt because a top refresh replaced categoriesList after the adapter was
                    // created.
                    categoryAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_discussion_category, DiscussionCategoryCell.class, categoriesList);
                    rvDiscussionCategory.setAdapter(categoryAdapter);
                } else {
                    UIUtils.showToastShort(getBaseActivity(), categoriesResponseModel.getMessage());
                }
                // Runs for both success and non-success status, so the loader never stays up after
                // a reply.
                UIUtils.hideProgressLoader();
                if (swipyRefreshLayout.isRefreshing())
                    swipyRefreshLayout.setRefreshing(false);
                break;
        }
    }


    @Override
    public void onException(Exception exception) {
        // On a failed call the loader and the refresh spinner are stopped and a generic error is
        // shown. The grid keeps its current rows.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        if (swipyRefreshLayout.isRefreshing())
            swipyRefreshLayout.setRefreshing(false);
    }


}
