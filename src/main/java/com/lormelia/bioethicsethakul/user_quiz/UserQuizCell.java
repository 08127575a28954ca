/*
 * Shows one saved quiz result as a tappable list row. updateCell casts the model to
 * ResponseOfGetUserResultResponseList, keeps it in mDataSource and writes labelled text into five
 * bound TextViews. onClick reads that stored model again, so a row must be updated before it is
 * tapped.
 */
package com.lormelia.bioethicsethakul.user_quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.user_quiz.responsemodels.ResponseOfGetUserResultResponseList;
import com.baselayer.cell.BaseCell;

public class UserQuizCell extends BaseCell implements View.OnClickListener {

    @BindView(R.id.tv_quiz_name)
    TextView tv_quiz_name;

    @BindView(R.id.tv_quiz_success_rate)
    TextView tv_quiz_success_rate;

    @BindView(R.id.tv_total_question_count)
    TextView tv_total_question_count;

    @BindView(R.id.tv_correct_answer_count)
    TextView tv_correct_answer_count;

    @BindView(R.id.tv_quiz_date)
    TextView tv_quiz_date;

    public UserQuizCell(View itemView) {
        super(itemView);
        // Taps anywhere on the row reach onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object model) {
        // A model of any other type fails the cast below. Example: a percentage of 80 shows as
        // Success: 80%.
        mDataSource = model;
        ResponseOfGetUserResultResponseList data = (ResponseOfGetUserResultResponseList) mDataSource;
        tv_quiz_name.setText("Quiz Name: "+data.getQuizName());
        tv_quiz_success_rate.setText("Success: "+data.getTotalPercentage()+"%");
        tv_total_question_count.setText("Total Questions: "+data.getTotalNumOfQues());
        tv_correct_answer_count.setText("Correct Answers: "+data.getCorrectAnsCount());
        tv_quiz_date.setText("Date: "+data.getDate());
    }

    @Override
    public void onClick(View v) {
        ResponseOfGetUserResultResponseList data = (ResponseOfGetUserResultResponseList) mDataSource;

        UserQuizResponseFragment mFrag=new UserQuizResponseFragment();
        Bundle bundle = new Bundle();
        // UserQuizResponseFragment reads the result back under this same key in initObjects. The
        // cast below requires the cell to be hosted by HomeActivity.
        bundle.putSerializable("quizResponse", data);
        mFrag.setArguments(bundle);
        ((HomeActivity)getBaseActivity()).switchContentWithStack(mFrag);
    }
}
