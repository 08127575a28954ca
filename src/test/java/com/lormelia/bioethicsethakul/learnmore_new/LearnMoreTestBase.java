/*
 * Gives the learn-more tests their navigation: from home to the topic list, from a topic row to
 * its detail, and rows found by the text they show. list lays a RecyclerView out tall enough that
 * every row has a bound holder, which row needs in order to read each one. Steps that send
 * requests end with waitForLoader. isFavourite asks the server directly, so tests check what was
 * stored and not just the star icon.
 */
package com.lormelia.bioethicsethakul.learnmore_new;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.ScreenTestBase;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.home.HomeFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic.LearnMoreTopicFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.LearnMoreTopicDetailFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;


import static org.junit.Assert.fail;

/** Navigation shared by the learn-more tests: home tile, topic rows, pulls and loader waits. */
public abstract class LearnMoreTestBase extends ScreenTestBase {

    /** Topic 3 has 8 articles and 8 documents on the first page of 10 and one more of each on page 2. */
    protected static final String PAGED_TOPIC = "Confidentiality";

    protected static LearnMoreTopicFragment openTopics(HomeActivity home) {
        HomeFragment screen = waitForScreen(home, HomeFragment.class);
        // Clicks the tile through the home fragment's view once home is shown.
        screen.getView().findViewById(R.id.ll_learn_more).performClick();
        LearnMoreTopicFragment topics = waitForScreen(home, LearnMoreTopicFragment.class);
        waitForLoader();
        return topics;
    }

    /** Taps the topic row with that title on the topics screen and waits for both lists. */
    protected static LearnMoreTopicDetailFragment openTopic(HomeActivity home, String title) {
        LearnMoreTopicFragment topics = waitForScreen(home, LearnMoreTopicFragment.class);
        // The topic is found by its title text, so the topics list must already be loaded, which
        // openTopics waits for.
        row(list(topics, R.id.rv_topic_list), R.id.tv_topic_title, title).performClick();
        LearnMoreTopicDetailFragment detail = waitForScreen(home, LearnMoreTopicDetailFragment.class);
        waitForLoader();
        return detail;
    }

    /** The laid-out list, tall enough to hold every row. */
    protected static RecyclerView list(Fragment screen, int id) {
        idle();
        RecyclerView rv = screen.getView().findViewById(id);
        // An exact height of 20000 pixels lets every row of these lists be laid out at once, so
        // findViewHolderForAdapterPosition finds any position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    protected static int count(Fragment screen, int id) {
        // Lays the list out before counting, then reads the adapter's count.
        return list(screen, id).getAdapter().getItemCount();
    }

    /** The row whose text view shows that text. */
    protected static View row(RecyclerView rv, int textId, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A holder exists for every position because list laid out the whole list.
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(text(item, textId))) return item;
        }
        // Fails the test when no row matches; the return after it is there only for the compiler.
        fail("no row " + text);
        return null;
    }

    /** Pulls the screen's list from the top or the bottom and waits for the answers. */
    protected static void pull(Fragment screen, SwipyRefreshLayoutDirection direction) {
        pull((SwipyRefreshLayout) screen.getView().findViewById(R.id.swipyrefreshlayout), direction);
        waitForLoader();
    }

    /** Whether the demo user has a favourite of that kind on that item. */
    protected static boolean isFavourite(String kind, String itemId) {
        // PageSize=1000 asks for all of the demo user's favourites in one answer.
        JsonObject all = stand("Favrourite/GetAllFavrourites", "EmailID=" + DEMO_EMAIL + "&PageSize=1000");
        for (JsonElement e : all.getAsJsonArray("FavouritesDetail")) {
            JsonObject f = e.getAsJsonObject();
            // Kind and id are both compared as strings, for example "Article" and "2003".
            if (f.get("TypeOfFavourite").getAsString().equals(kind) && f.get("ItemID").getAsString().equals(itemId)) return true;
        }
        return false;
    }
}
