/*
 * Checks the favourites screen against users created for each test in the server's stored data, so
 * each test starts with exactly the favourites it names. freshUser adds the user record and then
 * adds each favourite in argument order. The screen lists favourites newest first, so the last one
 * given becomes row 0. openFavourites and shown wait until the adapter exists and holds the
 * expected row count before any row is read. The tests cover row fields and icons per kind, where
 * each kind of row leads, removing rows until the empty label shows, the first page after going
 * back, and a refresh that fails or runs offline.
 */
package com.lormelia.bioethicsethakul.favorites;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.discussiondetail.DiscussionDetailFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.LearnMoreQuizFragment;
import com.lormelia.bioethicsethakul.network_retrofit.Api;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.videosonair.VideoDetailFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FavoritesTest extends ScreenTestBase {

    /** Registers a new user in the stand-in, with the given favourites ("Kind:ItemID"). */
    private static String freshUser(String... favourites) {
        // nanoTime makes the user id, e-mail and anonymous name differ from those of every other
        // user in the run.
        long n = System.nanoTime();
        String email = "fav" + n + "@example.com";
        // Gson reads this text leniently, so the single quotes and unquoted names parse into a
        // JsonObject.
        stored("users").add(new Gson().fromJson("{UserID: '" + n + "', EmailID: '" + email + "', Password: 'Fav@1234',"
                + " FullName: 'Fav User', AnnonymusName: 'Fav" + n + "'}", JsonObject.class));
        for (String f : favourites) {
            // Splits "Video:4003" into kind "Video" and item "4003"; an entry without a colon
            // would fail on kindAndId[1].
            String[] kindAndId = f.split(":");
            stand("Favrourite/AddToFavourite", "EmailID=" + email + "&TypeOfFavourite=" + kindAndId[0] + "&ItemID=" + kindAndId[1]);
        }
        return email;
    }

    private static FavoritesFragment openFavourites(HomeActivity home, int rows) {
        click(home, R.id.ll_favorites);
        return shown(home, rows);
    }

    private static FavoritesFragment shown(HomeActivity home, int rows) {
        FavoritesFragment screen = waitForScreen(home, FavoritesFragment.class);
        // The null check keeps the size from being read before the adapter exists; with rows 0,
        // this waits for an adapter over an empty list.
        waitFor(rows + " favourites", () -> screen.favoriteAdapter != null && screen.favoriteArray.size() == rows);
        return screen;
    }

    private static View row(FavoritesFragment screen, int position) {
        RecyclerView rv = screen.getView().findViewById(R.id.rv_favorites);
        // Measure and layout bind the holders, so findViewHolderForAdapterPosition can find the
        // row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int typeIcon(View row) {
        // Reads the resource id that the row's icon background was created from, so the test
        // compares R.drawable ids rather than bitmaps.
        return Shadows.shadowOf(row.findViewById(R.id.iv_favoriteTypeImage).getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyKindIsListedAndOpens() {
        // The newest favourite comes first.
        String email = freshUser("Video:4003", "Document:3001", "Document:3002", "Article:2004", "Discussion:1001");
        HomeActivity home = logIn(email, "Fav@1234");
        // Given in that order, the rows are: 0 Discussion 1001, 1 Article 2004, 2 Document 3002, 3
        // Document 3001, 4 Video 4003.
        FavoritesFragment screen = openFavourites(home, 5);

        View discussion = row(screen, 0);
        assertEquals("Consent from minors", text(discussion, R.id.tv_favorite_title));
        assertEquals("When should a teenager's own wishes decide about treatment?", text(discussion, R.id.tv_favorite_description));
        // Only the shape of the date is checked, not its value.
        assertTrue(text(discussion, R.id.tv_favorite_date_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(R.drawable.letstalkfav, typeIcon(discussion));
        assertEquals("What Is Bioethics?", text(row(screen, 1), R.id.tv_favorite_title));
        assertEquals(R.drawable.articlefav, typeIcon(row(screen, 1)));
        assertEquals(R.drawable.docfav, typeIcon(row(screen, 2)));
        View video = row(screen, 4);
        assertEquals("Live: Ethics Grand Rounds", text(video, R.id.tv_favorite_title));
        assertEquals("Monthly case discussion streamed live.", text(video, R.id.tv_favorite_description));
        assertEquals(R.drawable.videofav2, typeIcon(video));

        // Row 0 is the discussion, so the detail screen must show its title.
        row(screen, 0).performClick();
        DiscussionDetailFragment d = waitForScreen(home, DiscussionDetailFragment.class);
        assertEquals("Consent from minors", text(d.getView(), R.id.tv_discussion_title));
        home.onBackPressed();

        // shown is called again after each back press, so the list is reloaded with all five rows
        // before a row is clicked.
        row(shown(home, 5), 1).performClick();
        LearnMoreArticleDetailFragment a = waitForScreen(home, LearnMoreArticleDetailFragment.class);
        assertEquals("What Is Bioethics?", text(a.getView(), R.id.tv_article_title));
        home.onBackPressed();

        // A document without a pre-quiz opens in the browser; one with a pre-quiz offers the quiz.
        row(shown(home, 5), 2).performClick();
        // The started intent is taken from the activity's shadow, and its URL must end with
        // document 3002's id.
        Intent browser = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("GetDocumentByID?DocID=3002"));
        // Starting the browser does not replace the favourites screen, so the same screen object
        // is used for row 3, document 3001.
        row(screen, 3).performClick();
        Dialog quiz = ShadowDialog.getLatestDialog();
        quiz.findViewById(R.id.btn_submit).performClick();
        LearnMoreQuizFragment q = waitForScreen(home, LearnMoreQuizFragment.class);
        // The quiz screen receives the pre-quiz id in its arguments under "quizId".
        assertEquals("505", q.getArguments().getString("quizId"));
        home.onBackPressed();

        // A live video opens its detail with the player cued.
        row(shown(home, 5), 4).performClick();
        VideoDetailFragment v = waitForScreen(home, VideoDetailFragment.class);
        assertEquals("Live: Ethics Grand Rounds", text(v.getView(), R.id.tv_video_title_detail));
        Fragment player = v.getChildFragmentManager().findFragmentById(R.id.youtube_view);
        // The test expects the player fragment's view to be a TextView reading "Video: " followed
        // by the cued video id.
        assertEquals("Video: grandRound3", ((TextView) player.getView()).getText().toString());
    }

    private static void remove(FavoritesFragment screen, int left) {
        // Always removes row 0 through its star, confirms the alert's positive button, then waits
        // until the adapter holds left rows.
        row(screen, 0).findViewById(R.id.ib_fav).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("row removed", () -> screen.favoriteAdapter.getItemCount() == left);
    }

    @Test
    public void removingTakesRowAwayAndEmptyListSaysSo() {
        String email = freshUser("Discussion:1001", "Document:3003");
        HomeActivity home = logIn(email, "Fav@1234");
        // The discussion was added before the document, so newest first puts document 3003 at row
        // 0 and the discussion at row 1; the first remove therefore takes the document.
        FavoritesFragment screen = openFavourites(home, 2);
        assertEquals(View.GONE, screen.getView().findViewById(R.id.tv_no_data).getVisibility());

        // The document row goes; the discussion bound in its place shows its description again.
        remove(screen, 1);
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.tv_favorite_description).getVisibility());
        remove(screen, 0);
        // The server must also report that no favourites are left, not only the adapter.
        assertEquals(0, stand("Favrourite/GetAllFavrourites", "EmailID=" + email).getAsJsonArray("FavouritesDetail").size());

        home.onBackPressed();
        // Reopening the screen fetches from the server again, where the list is now empty.
        FavoritesFragment empty = openFavourites(home, 0);
        // The label is waited for on its own before its text is read.
        waitFor("no data label", () -> empty.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("No favorites yet", text(empty.getView(), R.id.tv_no_data));
    }

    @Test
    public void backFromARowShowsTheFirstPageAgain() {
        // Ten videos are added, then the discussion: eleven favourites, with the discussion newest
        // and so in row 0, while the screen holds 10 rows at first.
        String[] favourites = new String[11];
        for (int i = 0; i < 10; i++) favourites[i] = "Video:" + (4001 + i);
        favourites[10] = "Discussion:1001";
        HomeActivity home = logIn(freshUser(favourites), "Fav@1234");
        row(openFavourites(home, 10), 0).performClick();
        waitForScreen(home, DiscussionDetailFragment.class);
        home.onBackPressed();
        // After back, the screen must again hold 10 rows with the discussion first.
        assertEquals("Consent from minors", text(row(shown(home, 10), 0), R.id.tv_favorite_title));
    }

    @Test
    public void failedOrOfflinePullStopsTheSpinner() {
        HomeActivity home = logIn(freshUser("Discussion:1001"), "Fav@1234");
        SwipyRefreshLayout swipy = openFavourites(home, 1).getView().findViewById(R.id.swipyrefreshlayout);

        // The app's requests go to a closed port, so the refresh fails as on a network error.
        Object api = ReflectionHelpers.getStaticField(WebApiModel.class, "api");
        // Nothing listens on port 1 of localhost, so every call fails to connect.
        ReflectionHelpers.setStaticField(WebApiModel.class, "api", new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class));
        try {
            // The spinner is set first so the test can see the failure path clear it.
            swipy.setRefreshing(true);
            pull(swipy, SwipyRefreshLayoutDirection.TOP);
            waitForLoader();
        } finally {
            // Restored even if the wait fails, because the field is static and shared by every
            // later test.
            ReflectionHelpers.setStaticField(WebApiModel.class, "api", api);
        }
        assertFalse(swipy.isRefreshing());

        offline(home);
        // Offline, a pull must not leave the spinner running either.
        assertFalse(spinsAfterPull(swipy));
    }
}
