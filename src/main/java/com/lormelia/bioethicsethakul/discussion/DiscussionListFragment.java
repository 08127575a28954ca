/*
 * Shows the discussions of one category as a paged list, with a date filter, pulls from the top
 * and bottom, and a button that opens the add-discussion screen. The category id and the full
 * category list come from the arguments; both are sent on to the add screen. Each request sends
 * the page size, the page cursor pageInfo, the start and end dates, the current user's email and
 * the category id. Each successful response appends to discussionsList, rebinds a new adapter and
 * stores the returned cursor, which decides whether bottom pulls stay enabled. A top pull, the
 * filter's Reset and the filter's Submit each reset the list and the cursor before asking for the
 * first page again.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.DiscussionDetails;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.add_discussion.AddDiscussionFragment;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.discussion.responsemodels.CategoryList;
import com.lormelia.bioethicsethakul.discussion.responsemodels.DiscussionsResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.date.DateUtils;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DiscussionListFragment extends BaseEthakulFragment {
    @BindView(R.id.rv_discussion_list)
    RecyclerView rvDiscussion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    GeneralBaseAdapter<DiscussionListCell> discussionsAdapter;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Collects the pages loaded so far. On each reset it is replaced rather than cleared, so the
     * adapter shows the old rows until a response rebinds it.
     */
    ArrayList<DiscussionDetails> discussionsList = new ArrayList<>();
    @BindView(R.id.fab_discussion)
    ImageButton fabDiscussion;
    /**
     * Comes from the category screen and is only forwarded to AddDiscussionFragment.
     */
    ArrayList<CategoryList> categoryLists = new ArrayList<>();

    /**
     * Cursor returned by the last successful response and sent with the next request; it is reset
     * to empty on every reset.
     */
    private String pageInfo = "";
    /**
     * The filter bounds, kept as the text shown in the filter dialog. They persist between
     * requests, so a bottom pull keeps the active filter.
     */
    private String startDate = "";
    private String endDate = "";
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, R.layout.fragment_discussion_list);
        return mView;
    }

    /**
     * Set from the "id" argument; it is sent with every request and forwarded to the add screen.
     */
    String categoryId = "";

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_lets_talk));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        showFilterButton(true);
        // disable swiping the side menu open
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        rvDiscussion.setHasFixedSize(true);
        rvDiscussion.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // The fragment must be created with arguments, as DiscussionCategoryCell does; otherwise
        // getArguments() returns null and this line throws.
        categoryId = getArguments().getString("id");
        categoryLists = (ArrayList<CategoryList>) getArguments().getSerializable("categories");
        // Start from an empty list and the first page each time the view is built again.
        discussionsList = new ArrayList<>();
        pageInfo = "";
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            // Sends the current cursor and dates, so a bottom pull fetches the page after the last
            // one under the same filter. The result arrives in onResponse or onException.
            WebApiModel.getAllDiscussions(this, AppConstants.PAGE_SIZE, pageInfo, startDate, endDate, UserManager.getInstance().getUserProfileJSON().getEmailID(), categoryId);
        } else {
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
            // With no connection the list, cursor and dates stay as they were.
            swipyRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        fabDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddDiscussionFragment mFrag = new AddDiscussionFragment();
                Bundle b = new Bundle();
                b.putSerializable("categories", categoryLists);
                b.putString("id", categoryId);
                mFrag.setArguments(b);
                ((HomeActivity) getBaseActivity()).switchContentWithStack(mFrag);
            }
        });
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // A pull from the top clears the date filter as well as the paging.
                    discussionsList = new ArrayList<>();
                    pageInfo = "";
                    startDate = "";
                    endDate = "";
                    initNetworkCalls();
                } else
                    initNetworkCalls();
            }
        });
        // This is the toolbar filter button made visible by showFilterButton(true) in initViews.
        getIbToolbarFilter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });
        // Wraps the list instance current now; onResponse binds a new adapter each time because
        // resets replace the list.
        discussionsAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_discussion_list, DiscussionListCell.class, discussionsList);
        rvDiscussion.setAdapter(discussionsAdapter);

    }

    /**
     * Builds a new dialog on each call, filled with the current dates. The dates only take effect
     * on Submit, and Reset clears them without reading the dialog.
     */
    private void showFilterDialog() {

        final Dialog filterDialog = new Dialog(getBaseActivity());
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_filter_discussion, null);
        // The dialog is at least 90% of the visible frame width; a 1080 px frame gives 972.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        filterDialog.setContentView(layout);

        final TextView tvStartDate = filterDialog.findViewById(R.id.tv_start_date);
        final TextView tvEndDate = filterDialog.findViewById(R.id.tv_end_date);
        final Button btnSubmit = filterDialog.findViewById(R.id.btn_submit);
        final Button btnReset = filterDialog.findViewById(R.id.btn_reset);

        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);

        DatePickerDialog.OnDateSetListener onDateSetFrom = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (view.isShown()) {
                    // DatePicker months are zero-based. The text written here must be in the form
                    // getDateFromStringyyyyMMdd parses, because the other picker reads its bound
                    // back from this text.
                    tvStartDate.setText(DateUtils.getFormattedDate(dayOfMonth, monthOfYear, year));
                }
            }
        };
        DatePickerDialog.OnDateSetListener onDateSetTo = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (view.isShown()) {
                    tvEndDate.setText(DateUtils.getFormattedDate(dayOfMonth, monthOfYear, year));
                }
            }
        };

        // Both pickers open on today's date.
        final Calendar cal = Calendar.getInstance(Locale.US);
        final DatePickerDialog dpDialogFrom = new DatePickerDialog(getActivity(), onDateSetFrom, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        final DatePickerDialog dpDialogTo = new DatePickerDialog(getActivity(), onDateSetTo, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dpDialogFrom.isShowing()) {
                    // set upper bound
                    if (!ValidationUtils.testEmpty(tvEndDate.getText().toString())) {
                        // Before each opening, the start picker cannot go past the chosen end
                        // date, so a changed end date takes effect.
                        dpDialogFrom.getDatePicker().setMaxDate(DateUtils.getDateFromStringyyyyMMdd(tvEndDate.getText().toString()).getTime());
                    }
                    dpDialogFrom.show();
                }
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dpDialogTo.isShowing()) {
                    // set lower bound
                    if (!ValidationUtils.testEmpty(tvStartDate.getText().toString())) {
                        // Likewise, the end picker cannot go before the chosen start date.
                        dpDialogTo.getDatePicker().setMinDate(DateUtils.getDateFromStringyyyyMMdd(tvStartDate.getText().toString()).getTime());
                    }
                    dpDialogTo.show();
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filterDialog.dismiss();
                // Reset drops the filter and the paging and reloads the first page.
                discussionsList = new ArrayList<>();
                pageInfo = "";
                startDate = "";
                endDate = "";
                initNetworkCalls();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
                discussionsList = new ArrayList<>();
                pageInfo = "";
                // The dates are taken from the dialog text as shown, and either may be empty.
                startDate = tvStartDate.getText().toString();
                endDate = tvEndDate.getText().toString();
                initNetworkCalls();
            }
        });
        filterDialog.show();

    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {
            case APIConstants.GET_ALL_DISCUSSIONS:
                DiscussionsResponseModel discussionsResponseModel = (DiscussionsResponseModel) object.getResponseObject();
                if (discussionsResponseModel.getStatusId().equals(AppConstants.SUCCESS_STATUS)) {
                    discussionsList.addAll(discussionsResponseModel.getDiscussionDetails());
                    // A new adapter is bound because the list may have been replaced since the
                    // last binding.
                    discussionsAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_discussion_list, DiscussionListCell.class, discussionsList);
                    rvDiscussion.setAdapter(discussionsAdapter);
                    // The returned cursor is used by the next bottom pull. When it comes back
                    // empty, the swipe is limited to the top so no further pages are requested;
                    // otherwise both directions are allowed again.
                    pageInfo = discussionsResponseModel.getPageInfo();
                    // An empty cursor means no further page, so only top pulls remain possible;
                    // otherwise both directions are allowed again.
                    if (ValidationUtils.testEmpty(pageInfo))
                        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    else
                        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                } else {
                    UIUtils.showToastShort(getBaseActivity(), discussionsResponseModel.getMessage());
                }
                // The empty label also shows when the status is not success right after a reset,
                // since the list was just replaced.
                if(discussionsList.size()==0 ){
                    tv_no_data.setVisibility(View.VISIBLE);
                }else{
                    tv_no_data.setVisibility(View.GONE);
                }
                // The loader and the spinner are stopped whatever the status.
                UIUtils.hideProgressLoader();
                if (swipyRefreshLayout.isRefreshing())
                    swipyRefreshLayout.setRefreshing(false);
                break;
        }
    }


    @Override
    public void onException(Exception exception) {
        // On a failed call the list and pageInfo are left unchanged, so the next bottom pull asks
        // for the same page again.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        if (swipyRefreshLayout.isRefreshing())
            swipyRefreshLayout.setRefreshing(false);
    }


}
