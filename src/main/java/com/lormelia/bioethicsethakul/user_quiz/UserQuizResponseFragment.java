/*
 * Shows the details of one quiz result that was passed in, without any network request.
 * initObjects takes the result from the fragment arguments under the key quizResponse, where
 * UserQuizCell.onClick stores it. initListenerOrAdapter then writes its question count, correct
 * answers and percentage into the layout, so the arguments must be read before the views are
 * filled. The back button is shown, while the menu, settings and filter buttons are hidden.
 */
package com.lormelia.bioethicsethakul.user_quiz;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.user_quiz.responsemodels.ResponseOfGetUserResultResponseList;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.ui.UIUtils;

public class UserQuizResponseFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_message_quiz)
    TextView tv_message_quiz;

    @BindView(R.id.tv_total_question_lbl)
    TextView tv_total_question_lbl;

    @BindView(R.id.tv_total_question_count)
    TextView tv_total_question_count;

    @BindView(R.id.tv_correct_answer_lbl)
    TextView tv_correct_answer_lbl;

    @BindView(R.id.tv_correct_answer_count)
    TextView tv_correct_answer_count;

    @BindView(R.id.tv_success_rate)
    TextView tv_success_rate;

    @BindView(R.id.btn_continue)
    Button btn_continue;

    /**
     * Stays null until initObjects runs, and every later read depends on it.
     */
    ResponseOfGetUserResultResponseList quizResponseModel;

    @Override
    public void initViews() {
        super.initViews();

        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_quiz_result));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        showFilterButton(false);
        // disable swipe-to-open for the sliding menu on this screen
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

    }

    @Override
    public void initObjects() {
        super.initObjects();

        // The fragment must be created with a Bundle holding this key, otherwise getArguments
        // returns null here.
        quizResponseModel = (ResponseOfGetUserResultResponseList) getArguments().getSerializable("quizResponse");

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        tv_total_question_count.setText(quizResponseModel.getTotalNumOfQues());
        tv_correct_answer_count.setText(quizResponseModel.getCorrectAnsCount());
        tv_success_rate.setText(quizResponseModel.getTotalPercentage() + "%");
        // This screen only shows a stored result, so the continue button is removed from the
        // layout.
        btn_continue.setVisibility(View.GONE);


    }

    /**
     * No request is sent from this screen, so there is no reply to handle.
     */
    @Override
    public void onResponse(CustomActivityResponse object) {

    }

    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates this layout, and mView is then returned as the fragment's root.
        super.onCreateView(inflater, R.layout.fragment_learnmore_quiz_response);
        return mView;
    }
}
