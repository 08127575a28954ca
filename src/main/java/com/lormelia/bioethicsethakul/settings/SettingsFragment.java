/*
 * Shows the settings screen inside HomeActivity, with rows for changing the password, updating the
 * profile and logging out. initViews sets up the toolbar and stops the side menu from being swiped
 * open. initListenerOrAdapter then wires the rows: the first two push new fragments onto
 * HomeActivity's stack, and logout asks for confirmation before clearing the stored user. The
 * change-password row can be hidden by two separate checks on the cached user, and neither one
 * ever shows it again.
 */
package com.lormelia.bioethicsethakul.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.changepassword.ChangePasswordFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.login.LoginActivity;
import com.lormelia.bioethicsethakul.updateprofile.UpdateProfileFragment;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.validation.ValidationUtils;

public class SettingsFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;

    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.ll_update_profile)
    LinearLayout llUpdateProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_settings);

        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The casts below assume the host activity is HomeActivity; any other host throws
        // ClassCastException.
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_settings));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);

        // disable swiping the side menu open on this screen
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // This needs a cached profile with an email. The match is a plain substring test, so an
        // address containing "university.example" anywhere hides the row.
        if (UserManager.getInstance().getUserProfileJSON().getEmailID().contains("university.example")) {
            llChangePassword.setVisibility(View.GONE);
        }

        llChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new ChangePasswordFragment());
            }
        });

        llUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getBaseActivity()).switchContentWithStack(new UpdateProfileFragment());
            }
        });

        ll_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On "yes", the cached profile is removed and the logged-out flag is set before
                // LoginActivity starts, so the new screen starts with no cached user. finish()
                // then drops HomeActivity, so Back cannot return to it. A null negative listener
                // just lets the dialog close.
                new AlertDialog.Builder(getBaseActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.logout_warning)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                UserManager.getInstance().removeUserProfileJSON();
                                UserManager.getInstance().setUserLoggedIn(false);

                                getBaseActivity().gotoActivity(LoginActivity.class);
                                getBaseActivity().finish();
                            }

                        })
                        .setNegativeButton(R.string.no, null)
                        .show();


            }
        });

        // The row is also hidden when isUserWindows() returns anything non-empty. Either this
        // check or the email check is enough to hide it.
        if (!ValidationUtils.testEmpty(UserManager.getInstance().isUserWindows())) {
            llChangePassword.setVisibility(View.GONE);
        }


    }
}
