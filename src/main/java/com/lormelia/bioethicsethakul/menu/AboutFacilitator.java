/*
 * Shows the facilitators page: a toolbar with the shared about title and a menu button, and one
 * text view filled with an HTML heading and body from string resources. initViews sets the host's
 * sliding menu to open only by dragging from the screen edge, so the host must be a HomeActivity
 * or the cast throws ClassCastException.
 */
package com.lormelia.bioethicsethakul.menu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class AboutFacilitator extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_facilitators)
    TextView text_facilitators;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_aboutfacilitators);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_about_title));
        showBackButton(false);
        showMenuButton(true);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        // Html.fromHtml turns the title into a heading; the newline is plain whitespace in HTML,
        // and markup inside the detail resource is rendered too.
        text_facilitators.setText(Html.fromHtml("<h1>" + getString(R.string.lbl_about_facilitators_title) + "</h1>\n" + getString(R.string.lbl_about_facilitators_detail_text)));
        text_facilitators.setMovementMethod(new ScrollingMovementMethod());
    }
}
