/*
 * Robolectric tests of the quiz-results list and of the detail screen for one result. Accounts and
 * quiz results are created directly through WebApiModel with call(), so only the screens under
 * test go through the UI. call() waits for the listener's answer and turns an exception into a
 * test failure. The results screen is opened from the fourth row of the side menu. Lists are
 * measured and laid out by hand so their view holders exist to be read and clicked. Before reading
 * the rows, each test waits for the latest dialog, the progress loader, to hide.
 */
package com.lormelia.bioethicsethakul.user_quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.QuizQuestionAnswerModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.SubmitQuizRequestModel;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.RegisterRequestModel;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.string.CryptLib;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class UserQuizTest extends ScreenTestBase {

    @Test
    public void resultsListShowsStoredResultsAndTappingOneShowsItsDetail() throws Exception {
        String email = freshUser();
        HomeActivity home = logIn(email, "Quiz@1234");
        UserQuizFragment list = openResults(home);
        waitForLoaderGone();
        // A new account has no results, so the list is empty and the no-data text shows.
        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tv_no_data).getVisibility());

        // Quiz 502 takes three answers; two of these are counted correct, which gives 2 / 3 =
        // 66.67%.
        submit(email, "502", "Not valid", "The clinician performing it", "No");
        // The list is opened again so it loads again; its first load happened before this result
        // existed.
        list = openResults(home);
        waitForLoaderGone();
        RecyclerView rv = rows(list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getView().findViewById(R.id.tv_no_data).getVisibility());
        // findViewHolderForAdapterPosition only returns a holder after the layout done in rows().
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Quiz Name: Informed Consent Post-Quiz", text(row, R.id.tv_quiz_name));
        assertEquals("Success: 66.67%", text(row, R.id.tv_quiz_success_rate));
        assertEquals("Total Questions: 3", text(row, R.id.tv_total_question_count));
        assertEquals("Correct Answers: 2", text(row, R.id.tv_correct_answer_count));

        // The detail screen shows the same counts as the row, without the labels.
        row.performClick();
        View detail = waitForScreen(home, UserQuizResponseFragment.class).getView();
        assertEquals("3", text(detail, R.id.tv_total_question_count));
        assertEquals("2", text(detail, R.id.tv_correct_answer_count));
        assertEquals("66.67%", text(detail, R.id.tv_success_rate));
    }

    /**
     * Stores two results before login; going back from a detail and pulling at the bottom must
     * each leave 2 rows, not the old rows plus the reloaded ones.
     */
    @Test
    public void backFromAResultShowsEachResultOnce() throws Exception {
        String email = freshUser();
        // Quiz 501 takes two answers starting at question id 1, and quiz 502 three answers
        // starting at id 3 (see submit).
        submit(email, "501", "Voluntariness", "Yes");
        submit(email, "502", "Valid", "Nobody", "No");
        HomeActivity home = logIn(email, "Quiz@1234");
        UserQuizFragment list = openResults(home);
        waitForLoaderGone();
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForScreen(home, UserQuizResponseFragment.class);

        // Going back shows the list again and it loads again; the count must still be 2.
        home.onBackPressed();
        list = waitForScreen(home, UserQuizFragment.class);
        waitForLoaderGone();
        assertEquals(2, rows(list).getAdapter().getItemCount());

        // A pull from the bottom shows each result once as well.
        pull(list.swipyRefreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitForLoaderGone();
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }

    /**
     * The demo login happens online, then offline() cuts the network, so opening the results shows
     * the error dialog's title and message and leaves the list empty.
     */
    @Test
    public void offlineShowsTheNetworkDialogAndNoResults() {
        HomeActivity home = logInAsDemo();
        offline(home);
        UserQuizFragment list = openResults(home);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.internet_connection_error), shadowOf(dialog).getTitle().toString());
        assertEquals(list.getString(R.string.no_network_access), shadowOf(dialog).getMessage().toString());
        assertEquals(0, rows(list).getAdapter().getItemCount());

        // A pull shows the dialog again and stops its spinner.
        assertFalse(spinsAfterPull(list.swipyRefreshLayout));
    }

    private static RecyclerView rows(UserQuizFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_quiz_list);
        // Measuring and laying out at 1080x1920 gives the RecyclerView its children; without them
        // no view holder exists to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Opens Quiz results from the side menu. */
    private static UserQuizFragment openResults(HomeActivity home) {
        // The toolbar's menu button opens the side menu, whose list is laid out the same way as
        // the results list.
        content(home).getView().findViewById(R.id.toolbar_menu).performClick();
        RecyclerView menu = home.menuFrag.getView().findViewById(R.id.rv_menu);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        // Position 3 is taken to be the Quiz results entry; any other screen there makes
        // waitForScreen fail.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        return waitForScreen(home, UserQuizFragment.class);
    }

    /** The screen's progress loader is hidden when the server's answer has been shown. */
    private static void waitForLoaderGone() {
        // The dialog is captured once, so the wait follows the showing state of this one dialog.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor("quiz results", () -> !loader.isShowing());
    }

    /** Registers a new account with password Quiz@1234 through the app's web API; returns its e-mail. */
    private static String freshUser() throws Exception {
        String name = "quiz" + System.nanoTime();
        RegisterRequestModel user = new RegisterRequestModel();
        user.setEmailID(name + "@example.com");
        // The password is sent encrypted with CryptLib, with the line breaks removed from the
        // encrypted text.
        user.setPassword(new CryptLib().encryptPlainText("Quiz@1234", "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_KEY")
                .replaceAll("\n", ""));
        user.setFullName("Quiz Taker");
        // The user type is given as 1 directly, without loading the type list.
        user.setUserType("1");
        user.setAnnonymusName(name);
        // Waiting for registerUser's answer makes sure the account exists before the caller logs
        // in.
        call(l -> WebApiModel.registerUser(l, user));
        return user.getEmailID();
    }

    /** Stores a quiz result for the user, answering the quiz's questions in order. */
    private static void submit(String email, String quizId, String... answers) {
        ArrayList<QuizQuestionAnswerModel> list = new ArrayList<>();
        // Question ids start at 1 for quiz 501 and at 3 for any other quiz, and answers[i] goes to
        // id first + i; for example, quiz 502 with three answers uses ids 3, 4 and 5.
        int first = quizId.equals("501") ? 1 : 3;
        for (int i = 0; i < answers.length; i++) {
            QuizQuestionAnswerModel answer = new QuizQuestionAnswerModel();
            answer.setQuestionId(String.valueOf(first + i));
            answer.setAnswer(answers[i]);
            list.add(answer);
        }
        SubmitQuizRequestModel quiz = new SubmitQuizRequestModel();
        quiz.setEmailID(email);
        quiz.setQuizID(quizId);
        quiz.setDocOrArtID("1");
        // The result is tied to item 1 of type Art.
        quiz.setTypeDocOrArt("Art");
        quiz.setQuizQuestionAnswerModel(list);
        call(l -> WebApiModel.submitQuiz(l, quiz));
    }

    /**
     * Runs one WebApiModel request. The listener stores either the response object or the
     * exception, the test waits until one of them is stored, and an exception is rethrown as an
     * AssertionError.
     */
    private static void call(java.util.function.Consumer<CustomActivityResponseListener> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new CustomActivityResponseListener() {
            @Override
            public void onResponse(CustomActivityResponse response) {
                // A response whose object is null leaves answer unset, so the wait does not end on
                // that response.
                answer.set(response.getResponseObject());
            }

            @Override
            public void onException(Exception e) {
                answer.set(e);
            }
        });
        waitFor("web service answer", () -> answer.get() != null);
        if (answer.get() instanceof Exception) throw new AssertionError(answer.get());
    }
}
