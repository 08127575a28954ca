/*
 * Runs a paged text search inside HomeActivity: a keyboard search action or a top pull clears the
 * results and the page token, then asks WebApiModel.getSearchItems for a page of
 * AppConstants.PAGE_SIZE items. A bottom pull requests the next page with the stored token.
 * onResponse appends each page to searchArray, rebuilds the adapter over that list and saves the
 * returned token. An empty token limits the swipe layout to top pulls only, which ends paging.
 * searchArray and pageInfo are the state shared between the listeners and the response handler.
 */
package com.lormelia.bioethicsethakul.mastersearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.mastersearch.responsemodels.SearchResList;
import com.lormelia.bioethicsethakul.mastersearch.responsemodels.SearchResponseModel;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class MasterSearch extends BaseEthakulFragment {

    /**
     * The empty string asks for the first page; after each reply it holds the server's token for
     * the next page, and empty means there are no more pages.
     */
    private String pageInfo = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_no_data_search)
    TextView tv_no_data;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rv_Search)
    RecyclerView rvSearch;

    @BindView(R.id.swipyrefreshlayoutSearch)
    SwipyRefreshLayout swipyrefreshlayoutSearch;

    GeneralBaseAdapter<SearchCell> searchAdapter;
    /**
     * Resets replace this list with a new one, so the adapter still points at the old list until
     * onResponse builds a new adapter.
     */
    public ArrayList<SearchResList> searchArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_master_search);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_master_search));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        rvSearch.setHasFixedSize(true);
        rvSearch.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        swipyrefreshlayoutSearch.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // A top pull starts over from page one. A bottom pull, which is only possible
                // while a next-page token exists, reuses the stored token, and both re-read the
                // query text from the field.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    searchArray = new ArrayList<>();
                    pageInfo = "";
                    performSearch();//This call resets the whole adapter
                } else {
                    performSearch();//This call is for the next load
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // The search action is always consumed, even when validation fails, so the
                // keyboard does not run its default action; other actions return false and are
                // left to the system.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (checkValidations()) {
                        searchArray = new ArrayList<>();
                        pageInfo = "";
                        performSearch();
                    }
                    return true;
                }
                return false;
            }
        });


        // The adapter starts on the empty initial list, and it is replaced on every reply rather
        // than notified of changes.
        searchAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_search_list, SearchCell.class, searchArray);
        rvSearch.setAdapter(searchAdapter);

    }

    private boolean checkValidations() {
        if (ValidationUtils.testEmpty(etSearch.getText().toString())) {
            etSearch.setError(getString(R.string.field_required));
            etSearch.requestFocus();
            return false;
        }
        return true;
    }

    private void performSearch() {
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            WebApiModel.getSearchItems(this, etSearch.getText().toString(), AppConstants.PAGE_SIZE, pageInfo);
        } else {
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
            // Without network the spinner of a pull in progress is stopped, so the gesture does
            // not stay stuck.
            if (swipyrefreshlayoutSearch.isRefreshing())
                swipyrefreshlayoutSearch.setRefreshing(false);
        }

    }

    @Override
    public void onResponse(CustomActivityResponse customActivityResponse) {
        switch (customActivityResponse.getMethodName()) {
            case APIConstants.GET_ALL_SEARCHITEMS:
                SearchResponseModel responseModel = (SearchResponseModel) customActivityResponse.getResponseObject();
                if (responseModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    // Pages accumulate: with 20 items already shown and a reply of 10, the list
                    // holds 30, and a new adapter over all 30 is attached.
                    searchArray.addAll(Arrays.asList(responseModel.getSearchResList()));
                    searchAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_search_list, SearchCell.class, searchArray);
                    rvSearch.setAdapter(searchAdapter);
                    pageInfo = responseModel.getPageInfo();
                    // An empty token leaves only top pulls; a token allows pulls in both
                    // directions so a bottom pull can load the next page.
                    if (ValidationUtils.testEmpty(pageInfo)) {
                        swipyrefreshlayoutSearch.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        swipyrefreshlayoutSearch.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                } else {
                    // A failure status clears all results. The direction changes only if the token
                    // is empty, otherwise the previous setting stays.
                    searchArray = new ArrayList<>();
                    searchAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_search_list, SearchCell.class, searchArray);
                    rvSearch.setAdapter(searchAdapter);
                    pageInfo = responseModel.getPageInfo();
                    if (ValidationUtils.testEmpty(pageInfo)) {
                        swipyrefreshlayoutSearch.setDirection(SwipyRefreshLayoutDirection.TOP);
                    }

                }

                if (swipyrefreshlayoutSearch.isRefreshing())
                    swipyrefreshlayoutSearch.setRefreshing(false);

                // The no-data text shows whenever the list is empty, whether the search found
                // nothing or the server reported failure.
                if (searchArray.size() == 0) {
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setVisibility(View.GONE);
                }


                UIUtils.hideProgressLoader();
                break;
            default:
                break;
        }
    }


    @Override
    public void onException(Exception ex) {
        // On failure the results and pageInfo stay as they were, so the next bottom pull asks for
        // the same page again.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        if (swipyrefreshlayoutSearch.isRefreshing())
            swipyrefreshlayoutSearch.setRefreshing(false);
    }


}
