/*
 * Base fragment that looks up a shared toolbar, wires its back, menu and settings buttons, and
 * offers show/hide helpers and getters for the toolbar widgets. Menu and settings clicks cast the
 * host activity to HomeActivity, either toggling its sliding menu or pushing a SettingsFragment
 * onto its stack, so subclasses that call initToolBar must be hosted there. It also implements the
 * network response listener with empty callbacks and provides an uppercase MD5 hex helper.
 */
package com.lormelia.bioethicsethakul.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network.Webservice;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.lormelia.bioethicsethakul.settings.SettingsFragment;
import com.baselayer.fragment.BaseFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BaseEthakulFragment extends BaseFragment implements CustomActivityResponseListener {
    ImageButton ibToolbarBack;
    ImageButton ibToolbarMenu;
    ImageButton ibToolbarSettings, ibToolbarFilter, ibToolbarFav;
    TextView tvToolbarTitle, tvToolbarCity;

    /**
     * Nothing in this class assigns it; subclasses set it if they need it.
     */
    public Webservice webService;

    public TextView getTvToolbarCity() {
        return tvToolbarCity;
    }

    /**
     * The toolbar must contain all seven ids, because the back, menu and settings buttons get
     * listeners immediately and the filter button is hidden at once.
     */
    protected void initToolBar(Toolbar toolbar) {
        tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        tvToolbarCity = toolbar.findViewById(R.id.toolbar_city);
        ibToolbarBack = toolbar.findViewById(R.id.toolbar_back);
        ibToolbarMenu = toolbar.findViewById(R.id.toolbar_menu);
        ibToolbarSettings = toolbar.findViewById(R.id.toolbar_settings);
        ibToolbarFilter = toolbar.findViewById(R.id.toolbar_filter);
        ibToolbarFav = toolbar.findViewById(R.id.toolbar_fav);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ibToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is HomeActivity; any other host throws
                // ClassCastException here and in the settings click.
                SlidingMenu sm = ((HomeActivity) getBaseActivity()).slideMenu;
                sm.toggle();
            }
        });

        ibToolbarSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new SettingsFragment());
            }
        });

        // The filter starts as GONE and takes no layout space; showFilterButton(false) later uses
        // INVISIBLE, which keeps its space.
        ibToolbarFilter.setVisibility(View.GONE);

    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    public void setToolbarTitle(String title) {
        if (tvToolbarTitle != null)
            tvToolbarTitle.setText(title);
    }

    public void showBackButton(boolean isShow) {
        // All show helpers use INVISIBLE rather than GONE and use their field without a null
        // check, so initToolBar must have run first.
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

    public void showFilterButton(boolean isShow) {
        if (isShow)
            ibToolbarFilter.setVisibility(View.VISIBLE);
        else
            ibToolbarFilter.setVisibility(View.INVISIBLE);
    }

    public void showCityButton(boolean isShow) {
        if (isShow)
            tvToolbarCity.setVisibility(View.VISIBLE);
        else
            tvToolbarCity.setVisibility(View.INVISIBLE);
    }

    public ImageButton getIbToolbarMenu() {
        return ibToolbarMenu;
    }

    public ImageButton getIbToolbarSettings() {
        return ibToolbarSettings;
    }

    public ImageButton getIbToolbarFilter() {
        return ibToolbarFilter;
    }

    public ImageButton getIbToolbarFav() {
        return ibToolbarFav;
    }

    @Override
    public void onResponse(CustomActivityResponse object) {

    }

    @Override
    public void onException(Exception exception) {

    }

    /**
     * Hashes the input's bytes in the platform default charset and returns 32 uppercase hex
     * digits, or an empty string if MD5 is unavailable; a null input throws NullPointerException.
     */
    public String md5(String input) {
        String output = "";
        try {
            MessageDigest md = null;

            md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            byte[] messageDigest = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            output = hexString.toString().toUpperCase();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return output;
    }
}
