/*
 * Sets up a screen that shows a fixed course page in an embedded WebView under a toolbar with only
 * a back button. While this screen is shown, it also limits the home activity's sliding menu so
 * that swipes open it only from the screen edge.
 */
package com.lormelia.bioethicsethakul.learn_more;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class LearnMoreFragment extends BaseEthakulFragment {


    @BindView(R.id.web_Main)
    WebView web_Main;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_learnmore);
        return mView;

    }


    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_learn_more_title));
        showBackButton(true);
        showMenuButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // The address is hard-coded and loaded again each time initViews runs; the WebView fetches
        // it itself, with no connectivity check made here.
        web_Main.loadUrl(
                "https://learning.example/course/view.php?id=1043");

    }

}
