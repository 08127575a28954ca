/*
 * Displays the about page under the shared about title, with the menu button shown and no back
 * button. Its single text view gets a heading from lbl_about_bfa_menu above the detail text,
 * parsed as HTML. Casting the host to HomeActivity switches its sliding menu to margin touch mode.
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

public class AboutbfaFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_aboutbfa)
    TextView text_aboutbfa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_aboutbfa);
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

        text_aboutbfa.setText(Html.fromHtml("<h1>" + getString(R.string.lbl_about_bfa_menu) + "</h1>\n" + getString(R.string.lbl_about_bfa_detail_text)));
        // The TextView scrolls itself, so long detail text stays reachable without an outer scroll
        // container.
        text_aboutbfa.setMovementMethod(new ScrollingMovementMethod());
    }
}
