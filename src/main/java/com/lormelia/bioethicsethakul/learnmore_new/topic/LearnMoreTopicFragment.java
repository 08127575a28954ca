/*
 * Loads all learning topics and shows them in a vertical list, with a label shown when there are
 * none. initObjects starts an empty topicsList, and initListenerOrAdapter builds the first adapter
 * over it and hooks up refresh. initNetworkCalls shows the loader and requests the topics.
 * onResponse appends the returned topics to the current topicsList and sets a new adapter on it. A
 * refresh swaps in a fresh list before it requests again, so topicsList is shared state between
 * the refresh handler and the response. Both onResponse and onException hide the loader and stop
 * the spinner.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic;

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
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.topic.responsemodels.TopicList;
import com.lormelia.bioethicsethakul.learnmore_new.topic.responsemodels.TopicListResponseModel;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;

import java.util.ArrayList;

/**
 * Lists learning topics from GetAllTopics. Pulling from the top or the bottom reloads the list.
 */
public class LearnMoreTopicFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_topic_list)
    RecyclerView rvTopic;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Replaced, not cleared, on every refresh. Any adapter built earlier keeps the old list
     * object, so the new list reaches the screen only through the adapter that onResponse sets.
     */
    ArrayList<TopicList> topicsList = new ArrayList<>();
    GeneralBaseAdapter<LearnMoreTopicCell> topicAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_learnmore_topic);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_learn_more_title));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        // disable swiping the sliding menu open
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself, so it can
        // skip a layout pass for them.
        rvTopic.setHasFixedSize(true);
        rvTopic.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Start from an empty list so a view built again does not append the topics twice.
        topicsList = new ArrayList<>();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Offline, only the error dialog is shown and the refresh spinner stopped. No request is
        // sent, so neither onResponse nor onException runs.
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            // The loader shown here is hidden in onResponse or in onException.
            UIUtils.showProgressLoader(getBaseActivity());
            WebApiModel.getAllTopics(this);
        }
        else {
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
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // The rows already on screen stay visible, because the adapter is not replaced
                    // until onResponse runs.
                    topicsList = new ArrayList<>();
                    initNetworkCalls();
                }
                else {
                    // The server sends all topics at once, so a bottom pull reloads them into a
                    // new list too rather than appending them again.
                    topicsList = new ArrayList<>();
                    initNetworkCalls();
                }
            }
        });

        // The first adapter is built over the empty list, so the list shows no rows until the
        // response arrives.
        topicAdapter = new GeneralBaseAdapter<LearnMoreTopicCell>(mContext, R.layout.item_topic_list, LearnMoreTopicCell.class, topicsList);
        rvTopic.setAdapter(topicAdapter);
    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        // Only GET_ALL_TOPICS is handled; any other method name falls through without hiding the
        // loader.
        switch (object.getMethodName()) {
            case APIConstants.GET_ALL_TOPICS:
                TopicListResponseModel model = (TopicListResponseModel) object.getResponseObject();
                if (model.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    // The topics are appended to whichever list is current. Since each refresh
                    // starts a new list, a reload does not duplicate rows.
                    topicsList.addAll(model.getTopicList());
                    // A new adapter is needed because topicsList may be a different object from
                    // the one the previous adapter was given.
                    topicAdapter = new GeneralBaseAdapter<LearnMoreTopicCell>(mContext, R.layout.item_topic_list, LearnMoreTopicCell.class, topicsList);
                    rvTopic.setAdapter(topicAdapter);
                }
                else {
                    // On a failed status the list is left as it is, and the server's message is
                    // shown instead.
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }

                // The check uses topicsList, so after a refresh that returned nothing, or failed,
                // the no-data label is shown.
                if (topicsList.size() == 0)
                    tv_no_data.setVisibility(View.VISIBLE);
                else
                    tv_no_data.setVisibility(View.GONE);
                UIUtils.hideProgressLoader();

                // The spinner is active only when a pull started this load; a first load shows
                // only the loader.
                if (swipyRefreshLayout.isRefreshing()) {
                    swipyRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onException(Exception exception) {
        // The list and the adapter are left as they are, so the rows already loaded stay on screen
        // after an error.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        if (swipyRefreshLayout.isRefreshing()) {
            swipyRefreshLayout.setRefreshing(false);
        }

    }
}
