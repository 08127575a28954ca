/*
 * Hosts the main screens inside a left sliding menu. onCreate marks the window secure and sets the
 * layout. It then builds the menu, placing HomeFragment in the content frame and MenuFragment in
 * the menu frame. Fragments cast their host to this class to swap the content frame through the
 * switch methods, with or without a back stack entry, and to change slideMenu's touch mode. Back
 * is intercepted while a learn-more document or article detail with a post quiz is shown.
 */
package com.lormelia.bioethicsethakul.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.document_detail.LearnMoreDocumentDetailFragment;
import com.lormelia.bioethicsethakul.menu.MenuFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class HomeActivity extends BaseEthakulActivity {

    /**
     * Public so hosted fragments can change its touch mode, as FavoritesFragment and HomeFragment
     * do.
     */
    public SlidingMenu slideMenu;
    public MenuFragment menuFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_home);
        setUpActivity();
        setUpSlidingMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setUpSlidingMenu() {
        slideMenu = new SlidingMenu(this);
        // Touches are discarded while another window covers this view.
        slideMenu.setFilterTouchesWhenObscured(true);
        slideMenu.setMode(SlidingMenu.LEFT);
        // The menu opens by swiping only from the screen edge margin.
        slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slideMenu.setShadowWidthRes(R.dimen.shadow_width);
        slideMenu.setShadowDrawable(R.drawable.shadow);
        slideMenu.setBehindWidthRes(R.dimen.slidingmenu_offset);
        slideMenu.setFadeDegree(0f);
        slideMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slideMenu.setMenu(R.layout.home_menu_frame);
        slideMenu.setContent(R.layout.home_content);
        menuFrag = new MenuFragment();
        // These two placements skip the back stack, so Back does not undo them into an empty
        // frame.
        switchScreenWithoutStack(new HomeFragment(), R.id.content_frame);
        switchScreenWithoutStack(menuFrag, R.id.menu_frame);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
    }

    public void switchMenu(Fragment frag) {
        switchScreenWithoutStack(frag, R.id.menu_frame);
    }

    public void switchContentWithStack(Fragment frag) {
        // The four animations cover entering and leaving, plus the reverse pair used when Back
        // pops this entry to return to the previous content.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.content_frame, frag).addToBackStack(null).commit();
    }

    public void switchContentWithOutStack(Fragment frag) {
        switchScreenWithoutStack(frag, R.id.content_frame);
    }

    public void switchScreen(Fragment frag, int containerID) {
        getSupportFragmentManager()
                .beginTransaction().replace(containerID, frag)
                .addToBackStack(null).commit();
    }

    public void switchScreenWithoutStack(Fragment frag, int containerID) {
        getSupportFragmentManager()
                .beginTransaction().replace(containerID, frag)
                .commit();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns null when the frame is empty. instanceof is then false, so Back
        // falls through to the default.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LearnMoreDocumentDetailFragment) {
            LearnMoreDocumentDetailFragment frag = (LearnMoreDocumentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // With a post quiz pending, Back shows the quiz dialog and stays on the screen instead
            // of popping it.
            if (frag.hasPostQuiz()) {
                frag.showPostQuizDialog();

            } else {
                super.onBackPressed();
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LearnMoreArticleDetailFragment) {
            LearnMoreArticleDetailFragment frag = (LearnMoreArticleDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (frag.hasPostQuiz()) {
                frag.showPostQuizDialog();

            } else {
                super.onBackPressed();
            }

        } else {

            super.onBackPressed();
        }


    }
}
