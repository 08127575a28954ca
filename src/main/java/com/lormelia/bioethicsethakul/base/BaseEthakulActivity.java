/*
 * Base activity that binds views with ButterKnife, runs a fixed four-step setup sequence, and
 * wires a shared toolbar whose back button triggers normal back navigation. Subclasses fill in the
 * empty hooks and must call initToolBar with their layout's Toolbar before using the title and
 * show helpers. It also acts as a network response listener whose callbacks do nothing unless
 * overridden.
 */
package com.lormelia.bioethicsethakul.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.baselayer.activity.BaseActivity;

public class BaseEthakulActivity extends BaseActivity implements CustomActivityResponseListener {
    /**
     * Toolbar widgets stay null until initToolBar looks them up inside the given toolbar.
     */
    ImageButton ibToolbarBack;
    ImageButton ibToolbarMenu;
    ImageButton ibToolbarSettings, ibToolbarFav;
    TextView tvToolbarTitle, tvToolbarCity;


    @Override
    public void setUpActivity() {
        // Views are bound first, so the later object, network and listener hooks can use the bound
        // fields.
        initViews();
        initObjects();
        initNetworkCalls();
        initListenerOrAdapter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initObjects() {

    }

    @Override
    public void initNetworkCalls() {

    }

    @Override
    public void initListenerOrAdapter() {

    }


    /**
     * The toolbar must contain all six ids, because the back button gets its click listener right
     * away.
     */
    protected void initToolBar(Toolbar toolbar) {
        tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        tvToolbarCity = toolbar.findViewById(R.id.toolbar_city);
        ibToolbarBack = toolbar.findViewById(R.id.toolbar_back);
        ibToolbarMenu = toolbar.findViewById(R.id.toolbar_menu);
        ibToolbarSettings = toolbar.findViewById(R.id.toolbar_settings);
        ibToolbarFav = toolbar.findViewById(R.id.toolbar_fav);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setToolbarTitle(String title) {
        // Only the title is null-checked, so calling this before initToolBar does nothing instead
        // of throwing.
        if (tvToolbarTitle != null)
            tvToolbarTitle.setText(title);
    }

    public void showBackButton(boolean isShow) {
        // Hiding uses INVISIBLE, so the button keeps its space in the layout; the field has no
        // null check, so initToolBar must have run first.
        if (isShow)
            ibToolbarBack.setVisibility(View.VISIBLE);
        else
            ibToolbarBack.setVisibility(View.INVISIBLE);
    }

    public void showMenuButton(boolean isShow) {
        if (isShow)
            ibToolbarMenu.setVisibility(View.VISIBLE);
        else
            ibToolbarMenu.setVisibility(View.INVISIBLE);
    }

    public void showSettingsButton(boolean isShow) {
        if (isShow)
            ibToolbarSettings.setVisibility(View.VISIBLE);
        else
            ibToolbarSettings.setVisibility(View.INVISIBLE);
    }

    public ImageButton getIbToolbarMenu() {
        return ibToolbarMenu;
    }

    public TextView getTvToolbarCity() {
        return tvToolbarCity;
    }

    public ImageButton getToolbarFav() {
        return ibToolbarFav;
    }

    /**
     * Empty defaults let subclasses override only the callbacks they need.
     */
    @Override
    public void onResponse(CustomActivityResponse object) {

    }

    @Override
    public void onException(Exception exception) {

    }
}
