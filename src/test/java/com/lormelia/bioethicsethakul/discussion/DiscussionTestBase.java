/*
 * Gives the discussion tests their shared steps: opening the discussion list from home, finding
 * rows by topic, pulling the list, laying out one row so it can be read or clicked, and posting a
 * discussion straight to the server over HTTP. The wait helpers treat a hidden or absent latest
 * dialog as the sign that a request has been answered. Because of that, every step that sends a
 * request ends with waitLoaded before the caller reads the screen.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelia.bioethicsethakul.DiscussionDetails;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Helpers shared by the discussion board tests. */
public abstract class DiscussionTestBase extends ScreenTestBase {

    /** Waits until the app's loader (the latest dialog) has been hidden by an answer. */
    protected static void waitLoaded(String what) {
        // The condition also holds when no dialog has been created yet, so a call made before any
        // request has started passes at once.
        waitFor(what, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** Taps the home tile and waits for the first page of all discussions. */
    protected static DiscussionListFragment openList(HomeActivity home) {
        waitForScreen(home, HomeFragment.class);
        click(home, R.id.ll_discussion_board);
        DiscussionListFragment list = waitForScreen(home, DiscussionListFragment.class);
        waitLoaded("discussions");
        return list;
    }

    /**
     * Returns the fragment's own list object, not a copy, so rows read after a later reload see
     * the new contents.
     */
    protected static List<DiscussionDetails> rows(DiscussionListFragment list) {
        return list.discussionsList;
    }

    /**
     * Scans in list order and returns the first matching position, or -1 when no row has that
     * topic.
     */
    protected static int indexOf(DiscussionListFragment list, String topic) {
        for (int i = 0; i < list.discussionsList.size(); i++) {
            if (topic.equals(list.discussionsList.get(i).getTopic())) return i;
        }
        return -1;
    }

    /** Pulls the list and waits for the answer. */
    protected static void pull(DiscussionListFragment list, SwipyRefreshLayoutDirection direction) {
        pull(list.swipyRefreshLayout, direction);
        waitLoaded("pull " + direction);
    }

    /** The row view at the position, laid out as on a 1080x1920 screen. */
    protected static View row(RecyclerView rv, int position) {
        // Scrolling first brings the position into range, and measuring and laying out then bind
        // its holder; without them findViewHolderForAdapterPosition would have nothing to return.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Stores a discussion in the stand-in directly, as another user would; returns its id. */
    protected static String postDiscussion(String topic, String categoryId, String imageBase64) {
        // ImageByte is the JSON null when no image is given, and otherwise a one-element array
        // holding the base64 text. Topic and category are inserted as they are, so they must not
        // contain quotes.
        String body = "{\"Topic\":\"" + topic + "\",\"Body\":\"About " + topic + "\",\"IdOfCategory\":\""
                + categoryId + "\",\"StartedBy\":\"Heron\",\"EmailID\":\"heron@example.com\",\"ImageByte\":"
                + (imageBase64 == null ? "null" : "[\"" + imageBase64 + "\"]") + "}";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.getBaseUrl()
                    + "DiscussionBoard/CreateNewDiscussion").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The whole answer is the assertion message, so a failed create shows what came back.
            assertEquals(answer, true, answer.contains("\"StatusId\":\"1\""));
            // Keeps only the digits after DiscussionID; with no match, replaceAll leaves the
            // answer unchanged and that whole text is returned.
            return answer.replaceAll(".*\"DiscussionID\":\"(\\d+)\".*", "$1");
        } catch (java.io.IOException e) {
            // Wraps the checked exception so test methods need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
