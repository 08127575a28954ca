/*
 * Drives the Learn More topic list as the demo user. It checks that three topics are listed with
 * Informed Consent first, and that tapping Research Ethics opens a detail fragment whose arguments
 * carry id "2". It then goes back and pulls from the bottom, checking each time that the list
 * still holds three rows and is not doubled. Last, it checks that a pull made offline leaves no
 * spinner running.
 */
package com.lormelia.bioethicsethakul.learnmore_new.topic;

import android.support.v7.widget.RecyclerView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.LearnMoreTestBase;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.LearnMoreTopicDetailFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LearnMoreTopicTest extends LearnMoreTestBase {

    @Test
    public void listsTopicsOnceAndATapOpensItsDetail() {
        HomeActivity home = logInAsDemo();
        LearnMoreTopicFragment topics = openTopics(home);
        RecyclerView rv = list(topics, R.id.rv_topic_list);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Informed Consent", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_topic_title));

        LearnMoreTopicDetailFragment detail = openTopic(home, "Research Ethics");
        assertEquals("2", detail.getArguments().getString("id"));

        // Back from the detail builds the topics view again: each topic is still listed once.
        home.onBackPressed();
        // Going back builds a new fragment, so the reference is fetched again. The loader wait
        // lets the rebuilt list fill before it is counted.
        topics = waitForScreen(home, LearnMoreTopicFragment.class);
        waitForLoader();
        assertEquals(3, count(topics, R.id.rv_topic_list));

        // A pull from the bottom lists the topics once as well; offline, a pull stops its spinner.
        pull(topics, SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals(3, count(topics, R.id.rv_topic_list));
        offline(home);
        assertFalse(spinsAfterPull(topics.swipyRefreshLayout));
    }
}
