/*
 * Lets the signed-in user change their password: it validates three password fields, encrypts the
 * current and new passwords with CryptLib, and sends them with the profile email through
 * WebApiModel. The fragment passes itself as the response listener, so the result arrives in
 * onResponse, which toasts the server message and hides the progress loader, or in onException,
 * which hides the loader and shows a generic error. Each password field has an eye icon that
 * toggles between masked and plain text. initViews sets up a toolbar with only a back button and
 * turns off the sliding menu's swipe gesture on this screen.
 */
package com.lormelia.bioethicsethakul.changepassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.base.BaseResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.string.CryptLib;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class ChangePasswordFragment extends BaseEthakulFragment {
    /**
     * ButterKnife fills these from the fragment_change_password layout; they are null until
     * binding has happened.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.iv_eye_old)
    ImageView iv_eye_old;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.iv_eye_new)
    ImageView iv_eye_new;
    @BindView(R.id.et_confirm_new_password)
    EditText et_confirm_new_password;
    @BindView(R.id.iv_eye_confirm)
    ImageView iv_eye_confirm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment inflates the layout into mView, which becomes this fragment's view.
        super.onCreateView(inflater, R.layout.fragment_change_password);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();


        // The toolbar is set up before the show calls, because those helpers use fields that
        // initToolBar assigns.
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_change_password));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent and no loader is shown unless every field passes; the connection
                // check then chooses between sending the request and showing an error dialog.
                if (checkValidations()) {
                    if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                        // The loader shown here is hidden only by onResponse for CHANGE_PASSWORD
                        // or by onException.
                        UIUtils.showProgressLoader(getBaseActivity());
                        try {
                            ChangePasswordRequestModel mModel = new ChangePasswordRequestModel();
                            CryptLib acryptLib = new CryptLib();
                            // Used as both the encryption key and the IV
                            String decidedKey = "<ENCRYPTION_KEY>";
                            // Newlines are stripped from the encrypted text so each value is sent
                            // as a single line; the confirm field is not sent, since validation
                            // has already shown it equals the new password.
                            String oldPaswordEncrypted = acryptLib.encryptPlainText(et_old_password.getText().toString(), decidedKey, decidedKey).replaceAll("\n", "");
                            String newPaswordEncrypted = acryptLib.encryptPlainText(et_new_password.getText().toString(), decidedKey, decidedKey).replaceAll("\n", "");
                            mModel.setCurrentPassword(oldPaswordEncrypted);
                            mModel.setNewPassword(newPaswordEncrypted);
                            // The email comes from the stored user profile and identifies the
                            // account whose password is changed.
                            mModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
                            // The call returns at once; the result comes back later through this
                            // fragment's onResponse or onException.
                            WebApiModel.changePassword(ChangePasswordFragment.this, mModel);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
                    }
                }
            }
        });


        // Hide the password by default; the eye icon toggles its visibility.
        et_old_password.setTransformationMethod(new PasswordTransformationMethod());
        iv_eye_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check matches the exact class: a PasswordTransformationMethod is cleared to
                // show plain text, and any other state, including null, masks the text again.
                if (et_old_password.getTransformationMethod() != null && et_old_password.getTransformationMethod().getClass().equals(PasswordTransformationMethod.class)) {
                    et_old_password.setTransformationMethod(null);
                } else {
                    et_old_password.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        // Hide the password by default; the eye icon toggles its visibility.
        et_new_password.setTransformationMethod(new PasswordTransformationMethod());
        // Same toggle as the current-password field, applied to the new password.
        iv_eye_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_new_password.getTransformationMethod() != null && et_new_password.getTransformationMethod().getClass().equals(PasswordTransformationMethod.class)) {
                    et_new_password.setTransformationMethod(null);
                } else {
                    et_new_password.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        // Hide the password by default; the eye icon toggles its visibility.
        et_confirm_new_password.setTransformationMethod(new PasswordTransformationMethod());
        // Same toggle again, for the confirmation field.
        iv_eye_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_confirm_new_password.getTransformationMethod() != null && et_confirm_new_password.getTransformationMethod().getClass().equals(PasswordTransformationMethod.class)) {
                    et_confirm_new_password.setTransformationMethod(null);
                } else {
                    et_confirm_new_password.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, putting an error on that field
     * and focusing it. Example: current "a", new "b", confirm "c" passes the three empty checks,
     * fails the match, puts the error on both new-password fields and focuses the new one.
     */
    private boolean checkValidations() {
        boolean isValid = false;
        if (ValidationUtils.testEmpty(et_old_password.getText().toString())) {
            et_old_password.setError(getString(R.string.field_required));
            et_old_password.requestFocus();
        } else if (ValidationUtils.testEmpty(et_new_password.getText().toString())) {
            et_new_password.setError(getString(R.string.field_required));
            et_new_password.requestFocus();
        } else if (ValidationUtils.testEmpty(et_confirm_new_password.getText().toString())) {
            et_confirm_new_password.setError(getString(R.string.field_required));
            et_confirm_new_password.requestFocus();
        } else if (!et_confirm_new_password.getText().toString().equals(et_new_password.getText().toString())) {
            et_confirm_new_password.setError(getString(R.string.password_do_not_match));
            et_new_password.setError(getString(R.string.password_do_not_match));
            et_new_password.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }


    @Override
    public void onResponse(CustomActivityResponse object) {
        // Only CHANGE_PASSWORD is handled; other method names leave the loader as it is.
        switch (object.getMethodName()) {
            case APIConstants.CHANGE_PASSWORD:
                BaseResponseModel model = (BaseResponseModel) object.getResponseObject();
                // Both outcomes toast the server's message, so the user sees the server's wording
                // for success and for failure alike.
                if (model.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }

                // The loader is hidden after the toast, whatever the status.
                UIUtils.hideProgressLoader();
                break;

            default:
                break;
        }
    }

    @Override
    public void onException(Exception exception) {
        // Any failure hides the loader and shows a generic error string instead of the exception's
        // own text.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }
}
