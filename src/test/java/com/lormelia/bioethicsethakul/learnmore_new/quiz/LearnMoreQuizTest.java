/*
 * Checks the learn-more quizzes: a pre-quiz taken before an article or a document, its scoring and
 * result screen, where Continue leads afterwards, and the post-quiz that a back press offers.
 * takePreQuiz walks from home to a row of the topic "Informed Consent" and accepts the quiz offer.
 * answers returns the current question's input widget, a Spinner or a RadioGroup, and next presses
 * the next-or-submit button. result checks the three numbers on the result screen. The tests also
 * cover answering offline, the quiz results menu entry and the stored result record.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.learnmore_new.LearnMoreTestBase;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.document_detail.LearnMoreDocumentDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz_response.LearnMoreQuizResponseFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.LearnMoreTopicDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.user_quiz.UserQuizFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class LearnMoreQuizTest extends LearnMoreTestBase {

    /** Opens the row's item in topic "Informed Consent" and takes its pre-quiz. */
    private static LearnMoreQuizFragment takePreQuiz(HomeActivity home, int tabId, int textId, String title) {
        openTopics(home);
        LearnMoreTopicDetailFragment detail = openTopic(home, "Informed Consent");
        // The tab id chooses whether the list shows articles or documents before the row is
        // searched.
        detail.getView().findViewById(tabId).performClick();
        row(list(detail, R.id.rv_topic_detail_list), textId, title).performClick();
        // A row with a pre-quiz first shows the offer dialog, and btn_submit takes the quiz.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        LearnMoreQuizFragment quiz = waitForScreen(home, LearnMoreQuizFragment.class);
        waitForLoader();
        return quiz;
    }

    private static View answers(LearnMoreQuizFragment quiz) {
        // Only the first child is the answer input, and its type depends on the question.
        return ((LinearLayout) quiz.getView().findViewById(R.id.ll_answers_layout)).getChildAt(0);
    }

    private static void next(LearnMoreQuizFragment quiz) {
        quiz.getView().findViewById(R.id.btn_next_question).performClick();
        idle();
    }

    /**
     * Each value is compared exactly as shown, for example "1", "2" and "50.0%".
     */
    private static LearnMoreQuizResponseFragment result(HomeActivity home, String correct, String total, String rate) {
        LearnMoreQuizResponseFragment result = waitForScreen(home, LearnMoreQuizResponseFragment.class);
        assertEquals(correct, text(result.getView(), R.id.tv_correct_answer_count));
        assertEquals(total, text(result.getView(), R.id.tv_total_question_count));
        assertEquals(rate, text(result.getView(), R.id.tv_success_rate));
        return result;
    }

    @Test
    public void preQuizAsksOneQuestionAtATimeScoresAndGoesOnToTheArticle() {
        HomeActivity home = logInAsDemo();
        LearnMoreQuizFragment quiz = takePreQuiz(home, R.id.tv_articles, R.id.tv_article_title, "Understanding Informed Consent");

        assertEquals("Question Number 1", text(quiz.getView(), R.id.tv_question_number));
        Spinner spinner = (Spinner) answers(quiz);
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(1); // Voluntariness: right
        next(quiz);

        assertEquals("Question Number 2", text(quiz.getView(), R.id.tv_question_number));
        RadioGroup radio = (RadioGroup) answers(quiz);
        assertEquals(2, radio.getChildCount());
        // On the last question the button reads Submit.
        assertEquals("Submit", text(quiz.getView(), R.id.btn_next_question));
        next(quiz);
        // Submitting a radio question with nothing chosen shows this toast and does not move on.
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        radio.getChildAt(1).performClick(); // No: wrong
        next(quiz);

        // One right of two gives 1 / 2 × 100 = 50.0%, shown here with one decimal but as 50% in
        // the results list below.
        LearnMoreQuizResponseFragment result = result(home, "1", "2", "50.0%");
        result.getView().findViewById(R.id.btn_continue).performClick();
        LearnMoreArticleDetailFragment article = waitForScreen(home, LearnMoreArticleDetailFragment.class);
        assertEquals("Understanding Informed Consent", text(article.getView(), R.id.tv_article_title));

        // Its post-quiz starts with a radio question: Next with no choice stays on it.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        quiz = waitForScreen(home, LearnMoreQuizFragment.class);
        waitForLoader();
        // Clears the toast left by question 2, so the next assertion can only pass on a new one.
        ShadowToast.reset();
        next(quiz);
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals("Question Number 1", text(quiz.getView(), R.id.tv_question_number));

        // The result is listed under Quiz results.
        list(home.menuFrag, R.id.rv_menu).findViewHolderForAdapterPosition(3).itemView.performClick();
        UserQuizFragment results = waitForScreen(home, UserQuizFragment.class);
        waitForLoader();
        // Row 0 is expected to be the result just stored.
        View first = list(results, R.id.rv_quiz_list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Quiz Name: Informed Consent Pre-Quiz", text(first, R.id.tv_quiz_name));
        assertEquals("Success: 50%", text(first, R.id.tv_quiz_success_rate));
        assertEquals("Correct Answers: 1", text(first, R.id.tv_correct_answer_count));
    }

    @Test
    public void documentPreQuizGoesOnToTheDocument() {
        HomeActivity home = logInAsDemo();
        LearnMoreQuizFragment quiz = takePreQuiz(home, R.id.tv_documents, R.id.tv_document_title, "Consent Form Checklist");
        ((Spinner) answers(quiz)).setSelection(0); // the right answer
        // Offline, Submit shows the network dialog; a retry still sends the answer once.
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the active network so it can be restored after going offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        // Two Submits while offline, each expected to show the network dialog and send nothing.
        next(quiz);
        next(quiz);
        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        next(quiz);
        // Only the retry sends, so exactly one answer is held despite three presses.
        assertEquals(1, quiz.answersList.size());

        // One right of one scores 100.0%, and Continue then opens the document in the browser.
        result(home, "1", "1", "100.0%").getView().findViewById(R.id.btn_continue).performClick();
        Intent browser = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The document is identified by the DocID query parameter, here 3001.
        assertEquals("3001", browser.getData().getQueryParameter("DocID"));
    }

    @Test
    public void documentPostQuizResultIsStoredForTheDocument() {
        HomeActivity home = logInAsDemo();
        waitForScreen(home, HomeFragment.class);
        // Opens the document detail directly with a built document, skipping the topic lists; only
        // the id, title and post-quiz id are set.
        ResponseOfGetAllDocumentList document = new ResponseOfGetAllDocumentList();
        document.setDocID("3001");
        document.setTitleOfDoc("Consent Form Checklist");
        document.setPostQuizId("505");
        Bundle b = new Bundle();
        b.putSerializable("document", document);
        LearnMoreDocumentDetailFragment detail = new LearnMoreDocumentDetailFragment();
        detail.setArguments(b);
        // The screen is pushed on the back stack, so the back press below is handled by this
        // screen.
        home.switchContentWithStack(detail);
        waitForScreen(home, LearnMoreDocumentDetailFragment.class);

        home.onBackPressed(); // offers the post-quiz
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        LearnMoreQuizFragment quiz = waitForScreen(home, LearnMoreQuizFragment.class);
        waitForLoader();
        // No answer is chosen, so the spinner's default first option is submitted, and it is
        // expected to score 1 of 1.
        next(quiz);
        result(home, "1", "1", "100.0%");
        // The newest stored result is the last element, and it must be tagged as a document with
        // this document's id.
        List<JsonObject> results = stored("results");
        assertEquals("Doc", results.get(results.size() - 1).get("TypeDocOrArt").getAsString());
        assertEquals("3001", results.get(results.size() - 1).get("DocOrArtID").getAsString());
    }
}
