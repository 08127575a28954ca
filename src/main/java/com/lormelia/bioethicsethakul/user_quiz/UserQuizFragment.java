package com.lormelia.bioethicsethakul.user_quiz;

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
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.user_quiz.responsemodels.GetUserQuizResponseModel;
import com.lormelia.bioethicsethakul.user_quiz.responsemodels.ResponseOfGetUserResultResponseList;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.baselayer.adapter.GeneralBaseAdapter;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;

import java.util.ArrayList;

/**
 * Scoreboard screen that lists the signed-in user's quiz results from the server. The list can be
 * reloaded by swiping.
 */
public class UserQuizFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.rv_quiz_list)
    RecyclerView rvQuiz;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyRefreshLayout;

    GeneralBaseAdapter<UserQuizCell> quizAdapter;

    ArrayList<ResponseOfGetUserResultResponseList> quizList = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();

        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_scoreboard));
        showBackButton(false);
        showMenuButton(true);
        showSettingsButton(false);
        // disable swipe-to-open for the sliding menu on this screen
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // A fixed size lets RecyclerView skip measuring itself again when its items change.
        rvQuiz.setHasFixedSize(true);
        rvQuiz.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // When offline, no request is sent and the loader is never shown, so nothing has to hide
        // it; the refresh spinner is stopped here.
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            // The reply arrives in onResponse or onException, and both of them hide this loader.
            WebApiModel.getUserQuizResults(this, UserManager.getInstance().getUserProfileJSON().getEmailID());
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
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // A new list is assigned instead of clearing the old one. The adapter keeps
                    // the old list until onResponse builds a new adapter over quizList.
                    quizList = new ArrayList<>();
                    initNetworkCalls();
                } else {
                    // The server sends all results at once, so any other direction reloads them
                    // into a new list too rather than appending them again.
                    quizList = new ArrayList<>();
                    initNetworkCalls();
                }
            }
        });

        // Start from an empty list so earlier results are not added twice when this view is built
        // again. Rows appear only after onResponse installs a new adapter.
        quizList = new ArrayList<>();
        quizAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_user_quiz, UserQuizCell.class, quizList);
        rvQuiz.setAdapter(quizAdapter);
    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {

            // Replies with any other method name are ignored, and the loader and refresh spinner
            // are left as they are.
            case APIConstants.GET_USER_QUIZ:

                GetUserQuizResponseModel model = (GetUserQuizResponseModel) object.getResponseObject();

                // Any status other than success shows the server message and keeps the current
                // list.
                if (model.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    // Rows are always appended here. A swipe or a new view starts again from an
                    // empty list.
                    quizList.addAll(model.getResponseOfGetUserResultResponseList());
                    quizAdapter = new GeneralBaseAdapter<>(mContext, R.layout.item_user_quiz, UserQuizCell.class, quizList);
                    rvQuiz.setAdapter(quizAdapter);
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }


                // This runs after success and failure alike, so the empty label matches whatever
                // list is left.
                if (quizList.size() == 0) {
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setVisibility(View.GONE);
                }

                UIUtils.hideProgressLoader();

                // Only a swipe starts the refresh spinner. The first load uses the progress loader
                // instead.
                if (swipyRefreshLayout.isRefreshing())
                    swipyRefreshLayout.setRefreshing(false);

                break;
        }
    }

    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
        if (swipyRefreshLayout.isRefreshing())
            swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_user_quiz);
        return mView;
    }
}
