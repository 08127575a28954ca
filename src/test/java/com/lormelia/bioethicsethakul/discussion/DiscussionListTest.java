/*
 * Checks the discussion list and category screens against the stub server. Covered are listing,
 * paging with bottom and top pulls, the date-range filter dialog, rebuilding the view on return,
 * and opening a category. Tests add rows through postDiscussion before logging in, so the list
 * loaded at login already holds them. Random titles keep each test's rows apart on the shared
 * server.
 */
package com.lormelia.bioethicsethakul.discussion;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lormelia.bioethicsethakul.DiscussionDetails;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.add_discussion.AddDiscussionFragment;
import com.lormelia.bioethicsethakul.discussiondetail.DiscussionDetailFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.utilitylayer.date.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DiscussionListTest extends DiscussionTestBase {

    /**
     * Topics in the order held by the list's rows, used to compare pages and to find posted
     * titles.
     */
    private static List<String> topics(DiscussionListFragment list) {
        List<String> out = new ArrayList<>();
        for (DiscussionDetails d : rows(list)) out.add(d.getTopic());
        return out;
    }

    @Test
    public void homeTileListsDiscussionsOfAllCategories() {
        String a = "Triage " + UUID.randomUUID(), b = "Vaccines " + UUID.randomUUID();
        // The second argument is the category id; 1 and 3 put the two posts in different
        // categories.
        postDiscussion(a, "1", null);
        postDiscussion(b, "3", null);
        DiscussionListFragment list = openList(logInAsDemo());
        assertTrue(topics(list).contains(a) && topics(list).contains(b));
        View row = row(list.rvDiscussion, indexOf(list, b));
        assertEquals(b, text(row, R.id.tv_discussion_title));
        assertEquals("About " + b, text(row, R.id.tv_discussion_description));
        assertEquals(rows(list).get(indexOf(list, b)).getDate(), text(row, R.id.tv_discussion_date));
        assertEquals("0 replies", text(row, R.id.tv_reply_count));
        assertEquals(View.GONE, list.tv_no_data.getVisibility());
    }

    @Test
    public void bottomPullsLoadPagesUntilTheLastAndTopPullStartsAgain() {
        String prefix = "Paging " + UUID.randomUUID() + " ";
        // Eleven posts are one more than a page of ten, so at least two pages exist.
        for (int i = 0; i < 11; i++) postDiscussion(prefix + i, "2", null);
        DiscussionListFragment list = openList(logInAsDemo());
        assertEquals(10, rows(list).size());
        // BOTH while more pages remain; the list switches to TOP once the last page is loaded,
        // which ends the loop.
        assertEquals(SwipyRefreshLayoutDirection.BOTH, list.swipyRefreshLayout.getDirection());
        for (int pages = 1; list.swipyRefreshLayout.getDirection() != SwipyRefreshLayoutDirection.TOP; pages++) {
            assertTrue("too many pages", pages < 50);
            pull(list, SwipyRefreshLayoutDirection.BOTTOM);
            // After each page, the adapter and the list's rows must have the same size.
            assertEquals(list.rvDiscussion.getAdapter().getItemCount(), rows(list).size());
        }
        Set<String> ids = new HashSet<>();
        for (DiscussionDetails d : rows(list)) ids.add(d.getDiscussionID());
        // Every id appears once: no page may repeat rows already shown.
        assertEquals(rows(list).size(), ids.size());
        for (int i = 0; i < 11; i++) assertTrue(topics(list).contains(prefix + i));
        // Rows the server holds before any test posts must also be reached by paging.
        assertTrue(topics(list).contains("Consent from minors"));
        assertTrue(topics(list).contains("Placebo-controlled trials"));

        pull(list, SwipyRefreshLayoutDirection.TOP);
        // A top pull starts over at one page of ten, dropping the pages loaded below.
        assertEquals(10, list.rvDiscussion.getAdapter().getItemCount());
        // The newest post comes first, so the last of the eleven heads the page.
        assertEquals(prefix + 10, rows(list).get(0).getTopic());
        assertEquals(SwipyRefreshLayoutDirection.BOTH, list.swipyRefreshLayout.getDirection());

        // Offline, a pull shows the network dialog and stops its spinner.
        offline(list.getActivity());
        assertFalse(spinsAfterPull(list.swipyRefreshLayout));
    }

    /** Picks a date in the picker that a tap on the field opens; returns that picker. */
    private static DatePickerDialog pick(Dialog filter, int field, int year, int month, int day) {
        filter.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A year of 0 only opens the picker and returns it unchanged, so its limits can be read.
        if (year > 0) {
            picker.updateDate(year, month, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        return picker;
    }

    private static Dialog openFilter(DiscussionListFragment list) {
        list.getView().findViewById(R.id.toolbar_filter).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog filter, int button) {
        filter.findViewById(button).performClick();
        waitLoaded("filtered discussions");
    }

    @Test
    public void filterNarrowsToDateRangeResetClearsAndEmptyShowsNoData() {
        DiscussionListFragment list = openList(logInAsDemo());
        int all = rows(list).size();
        Dialog filter = openFilter(list);
        // Picker months are zero-based, so 2024, 1, 1 shows as 2024-02-01.
        pick(filter, R.id.tv_start_date, 2024, 1, 1);
        assertEquals("2024-02-01", text(filter.getWindow().getDecorView(), R.id.tv_start_date));
        DatePickerDialog to = pick(filter, R.id.tv_end_date, 2024, 1, 28);
        // The end picker cannot go earlier than the chosen start date.
        assertEquals(DateUtils.getDateFromStringyyyyMMdd("2024-02-01").getTime(), to.getDatePicker().getMinDate());
        DatePickerDialog from = pick(filter, R.id.tv_start_date, 0, 0, 0);
        // After an end date is chosen, reopening the start picker caps it at that date.
        assertEquals(DateUtils.getDateFromStringyyyyMMdd("2024-02-28").getTime(), from.getDatePicker().getMaxDate());
        // The start picker was opened without choosing, so it is dismissed before submitting.
        from.dismiss();
        press(filter, R.id.btn_submit);
        // Only one row in the store falls within February 2024.
        assertEquals(List.of("Placebo-controlled trials"), topics(list));
        assertEquals(1, list.rvDiscussion.getAdapter().getItemCount());

        filter = openFilter(list);
        // The dialog keeps the chosen dates when reopened.
        assertEquals("2024-02-28", text(filter.getWindow().getDecorView(), R.id.tv_end_date));
        press(filter, R.id.btn_reset);
        // Reset removes the range and brings back the full list counted before filtering.
        assertEquals(all, rows(list).size());
        // Reset also clears the dates shown the next time the dialog opens.
        assertEquals("", text(openFilter(list).getWindow().getDecorView(), R.id.tv_start_date));

        // The openFilter call above left the dialog open, so it is reused as the newest dialog.
        filter = ShadowDialog.getLatestDialog();
        pick(filter, R.id.tv_start_date, 2000, 0, 1);
        pick(filter, R.id.tv_end_date, 2000, 0, 2);
        press(filter, R.id.btn_submit);
        // A range with no rows empties the adapter and shows the no-data text.
        assertEquals(0, list.rvDiscussion.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.tv_no_data.getVisibility());
    }

    @Test
    public void rebuiltViewShowsTheFirstPageOnce() {
        // More than a page of posts, so a first page duplicated on return would show as extra
        // rows.
        for (int i = 0; i < 11; i++) postDiscussion("Rebuild " + UUID.randomUUID(), "1", null);
        HomeActivity home = logInAsDemo();
        DiscussionListFragment list = openList(home);
        List<String> first = topics(list);
        row(list.rvDiscussion, 0).performClick();
        waitForScreen(home, DiscussionDetailFragment.class);
        waitLoaded("replies");
        // Going back rebuilds the list's view; the same first page must appear once, not appended
        // to the old rows.
        home.onBackPressed();
        waitForScreen(home, DiscussionListFragment.class);
        waitLoaded("discussions again");
        assertEquals(first, topics(list));
        assertEquals(first.size(), list.rvDiscussion.getAdapter().getItemCount());

        list.fabDiscussion.performClick();
        waitForScreen(home, AddDiscussionFragment.class);
        home.onBackPressed();
        waitForScreen(home, DiscussionListFragment.class);
        waitLoaded("discussions after add screen");
        assertEquals(first, topics(list));
    }

    @Test
    public void categoryGridListsCategoriesAndOpensOnesDiscussions() {
        String mine = "Outbreak " + UUID.randomUUID(), other = "Bedside " + UUID.randomUUID();
        postDiscussion(mine, "3", null);
        postDiscussion(other, "1", null);
        HomeActivity home = logInAsDemo();
        waitForScreen(home, com.lormelia.bioethicsethakul.home.HomeFragment.class);
        // Opens the category grid directly on the stack, after the home fragment is showing.
        home.switchContentWithStack(new DiscussionCategoryFragment());
        DiscussionCategoryFragment grid = waitForScreen(home, DiscussionCategoryFragment.class);
        waitLoaded("categories");
        // Three categories are held by the server at this point.
        assertEquals(3, grid.rvDiscussionCategory.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(text(row(grid.rvDiscussionCategory, i), R.id.tv_category_title));
        assertEquals(List.of("Clinical Ethics", "Research Ethics", "Public Health Ethics"), titles);

        // Position 2 is Public Health Ethics, the category the post with id 3 went to.
        row(grid.rvDiscussionCategory, 2).performClick();
        DiscussionListFragment list = waitForScreen(home, DiscussionListFragment.class);
        waitLoaded("category discussions");
        assertTrue(topics(list).contains(mine));
        // The post in category 1 must not appear in this category's list.
        assertTrue(!topics(list).contains(other));
        for (DiscussionDetails d : rows(list)) assertEquals("Public Health Ethics", d.getCategory());
    }

    @Test
    public void categoryPullShowsNewCategoriesAndAlwaysStopsItsSpinner() {
        HomeActivity home = logInAsDemo();
        waitForScreen(home, com.lormelia.bioethicsethakul.home.HomeFragment.class);
        home.switchContentWithStack(new DiscussionCategoryFragment());
        DiscussionCategoryFragment grid = waitForScreen(home, DiscussionCategoryFragment.class);
        waitLoaded("categories");
        JsonObject added = new JsonObject();
        added.addProperty("ID", "4");
        added.addProperty("Title", "End of Life Care");
        // Adds a fourth category straight into the server's own list; the finally block removes it
        // so other tests still see three.
        stored("categories").add(added);
        try {
            pull(grid.swipyRefreshLayout, SwipyRefreshLayoutDirection.TOP);
            waitLoaded("categories again");
        } finally {
            stored("categories").remove(added);
        }
        assertEquals(4, grid.rvDiscussionCategory.getAdapter().getItemCount());
        assertEquals("End of Life Care", text(row(grid.rvDiscussionCategory, 3), R.id.tv_category_title));

        // onException must stop a spinner that was on, whatever the failure.
        grid.swipyRefreshLayout.setRefreshing(true);
        grid.onException(new java.io.IOException("no answer"));
        assertFalse(grid.swipyRefreshLayout.isRefreshing());
        offline(home);
        assertFalse(spinsAfterPull(grid.swipyRefreshLayout));
    }
}
