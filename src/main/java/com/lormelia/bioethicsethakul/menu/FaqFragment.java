/*
 * Renders the FAQ page: the FAQ title becomes an HTML heading above the FAQ detail text in one
 * scrollable text view, while the toolbar keeps the shared about title. Like the other menu pages,
 * it limits the HomeActivity's sliding menu to edge drags.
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

public class FaqFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_faq)
    TextView text_faq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_faq);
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

        // Because the text is parsed as HTML, line breaks in the FAQ resource need markup such as
        // <br> to show.
        text_faq.setText(Html.fromHtml("<h1>" + getString(R.string.lbl_faq_title) + "</h1>\n" + getString(R.string.lbl_faq_detail_text)));
        text_faq.setMovementMethod(new ScrollingMovementMethod());
    }
}
