/*
 * Checks the discussion detail screen end to end: a discussion is posted to the server, the demo
 * user opens it from the list, and the test reads its header fields, posts a reply, opens the
 * attached image and toggles the favourite star. Each test gives its topic a random UUID suffix so
 * it finds its own row among discussions left by other runs. The favourite test goes back to the
 * list after each toggle to check that the list row picked up the change.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.discussion.DiscussionListFragment;
import com.lormelia.bioethicsethakul.discussion.DiscussionTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class DiscussionDetailTest extends DiscussionTestBase {

    /** A 2x2 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    private static DiscussionDetailFragment open(HomeActivity home, DiscussionListFragment list, String topic) {
        // Lays out the row at the topic's index and clicks it, then waits for the detail screen
        // and for the replies request.
        row((RecyclerView) list.getView().findViewById(R.id.rv_discussion_list), indexOf(list, topic)).performClick();
        DiscussionDetailFragment detail = waitForScreen(home, DiscussionDetailFragment.class);
        waitLoaded("replies");
        return detail;
    }

    @Test
    public void detailShowsDiscussionRepliesAndImage() {
        String topic = "Organ allocation " + UUID.randomUUID();
        // Category "2" is expected to show as "Research Ethics" below.
        postDiscussion(topic, "2", PNG);
        HomeActivity home = logInAsDemo();
        DiscussionListFragment list = openList(home);
        // The date is taken from the list row, so the detail is only checked to match the list and
        // not any fixed format.
        String date = rows(list).get(indexOf(list, topic)).getDate();
        View screen = open(home, list, topic).getView();
        assertEquals("Research Ethics", text(screen, R.id.tv_discussion_category));
        assertEquals("Heron", text(screen, R.id.tv_discussion_posted_by));
        assertEquals(topic, text(screen, R.id.tv_discussion_title));
        assertEquals(date, text(screen, R.id.tv_discussion_date));
        assertEquals("About " + topic, text(screen, R.id.tv_discussion_description));
        // With no replies yet, the no-data label shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());

        EditText reply = screen.findViewById(R.id.et_reply);
        // An empty reply only sets the field error, so no request is waited for here.
        screen.findViewById(R.id.btn_reply).performClick();
        assertEquals("This field is required", String.valueOf(reply.getError()));
        reply.setText("Need-based first");
        screen.findViewById(R.id.btn_reply).performClick();
        // Waits for the adapter to hold the one new reply and then for the loader, before the row
        // is laid out and read.
        waitFor("reply list", () -> ((RecyclerView) screen.findViewById(R.id.rv_replies)).getAdapter().getItemCount() == 1);
        waitLoaded("replies again");
        View row = row(screen.findViewById(R.id.rv_replies), 0);
        assertEquals("Need-based first", text(row, R.id.tv_reply_text));
        // A sent reply clears the input and hides the no-data label.
        assertEquals("", reply.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());

        screen.findViewById(R.id.tv_discussion_view_image).performClick();
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        assertNotNull(image.getDrawable());
        // A width of 2 matches the posted 2x2 image, so the dialog must show the attached bytes
        // decoded.
        assertEquals(2, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    private static Drawable.ConstantState star(View screen) {
        // Drawables loaded from the same resource share one ConstantState, so comparing states
        // with assertSame tells which star icon is set.
        return ((ImageButton) screen.findViewById(R.id.toolbar_fav)).getDrawable().getConstantState();
    }

    @Test
    public void starAddsAndRemovesTheFavourite() {
        String topic = "Surrogates " + UUID.randomUUID();
        // No image is posted, because this test only needs the row.
        postDiscussion(topic, "1", null);
        HomeActivity home = logInAsDemo();
        Drawable.ConstantState filled = ContextCompat.getDrawable(home, R.drawable.ic_fav).getConstantState();
        Drawable.ConstantState empty = ContextCompat.getDrawable(home, R.drawable.favstar).getConstantState();
        DiscussionListFragment list = openList(home);
        View screen = open(home, list, topic).getView();
        assertSame(empty, star(screen));
        screen.findViewById(R.id.toolbar_fav).performClick();
        waitLoaded("favourite");
        assertSame(filled, star(screen));

        // Going back reloads the list, and the row's IsFavourite text is read from that new answer
        // as "True" or "False".
        home.onBackPressed();
        waitLoaded("discussions");
        assertEquals("True", rows(list).get(indexOf(list, topic)).getIsFavourite());
        screen = open(home, list, topic).getView();
        assertSame(filled, star(screen));
        screen.findViewById(R.id.toolbar_fav).performClick();
        waitLoaded("unfavourite");
        assertSame(empty, star(screen));
        home.onBackPressed();
        waitLoaded("discussions");
        assertEquals("False", rows(list).get(indexOf(list, topic)).getIsFavourite());
    }
}
