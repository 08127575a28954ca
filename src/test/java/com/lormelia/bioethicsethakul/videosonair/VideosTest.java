/*
 * Robolectric tests of the videos screen: its normal and live tabs, paging with a bottom pull, and
 * a video's detail with comments and favourites. The demo account's data sets the expected values:
 * a first page of 10 normal videos, an 11th video on page two, and one live video. rows() lays out
 * a list so its rows can be read, and rowText reads one row's text. favourite() asks stand() for
 * the Videos/GetVideoDetailByID answer, so a favourite change on screen is checked against stored
 * data.
 */
package com.lormelia.bioethicsethakul.videosonair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VideosTest extends ScreenTestBase {

    private static RecyclerView rows(View root, int id) {
        // Measuring and laying out gives the list its children, so
        // findViewHolderForAdapterPosition can return a holder.
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String rowText(View root, int listId, int position, int textId) {
        return text(rows(root, listId).findViewHolderForAdapterPosition(position).itemView, textId);
    }

    private static boolean favourite(String videoId) {
        // Reads IsFavourite from the first entry of ResponseOfGetVideoDetailByIDList and compares
        // it exactly with True, so False or any other value gives false.
        return "True".equals(stand("Videos/GetVideoDetailByID", "EmailID=" + DEMO_EMAIL + "&VideoID=" + videoId)
                .getAsJsonArray("ResponseOfGetVideoDetailByIDList").get(0).getAsJsonObject().get("IsFavourite").getAsString());
    }

    @Test
    public void tabsListVideosAndBottomPullLoadsNextPage() {
        HomeActivity home = logInAsDemo();
        click(home, R.id.ll_videos_onair);
        VideosnOnAirFragment screen = waitForScreen(home, VideosnOnAirFragment.class);
        // videosArray holds the normal videos loaded so far, and 10 means the first page is in.
        waitFor("first page", () -> screen.videosArray.size() == 10);
        View root = screen.getView();
        assertEquals(10, rows(root, R.id.rv_Videos).getAdapter().getItemCount());
        assertEquals("Principles of Biomedical Ethics", rowText(root, R.id.rv_Videos, 0, R.id.tv_video_title));

        click(home, R.id.tv_live_videos);
        // The live tab shows its single row while videosArray still holds 10, so the live list is
        // kept apart from videosArray.
        assertEquals(1, rows(root, R.id.rv_Videos).getAdapter().getItemCount());
        assertEquals("Live: Ethics Grand Rounds", rowText(root, R.id.rv_Videos, 0, R.id.tv_video_title));

        click(home, R.id.tv_normal_videos);
        SwipyRefreshLayout swipy = root.findViewById(R.id.video_swipyrefreshlayout);
        pull(swipy, SwipyRefreshLayoutDirection.BOTTOM);
        waitFor("second page", () -> screen.videosArray.size() == 11);
        // After page two there are 11 videos and no further page, so the layout allows only top
        // pulls from now on.
        assertEquals(SwipyRefreshLayoutDirection.TOP, swipy.getDirection());
        assertEquals(11, rows(root, R.id.rv_Videos).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_data).getVisibility());

        // A pull on the Live tab keeps showing the live videos.
        click(home, R.id.tv_live_videos);
        pull(swipy, SwipyRefreshLayoutDirection.TOP);
        // A top pull loads page one again, even with the live tab showing, so videosArray drops
        // back from 11 to 10.
        waitFor("first page again", () -> screen.videosArray.size() == 10);
        // The first page has a next one again, so a bottom pull can load it.
        assertEquals(SwipyRefreshLayoutDirection.BOTH, swipy.getDirection());
        assertEquals(1, rows(root, R.id.rv_Videos).getAdapter().getItemCount());
        assertEquals("Live: Ethics Grand Rounds", rowText(root, R.id.rv_Videos, 0, R.id.tv_video_title));
    }

    @Test
    public void detailShowsVideoCommentsAndFavourite() {
        HomeActivity home = logInAsDemo();
        click(home, R.id.ll_videos_onair);
        VideosnOnAirFragment list = waitForScreen(home, VideosnOnAirFragment.class);
        waitFor("videos", () -> list.videosArray.size() == 10);
        // Opens the second video's detail; the row exists only because rows() has laid out the
        // list.
        rows(list.getView(), R.id.rv_Videos).findViewHolderForAdapterPosition(1).itemView.performClick();

        VideoDetailFragment detail = waitForScreen(home, VideoDetailFragment.class);
        View root = detail.getView();
        assertEquals("Consent in Emergency Care", text(root, R.id.tv_video_title_detail));
        assertEquals("How consent works when a patient cannot decide.", text(root, R.id.tv_video_description_detail));
        assertEquals("2024-02-26", text(root, R.id.tv_video_date_detail));
        // The youtube_view child fragment's view is a TextView naming the video, so reading it
        // shows which video was loaded.
        TextView player = (TextView) detail.getChildFragmentManager().findFragmentById(R.id.youtube_view).getView();
        assertEquals("Video: consentER02", player.getText().toString());
        waitFor("comments", () -> detail.commentsArray.size() > 0);
        assertEquals("Very clear examples.", rowText(root, R.id.rvComments_video, 0, R.id.tv_reply_text));

        // An empty comment is refused on the spot; a posted one comes back in the list.
        click(home, R.id.btn_reply_video);
        // An empty comment gets the required error straight away.
        assertEquals("This field is required", String.valueOf(((EditText) root.findViewById(R.id.et_reply_video)).getError()));
        String comment = "Useful case " + System.nanoTime();
        type(home, R.id.et_reply_video, comment);
        click(home, R.id.btn_reply_video);
        // The wait ends once the posted comment is in commentsArray; after that the input is empty
        // and the last row carries the demo user's anonymous name.
        waitFor("posted comment", () -> detail.commentsArray.stream().anyMatch(c -> comment.equals(c.getComment())));
        assertEquals("", text(root, R.id.et_reply_video));
        assertEquals("Owl", rowText(root, R.id.rvComments_video, detail.commentsArray.size() - 1, R.id.tv_reply_username));

        // The toolbar star adds the favourite, a second tap removes it.
        detail.getIbToolbarFav().performClick();
        // The star flips mNormalVideo's IsFavourite text, and favourite("4002") confirms the
        // server stored the same state.
        waitFor("favourite added", () -> "True".equals(detail.mNormalVideo.getIsFavourite()));
        assertEquals(true, favourite("4002"));
        detail.getIbToolbarFav().performClick();
        waitFor("favourite removed", () -> "False".equals(detail.mNormalVideo.getIsFavourite()));
        assertEquals(false, favourite("4002"));

        // Back on the list, the rows are loaded once, not appended to the earlier ones.
        home.onBackPressed();
        VideosnOnAirFragment again = waitForScreen(home, VideosnOnAirFragment.class);
        // The wait allows 10 or more, so a list that appended its reload to the old rows (20)
        // would still end the wait and then fail the exact checks.
        waitFor("videos again", () -> again.videosArray.size() >= 10);
        assertEquals(10, again.videosArray.size());
        assertEquals(10, rows(again.getView(), R.id.rv_Videos).getAdapter().getItemCount());
    }
}
