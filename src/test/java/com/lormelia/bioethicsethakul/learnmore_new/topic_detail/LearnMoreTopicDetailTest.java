/*
 * Exercises the topic detail screen, which shows a topic's articles and documents in one
 * RecyclerView under two tabs, inside a swipy refresh layout. Small helpers read every row's
 * title, find a row by its title, switch tabs, and read the DocID from a started ACTION_VIEW
 * intent. The tests cover paging with top and bottom pulls, favourite stars, opening articles and
 * documents, and the pre-quiz offer shown before items that have one. Each test logs in as the
 * demo user and opens the topic list before opening a topic.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic_detail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.LearnMoreTestBase;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM;
import static com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LearnMoreTopicDetailTest extends LearnMoreTestBase {

    /**
     * Reads textId from each adapter position in order. findViewHolderForAdapterPosition returns
     * null for rows that are not laid out, so a list longer than the laid-out area would throw
     * here.
     */
    private static List<String> titles(LearnMoreTopicDetailFragment detail, int textId) {
        RecyclerView rv = list(detail, R.id.rv_topic_detail_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, textId));
        }
        return out;
    }

    /**
     * Articles and documents share rv_topic_detail_list, so the title view id decides which kind
     * of row is matched.
     */
    private static View documentRow(LearnMoreTopicDetailFragment detail, String title) {
        return row(list(detail, R.id.rv_topic_detail_list), R.id.tv_document_title, title);
    }

    private static View articleRow(LearnMoreTopicDetailFragment detail, String title) {
        return row(list(detail, R.id.rv_topic_detail_list), R.id.tv_article_title, title);
    }

    /**
     * idle() lets the posted tab switch run, so the caller reads the rebuilt list rather than the
     * old one.
     */
    private static void tab(LearnMoreTopicDetailFragment detail, int id) {
        detail.getView().findViewById(id).performClick();
        idle();
    }

    /** The document address the started browser intent opens, or fails. */
    private static String openedDocument(HomeActivity home) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call reads only
        // the start that followed the last check.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        // The path is passed as the message, so a failure shows the address that was opened. DocID
        // is the document's id, for example 3003 for Patient Privacy Policy.
        assertTrue(uri.getPath(), uri.getPath().endsWith("LearningMaterial/GetDocumentByID"));
        return uri.getQueryParameter("DocID");
    }

    @Test
    public void tabsListTheTopicsItemsPageByPage() {
        HomeActivity home = logInAsDemo();
        openTopics(home);
        LearnMoreTopicDetailFragment detail = openTopic(home, PAGED_TOPIC);

        // First pages: the topic's own items and those of no topic, not other topics' items.
        List<String> articles = titles(detail, R.id.tv_article_title);
        assertEquals(8, articles.size());
        assertTrue(articles.contains("Confidentiality and Its Limits"));
        assertTrue(articles.contains("What Is Bioethics?"));
        assertFalse(articles.contains("Understanding Informed Consent"));
        tab(detail, R.id.tv_documents);
        assertEquals(8, titles(detail, R.id.tv_document_title).size());
        assertTrue(titles(detail, R.id.tv_document_title).contains("Patient Privacy Policy"));

        // A pull from the top reloads the first pages, under the tab that is open.
        pull(detail, TOP);
        List<String> documents = titles(detail, R.id.tv_document_title);
        assertEquals(8, documents.size());
        // Records Sheet 7 is among the eight reloaded rows. Records Sheet 8 is not, and the bottom
        // pull below appends it as the ninth row, at index 8.
        assertTrue(documents.contains("Records Sheet 7"));

        // A pull from the bottom appends the next pages.
        pull(detail, BOTTOM);
        documents = titles(detail, R.id.tv_document_title);
        assertEquals(9, documents.size());
        assertEquals("Records Sheet 8", documents.get(8));
        // After the switch, the articles tab also holds nine rows ending with Records Note 7, so
        // the bottom pull appended a page for articles as well as documents.
        tab(detail, R.id.tv_articles);
        articles = titles(detail, R.id.tv_article_title);
        assertEquals(9, articles.size());
        assertEquals("Records Note 7", articles.get(8));

        // Offline, a pull shows the network dialog and stops its spinner.
        offline(home);
        assertFalse(spinsAfterPull(detail.swipyRefreshLayout));
    }

    @Test
    public void starsToggleFavouritesAndPlainRowsOpenTheirItem() {
        HomeActivity home = logInAsDemo();
        openTopics(home);
        LearnMoreTopicDetailFragment detail = openTopic(home, PAGED_TOPIC);

        // Each tap on the star toggles the state: the first makes article 2005 a favourite and the
        // second removes it. waitForLoader lets each change settle before isFavourite reads it.
        articleRow(detail, "Records Note 1").findViewById(R.id.ib_fav).performClick();
        waitForLoader();
        assertTrue(isFavourite("Article", "2005"));
        articleRow(detail, "Records Note 1").findViewById(R.id.ib_fav).performClick();
        waitForLoader();
        assertFalse(isFavourite("Article", "2005"));

        // An article without a pre-quiz opens; back, the lists are built again without doubles.
        articleRow(detail, "What Is Bioethics?").performClick();
        LearnMoreArticleDetailFragment article = waitForScreen(home, LearnMoreArticleDetailFragment.class);
        assertEquals("What Is Bioethics?", text(article.getView(), R.id.tv_article_title));
        home.onBackPressed();
        detail = waitForScreen(home, LearnMoreTopicDetailFragment.class);
        waitForLoader();
        // Eight again, not sixteen, shows that the returning list was rebuilt instead of appended
        // to the old rows.
        assertEquals(8, titles(detail, R.id.tv_article_title).size());

        tab(detail, R.id.tv_documents);
        assertEquals(8, titles(detail, R.id.tv_document_title).size());
        // An empty flag shows the empty star, so a tap adds the favourite.
        for (ResponseOfGetAllDocumentList d : detail.documentList) if (d.getDocID().equals("3004")) d.setIsFavourite("");
        // Document 3004 is the one behind Records Sheet 1. The row is looked up by title before
        // each tap, and two taps add and then remove the favourite.
        documentRow(detail, "Records Sheet 1").findViewById(R.id.ib_fav).performClick();
        waitForLoader();
        assertTrue(isFavourite("Document", "3004"));
        documentRow(detail, "Records Sheet 1").findViewById(R.id.ib_fav).performClick();
        waitForLoader();
        assertFalse(isFavourite("Document", "3004"));

        // A document without a pre-quiz opens its address straight away.
        documentRow(detail, "Patient Privacy Policy").performClick();
        assertEquals("3003", openedDocument(home));
    }

    @Test
    public void rowsWithAPreQuizOfferItFirst() {
        HomeActivity home = logInAsDemo();
        openTopics(home);
        LearnMoreTopicDetailFragment detail = openTopic(home, "Informed Consent");

        // An article with a pre-quiz offers it: Skip Quiz goes on to the article.
        articleRow(detail, "Understanding Informed Consent").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        LearnMoreArticleDetailFragment article = waitForScreen(home, LearnMoreArticleDetailFragment.class);
        assertEquals("Understanding Informed Consent", text(article.getView(), R.id.tv_article_title));
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick(); // skip its post-quiz
        // The detail fragment is fetched afresh and its loader awaited, because coming back builds
        // it again.
        detail = waitForScreen(home, LearnMoreTopicDetailFragment.class);
        waitForLoader();

        // A document with a pre-quiz offers it: Cancel stays, Skip Quiz opens it, Take Quiz starts it.
        tab(detail, R.id.tv_documents);
        documentRow(detail, "Consent Form Checklist").performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_cancel).performClick();
        assertFalse(offer.isShowing());
        // A null next intent shows that Cancel started nothing.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        documentRow(detail, "Consent Form Checklist").performClick();
        // btn_reset is Skip Quiz and opens document 3001 in the browser. btn_submit, Take Quiz,
        // opens the quiz screen instead, and its first question is checked after the loader
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        assertEquals("3001", openedDocument(home));
        documentRow(detail, "Consent Form Checklist").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        LearnMoreQuizFragment quiz = waitForScreen(home, LearnMoreQuizFragment.class);
        waitForLoader();
        assertEquals("A consent form should be written in", text(quiz.getView(), R.id.tv_question_title));
    }
}
