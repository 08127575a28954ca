/*
 * Checks that each home tile and the settings button open their screen, and that the discussion
 * tile, when offline, shows the network dialog without leaving home. The open helper always starts
 * from and returns to the home fragment, so its calls in the first test do not depend on one
 * another.
 */
package com.lormelia.bioethicsethakul.home;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.discussion.DiscussionListFragment;
import com.lormelia.bioethicsethakul.favorites.FavoritesFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic.LearnMoreTopicFragment;
import com.lormelia.bioethicsethakul.mastersearch.MasterSearch;
import com.lormelia.bioethicsethakul.settings.SettingsFragment;
import com.lormelia.bioethicsethakul.videosonair.VideosnOnAirFragment;
import com.lormelia.bioethicsethakul.writetous.WriteToUsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class HomeTilesTest extends ScreenTestBase {

    @Test
    public void eachTileAndTheSettingsButtonOpenTheirScreen() {
        HomeActivity home = logInAsDemo();
        open(home, R.id.ll_discussion_board, DiscussionListFragment.class);
        open(home, R.id.ll_learn_more, LearnMoreTopicFragment.class);
        open(home, R.id.ll_videos_onair, VideosnOnAirFragment.class);
        open(home, R.id.ll_favorites, FavoritesFragment.class);
        open(home, R.id.ll_master_search, MasterSearch.class);
        open(home, R.id.ll_write_to_us, WriteToUsFragment.class);
        open(home, R.id.toolbar_settings, SettingsFragment.class);
    }

    @Test
    public void offlineTheDiscussionTileShowsTheNetworkDialogAndStaysHome() {
        HomeActivity home = logInAsDemo();
        offline(home);
        HomeFragment screen = waitForScreen(home, HomeFragment.class);
        click(home, R.id.ll_discussion_board);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message must be the app's no-network string.
        assertEquals(screen.getString(R.string.no_network_access), shadowOf(dialog).getMessage().toString());
        // The same HomeFragment instance is still shown, so no screen was pushed.
        assertSame(screen, content(home));
    }

    /** Clicks a view of the home screen, waits for the screen it opens and its answers, then goes back home. */
    private static void open(HomeActivity home, int id, Class<? extends Fragment> screen) {
        // The id is looked up inside the home fragment's view, so the settings button must be part
        // of that view too.
        waitForScreen(home, HomeFragment.class).getView().findViewById(id).performClick();
        waitForScreen(home, screen);
        // Waits for the opened screen's requests before going back.
        waitForLoader();
        home.onBackPressed();
        // Waiting for home here makes the next call start from the home screen.
        waitForScreen(home, HomeFragment.class);
    }
}
