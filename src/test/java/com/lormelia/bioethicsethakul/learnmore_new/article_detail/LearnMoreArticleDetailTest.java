/*
 * Checks the article detail screen opened from the paged topic: its title and rendered text, its
 * favourite star checked against what the server stores, and the back press that offers the
 * article's post-quiz. The back test goes through the offer dialog both ways: first skipping it to
 * reach the topic detail, then reopening the article to take the quiz.
 */
package com.lormelia.bioethicsethakul.learnmore_new.article_detail;

import android.view.View;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.LearnMoreTestBase;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.LearnMoreTopicDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LearnMoreArticleDetailTest extends LearnMoreTestBase {

    private static LearnMoreArticleDetailFragment openArticle(HomeActivity home, String title) {
        // Always starts at the topics list, so it must be called from the home screen.
        openTopics(home);
        LearnMoreTopicDetailFragment detail = openTopic(home, PAGED_TOPIC);
        // The article is found by title in the fully laid-out topic detail list, so it must be on
        // the loaded page.
        row(list(detail, R.id.rv_topic_detail_list), R.id.tv_article_title, title).performClick();
        return waitForScreen(home, LearnMoreArticleDetailFragment.class);
    }

    @Test
    public void showsTheRenderedArticleAndItsStarTogglesTheFavourite() {
        HomeActivity home = logInAsDemo();
        LearnMoreArticleDetailFragment article = openArticle(home, "Confidentiality and Its Limits");
        assertEquals("Confidentiality and Its Limits", text(article.getView(), R.id.tv_article_title));
        // trim drops any whitespace the rendered text carries at either end.
        assertEquals("Health information is shared only with the patient's permission, except where the law"
                + " or a serious risk to others requires disclosure.", text(article.getView(), R.id.tv_article_detail_text).trim());

        View star = article.getIbToolbarFav();
        assertEquals(View.VISIBLE, star.getVisibility());
        star.performClick();
        waitForLoader();
        // The article with this title is expected to be item 2003; each click is checked against
        // the server.
        assertTrue(isFavourite("Article", "2003"));
        star.performClick();
        waitForLoader();
        // The second click removes the favourite, leaving the demo user's data as it started.
        assertFalse(isFavourite("Article", "2003"));
    }

    @Test
    public void backWithAPostQuizOffersItFirst() {
        HomeActivity home = logInAsDemo();
        LearnMoreArticleDetailFragment article = openArticle(home, "Confidentiality and Its Limits");

        // Skip Quiz leaves the article.
        home.onBackPressed();
        // The first back only shows the quiz offer, and the article stays the current screen.
        assertSame(article, content(home));
        // btn_reset is the skip button of the offer dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        LearnMoreTopicDetailFragment detail = waitForScreen(home, LearnMoreTopicDetailFragment.class);
        waitForLoader();

        // Take Quiz opens the post-quiz.
        row(list(detail, R.id.rv_topic_detail_list), R.id.tv_article_title, "Confidentiality and Its Limits").performClick();
        waitForScreen(home, LearnMoreArticleDetailFragment.class);
        home.onBackPressed();
        // btn_submit takes the quiz, and the question is read once the quiz's request has
        // finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        LearnMoreQuizFragment quiz = waitForScreen(home, LearnMoreQuizFragment.class);
        waitForLoader();
        assertEquals("May a doctor share a patient's diagnosis with the patient's employer without consent?",
                text(quiz.getView(), R.id.tv_question_title));
    }
}
