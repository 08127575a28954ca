/*
 * Shows the result of a finished quiz: the total question count, the correct answer count and the
 * success rate as a percentage. initObjects reads everything from the fragment arguments: the
 * result, whether it belongs to a document or an article, the quiz type and the matching item.
 * initListenerOrAdapter fills the labels and wires the button from those fields, so initObjects
 * has to run first. For a "pre" quiz the button opens the article screen or the document in a
 * browser; for any other quiz type it acts as a back press. The screen sends no request of its
 * own, so onResponse does nothing and onException only clears the loader and shows an error toast.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz_response;

import android.content.Intent;
import android.net.Uri;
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
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels.ResponseOfQuizResponseList;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllArticleList;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.ui.UIUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LearnMoreQuizResponseFragment extends BaseEthakulFragment {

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
     * These fields are all set from the arguments in initObjects; after the type branch below
     * runs, the other item of the article and document pair is null.
     */
    ResponseOfQuizResponseList quizResponseModel;
    String TypeDocOrArt;
    ResponseOfGetAllArticleList article;
    ResponseOfGetAllDocumentList document;
    /**
     * The empty default is overwritten by the "quiztype" argument, so the caller must supply that
     * key; equals is called on it later.
     */
    String prePostQuiz = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_learnmore_quiz_response);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_quiz_result));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        showFilterButton(false);
        // disable swiping the sliding menu open
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // getArguments() must be non-null and hold "quizResponse", "TypeDocOrArt" and "quiztype".
        quizResponseModel = (ResponseOfQuizResponseList) getArguments().getSerializable("quizResponse");
        TypeDocOrArt = getArguments().getString("TypeDocOrArt");
        prePostQuiz = getArguments().getString("quiztype");
        // Only the exact string "Doc" selects the document; any other value loads the article.
        if (TypeDocOrArt.equals("Doc")) {
            // A failed cast is only printed. The field then stays null, and in that case the
            // button does nothing for a "pre" quiz.
            try {
                document = (ResponseOfGetAllDocumentList) getArguments().getSerializable("document");
                article = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {

            try {
                article = (ResponseOfGetAllArticleList) getArguments().getSerializable("article");
                document = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        tv_total_question_count.setText(quizResponseModel.getTotalQuestionCount());
        tv_correct_answer_count.setText(quizResponseModel.getCorrectAnsCount());
        // Worked example: 3 correct out of 4 gives 0.75 * 100 = 75.0. A total of "0" gives
        // Infinity or NaN here, and the BigDecimal constructor on the next line rejects those
        // values with NumberFormatException.
        double percentage = (Double.parseDouble(quizResponseModel.getCorrectAnsCount())/Double.parseDouble(quizResponseModel.getTotalQuestionCount())) * 100;
        // Rounds to two decimals, half up. For example, 2 out of 3 gives 66.666..., which becomes
        // 66.67 and is shown as "66.67%". doubleValue drops the trailing zeros, so 75.00 is shown
        // as "75.0%".
        percentage = new BigDecimal(percentage).setScale(2, RoundingMode.HALF_UP).doubleValue();
        tv_success_rate.setText(percentage+"%");
        // A "pre" quiz keeps the layout's own button text; every other quiz type shows OK instead.
        if(!prePostQuiz.equals("pre"))
            btn_continue.setText(getString(R.string.ok));
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a "pre" quiz the user goes on to the material. An article opens its detail
                // fragment without adding to the back stack, and a document opens in an outside
                // viewer.
                if(prePostQuiz.equals("pre")) {
                    if (article != null) {
                        LearnMoreArticleDetailFragment detailFragment = new LearnMoreArticleDetailFragment();
                        Bundle b = new Bundle();
                        b.putSerializable("article", article);
                        detailFragment.setArguments(b);
                        ((HomeActivity) getBaseActivity()).switchContentWithOutStack(detailFragment);
                    } else if (document != null) {
                        // The document is fetched by its DocID through an ACTION_VIEW intent, so
                        // it is handled by whatever app takes the URL.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID="+document.getDocID()));
                        getBaseActivity().startActivity(browserIntent);
                    }
                }
                else getBaseActivity().onBackPressed();
            }
        });
    }

    /**
     * Left empty because this screen starts no network call.
     */
    @Override
    public void onResponse(CustomActivityResponse object) {

    }

    @Override
    public void onException(Exception exception) {
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }
}
