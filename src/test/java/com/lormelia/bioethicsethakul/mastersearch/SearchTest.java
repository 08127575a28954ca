/*
 * Covers the master search screen, opened from the home screen's search entry. Queries are typed
 * into et_search and sent with the keyboard's search action. Results are read from the fragment's
 * searchArray, mapped to titles, while taps go through the laid-out RecyclerView rows. The tests
 * check the required-field error, a first page of ten mixed results, bottom-pull paging without
 * doubles, that a new query starts over, and what each kind of result opens.
 */
package com.lormelia.bioethicsethakul.mastersearch;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.discussiondetail.DiscussionDetailFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.mastersearch.responsemodels.SearchResList;
import com.lormelia.bioethicsethakul.videosonair.VideoDetailFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends ScreenTestBase {

    private static MasterSearch open(HomeActivity home) {
        click(home, R.id.ll_master_search);
        return waitForScreen(home, MasterSearch.class);
    }

    /** Types the query, presses the keyboard's search key and waits for a result holding title. */
    private static List<String> search(MasterSearch screen, String query, String title) {
        EditText field = screen.getView().findViewById(R.id.et_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only once title appears, so the caller must pass a title that the query
        // returns.
        waitFor("results for " + query, () -> titles(screen).contains(title));
        return titles(screen);
    }

    private static List<String> titles(MasterSearch screen) {
        return screen.searchArray.stream().map(SearchResList::getTitle).collect(Collectors.toList());
    }

    private static void tap(HomeActivity home, String title) {
        MasterSearch screen = waitForScreen(home, MasterSearch.class);
        RecyclerView rv = screen.getView().findViewById(R.id.rv_Search);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create holders.
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The row position is the title's index in searchArray, which holds when the adapter shows
        // searchArray in its own order. A title that is absent gives -1, and the call fails.
        rv.findViewHolderForAdapterPosition(titles(screen).indexOf(title)).itemView.performClick();
    }

    @Test
    public void queryListsEveryKindAndBottomPullShowsNextPage() {
        HomeActivity home = logInAsDemo();
        MasterSearch screen = open(home);
        // An empty field must give the required error instead of starting a search.
        screen.getView().<EditText>findViewById(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("This field is required", String.valueOf(screen.getView().<EditText>findViewById(R.id.et_search).getError()));

        List<String> first = search(screen, "ethic", "Principles of Biomedical Ethics");
        assertEquals(10, first.size());
        // Four distinct getType values among the first ten results match the four kinds of result
        // the last test opens.
        assertEquals(4, screen.searchArray.stream().map(SearchResList::getType).distinct().count());
        assertTrue(first.containsAll(List.of("Placebo-controlled trials", "What Is Bioethics?", "Ethics Review Committee Guide")));
        RecyclerView rv = screen.getView().findViewById(R.id.rv_Search);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The first adapter row shows the first searchArray title, which ties row order to
        // searchArray, as tap needs.
        assertEquals(first.get(0), text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_search_title));

        SwipyRefreshLayout swipy = screen.getView().findViewById(R.id.swipyrefreshlayoutSearch);
        pull(swipy, SwipyRefreshLayoutDirection.BOTTOM);
        // The first page is kept so that, after the pull, the old ten must form an unchanged
        // prefix. Every title must also be unique, and the adapter count must equal searchArray's
        // size.
        waitFor("next page", () -> titles(screen).size() > first.size());
        List<String> all = titles(screen);
        assertEquals(first, all.subList(0, first.size()));
        assertEquals(all.size(), all.stream().distinct().count());
        assertEquals(all.size(), screen.getView().<RecyclerView>findViewById(R.id.rv_Search).getAdapter().getItemCount());

        // After the last page, a new search that has a next page allows bottom pulls again.
        search(screen, "ethic", first.get(0));
        // Repeating "ethic" waits for the first page's first title again. BOTH directions then
        // show that bottom pulls are allowed again for the fresh query.
        assertEquals(SwipyRefreshLayoutDirection.BOTH, swipy.getDirection());
    }

    @Test
    public void newQueryStartsFromFirstPage() {
        MasterSearch screen = open(logInAsDemo());
        // The first query leaves a next page behind. The single page for "consent" must still be
        // shown in full, so a second title from it is checked.
        search(screen, "ethic", "Placebo-controlled trials");
        // "ethic" has a next page; "consent" has a single one, which must be shown.
        List<String> consent = search(screen, "consent", "Consent from minors");
        assertTrue(consent.contains("Consent in Emergency Care"));
    }

    @Test
    public void resultsOpenAsInFavourites() {
        HomeActivity home = logInAsDemo();
        MasterSearch screen = open(home);
        search(screen, "ethic", "Live: Ethics Grand Rounds");

        // A discussion and an article each push their detail fragment, which is checked by title,
        // and back returns to search.
        tap(home, "Placebo-controlled trials");
        assertEquals("Placebo-controlled trials",
                text(waitForScreen(home, DiscussionDetailFragment.class).getView(), R.id.tv_discussion_title));
        home.onBackPressed();

        tap(home, "What Is Bioethics?");
        assertEquals("What Is Bioethics?",
                text(waitForScreen(home, LearnMoreArticleDetailFragment.class).getView(), R.id.tv_article_title));
        home.onBackPressed();

        tap(home, "Ethics Review Committee Guide");
        Intent browser = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The document only starts a browser intent. The next tap waits for the search screen
        // again, so no back press is needed.
        assertTrue(browser.getDataString().endsWith("GetDocumentByID?DocID=3002"));

        tap(home, "Live: Ethics Grand Rounds");
        VideoDetailFragment detail = waitForScreen(home, VideoDetailFragment.class);
        assertEquals("Monthly case discussion streamed live.", text(detail.getView(), R.id.tv_video_description_detail));
        // The child fragment under youtube_view has a TextView as its view here, and its text
        // names the video id that was passed in.
        TextView player = (TextView) detail.getChildFragmentManager().findFragmentById(R.id.youtube_view).getView();
        assertEquals("Video: grandRound3", player.getText().toString());
    }
}
