/*
 * Checks the side menu of the home activity. Each of its five rows opens the page at the same
 * index in pages, closes the menu frame, and marks only its own row's icon as selected. The three
 * text pages must start with their heading string and a line break, and end with their detail
 * string rendered from HTML. openRow drives every step through the shown page's toolbar menu
 * button, so each call starts from whatever page the last one left.
 */
package com.lormelia.bioethicsethakul.menu;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.user_quiz.UserQuizFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SideMenuTest extends ScreenTestBase {

    @Test
    public void menuRowsOpenTheirPageCloseTheMenuAndHighlightTheRow() {
        HomeActivity home = logInAsDemo();
        Class<?>[] pages = {HomeFragment.class, AboutbfaFragment.class, AboutFacilitator.class,
                UserQuizFragment.class, FaqFragment.class};
        // Rows are visited 1 to 4, then 0, so Home is opened last, from another page. Each pick
        // therefore changes both the page and the highlight.
        for (int row : new int[]{1, 2, 3, 4, 0}) {
            Fragment page = openRow(home, row);
            assertEquals(pages[row], page.getClass());
            assertFalse("menu closed", home.findViewById(R.id.menu_frame).isShown());
            RecyclerView rv = rows(home);
            for (int i = 0; i < 5; i++) {
                View icon = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_menu_iv_profilename);
                // Exactly one of the five icons is selected. For row 3, only i == 3 may report
                // isSelected.
                assertEquals("row " + i + " highlighted", i == row, icon.isSelected());
            }
        }
    }

    @Test
    public void textPagesShowTheirHeadingAndText() {
        HomeActivity home = logInAsDemo();
        checkText(openRow(home, 1), R.id.text_aboutbfa, R.string.lbl_about_bfa_menu, R.string.lbl_about_bfa_detail_text);
        checkText(openRow(home, 2), R.id.text_facilitators, R.string.lbl_about_facilitators_title,
                R.string.lbl_about_facilitators_detail_text);
        checkText(openRow(home, 4), R.id.text_faq, R.string.lbl_faq_title, R.string.lbl_faq_detail_text);
    }

    private static void checkText(Fragment page, int textId, int heading, int detail) {
        String shown = text(page.getView(), textId);
        // The heading must be followed by a newline. The detail string is passed through
        // Html.fromHtml to drop its markup, and both sides are trimmed so outer whitespace does
        // not count.
        assertTrue(shown, shown.startsWith(page.getString(heading) + "\n"));
        String body = Html.fromHtml(page.getString(detail)).toString().trim();
        assertTrue(shown, shown.trim().endsWith(body));
    }

    private static RecyclerView rows(HomeActivity home) {
        RecyclerView rv = home.menuFrag.getView().findViewById(R.id.rv_menu);
        // Measuring and laying out the menu list creates its row holders for
        // findViewHolderForAdapterPosition.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Opens the side menu with the shown screen's menu button and taps the given row. */
    private static Fragment openRow(HomeActivity home, int row) {
        content(home).getView().findViewById(R.id.toolbar_menu).performClick();
        // The menu must be open before a row is tapped. idle() lets the page change finish before
        // content() reads the new page.
        assertTrue("menu open", home.findViewById(R.id.menu_frame).isShown());
        rows(home).findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        return content(home);
    }
}
