/*
 * Runs the sign-up screen: it fetches user types from the server into a spinner, checks the
 * anonymous name with the server whenever that field loses focus, and on submit validates the
 * form, encrypts the password with CryptLib and sends a registration request. Every server reply
 * arrives in onResponse, which branches on the method name and hides the progress loader that the
 * caller showed. The focus listener and the validator share isValidName and checkedName, so a name
 * passes only if the server cleared exactly the text now in the field.
 */
package com.lormelia.bioethicsethakul.register;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulActivity;
import com.lormelia.bioethicsethakul.login.responsemodels.LoginResponseModel;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponseListener;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.responsemodel.CheckAnonymousNameResponseModel;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeListList;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeResponseModel;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.string.CryptLib;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.NoSuchPaddingException;

public class RegisterActivity extends BaseEthakulActivity implements CustomActivityResponseListener {

    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.et_full_name)
    EditText et_full_name;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_extension)
    EditText et_extension;
    @BindView(R.id.et_anonymous_name)
    EditText et_anonymous_name;
    @BindView(R.id.et_about)
    EditText et_about;
    @BindView(R.id.et_designation)
    EditText et_designation;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.sp_user_type)
    Spinner sp_user_type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_confirm_password)
    TextView tv_confirm_password;

    UserTypeSpinnerAdapter userTypeAdapter;

    /**
     * Replaced by the server's list on a successful user-type fetch; spinner positions index
     * straight into it because the adapter is built from the same list.
     */
    ArrayList<UserTypeListList> userTypeList = new ArrayList<>();
    /**
     * ID of the chosen user type, which the submit button sends; it stays "-1" until the spinner
     * reports a selection.
     */
    String selectedUserType = "-1";
    /**
     * Title of the chosen user type; registerUser sends this instead of the ID.
     */
    String selectedUserValue="";
    /**
     * Set to true only by a CHECK_ANONYMOUS_NAME reply and set to false by a taken-name reply or
     * an emptied field; checkValidations needs it true.
     */
    boolean isValidName = false;
    /**
     * Text sent for the last name check, recorded before the reply arrives, so any later edit to
     * the field makes validation fail until that text is checked again.
     */
    String checkedName;
    /**
     * When true, validation skips both password fields and an empty password is sent; the email
     * focus listener resets it to false.
     */
    boolean passWordEmpty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window secure, so Android blocks screenshots and display on
        // non-secure screens while this form is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The layout is set before setUpActivity so the bound views exist when the setup hooks
        // run.
        setContentView(R.layout.activity_register);
        setUpActivity();
    }

    /**
     * Called from initViews; it shows the back arrow but no menu button.
     */
    private void setUpToolbar() {
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.register_title));
        showBackButton(true);
        showMenuButton(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        setUpToolbar();
    }

    @Override
    public void initObjects() {
        super.initObjects();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (NetworkUtil.isConnected(this, false)) {
            UIUtils.showProgressLoader(this);
            WebApiModel.getAllUserTypes(this);
        } else {
            UIUtils.showErrorDialog(this, getString(R.string.internet_connection_error)
                    , getString(R.string.no_network_access));

        }
    }


    /**
     * Builds and sends a request like the submit handler, but puts in the password as typed and
     * uses the user type's title rather than its ID, and shows no progress loader of its own.
     */
    private void registerUser() {
        RegisterRequestModel mModel = new RegisterRequestModel();
        mModel.setEmailID(et_email.getText().toString());
        mModel.setPassword(et_password.getText().toString());
        mModel.setFullName(et_full_name.getText().toString());
        mModel.setMobileNumber(et_mobile.getText().toString());
        mModel.setExtension(et_extension.getText().toString());
        mModel.setUserType(selectedUserValue);
        mModel.setAnnonymusName(et_anonymous_name.getText().toString());
        mModel.setAboutMe(et_about.getText().toString());
        mModel.setDesignation(et_designation.getText().toString());

        WebApiModel.registerUser(this, mModel);

    }


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Submit runs validation first and then needs a connection; only after both does it show
        // the loader and build the request.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidations()) {

                    if (NetworkUtil.isConnected(RegisterActivity.this, false)) {
                        UIUtils.showProgressLoader(RegisterActivity.this);

                        // Any exception while encrypting or building the request is only printed
                        // to the log, so no request is sent and no message is shown.
                        try {
                            final String myKey = "YOUR_16_BYTE_KEY";

                            // Line breaks are stripped from the encrypted text so it goes into the
                            // request as one string.
                            CryptLib cryptLib = new CryptLib();
                            // The same value serves as both key and IV
                            String encryptedString = cryptLib.encryptPlainText(et_password.getText().toString(),
                                    myKey, myKey).replaceAll("\n","");

                            RegisterRequestModel mModel = new RegisterRequestModel();
                            mModel.setEmailID(et_email.getText().toString());

                            // The password is encrypted either way, but when passWordEmpty is set
                            // that result is dropped and an empty string is sent.
                            if (passWordEmpty) {

                                mModel.setPassword("");
                            } else {

                                mModel.setPassword(encryptedString);
                            }

                            mModel.setFullName(et_full_name.getText().toString());
                            mModel.setMobileNumber(et_mobile.getText().toString());
                            mModel.setExtension(et_extension.getText().toString());
                            // The ID, not the title, goes into this request; it is still "-1" if
                            // the spinner never reported a selection.
                            mModel.setUserType(selectedUserType);
                            mModel.setAnnonymusName(et_anonymous_name.getText().toString());
                            mModel.setAboutMe(et_about.getText().toString());
                            mModel.setDesignation(et_designation.getText().toString());

                            WebApiModel.registerUser(RegisterActivity.this, mModel);


                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIUtils.showErrorDialog(RegisterActivity.this, getString(R.string.internet_connection_error)
                                , getString(R.string.no_network_access));
                    }

                }
            }
        });

        // Leaving the anonymous-name field starts a server check whose answer comes back as
        // CHECK_ANONYMOUS_NAME in onResponse.
        et_anonymous_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String anonymousName = et_anonymous_name.getText().toString();
                    if (!ValidationUtils.testEmpty(anonymousName)) {

                        if (NetworkUtil.isConnected(RegisterActivity.this, false)) {
                            UIUtils.showProgressLoader(RegisterActivity.this);
                            // Recorded before the call so the reply is judged against the text
                            // actually checked; for example, checking "owl" and then typing "owl2"
                            // makes checkValidations fail, because "owl2" differs from
                            // checkedName.
                            checkedName = anonymousName;
                            WebApiModel.checkAnonymousName(RegisterActivity.this, anonymousName);
                        } else {
                            UIUtils.showErrorDialog(RegisterActivity.this, getString(R.string.internet_connection_error)
                                    , getString(R.string.no_network_access));

                        }


                    } else {

                        // An empty field clears the tick or cross icon and marks the name invalid
                        // without asking the server.
                        et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        isValidName = false;
                    }
                }
            }
        });


        // Leaving the email field picks the password hint wording; every branch keeps the password
        // fields visible and clears passWordEmpty, so only the label text changes.
        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String email = et_email.getText().toString();
                    if (!ValidationUtils.testEmpty(email)) {

                        // A plain substring test: any address containing this text anywhere gets
                        // the alternate hint.
                        if (email.contains("university.example")) {
                            showAkuPasswordHint(true);
                            passWordEmpty = false;
                            et_password.setVisibility(View.VISIBLE);
                            et_confirm_password.setVisibility(View.VISIBLE);
                            tv_password.setVisibility(View.VISIBLE);
                            tv_confirm_password.setVisibility(View.VISIBLE);
                        } else {
                            showAkuPasswordHint(false);
                            passWordEmpty = false;
                            et_password.setVisibility(View.VISIBLE);
                            et_confirm_password.setVisibility(View.VISIBLE);
                            tv_password.setVisibility(View.VISIBLE);
                            tv_confirm_password.setVisibility(View.VISIBLE);
                        }


                    } else {

                        showAkuPasswordHint(false);
                        passWordEmpty = false;
                        et_password.setVisibility(View.VISIBLE);
                        et_confirm_password.setVisibility(View.VISIBLE);

                        tv_password.setVisibility(View.VISIBLE);
                        tv_confirm_password.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

    }

    /**
     * Swaps the labels above both password fields between the alternate and the default hint
     * strings.
     */
    private void showAkuPasswordHint(boolean isAkuEmail) {
        if (isAkuEmail) {
            tv_password.setText(getString(R.string.hint_password_aku));
            tv_confirm_password.setText(getString(R.string.hint_confirm_password_aku));
        } else {
            tv_password.setText(getString(R.string.hint_password));
            tv_confirm_password.setText(getString(R.string.hint_confirm_password));
        }
    }

    /**
     * Checks the fields in order (email present, email format, both passwords when required, then
     * the anonymous name) and stops at the first failure, marking that field and focusing it; it
     * returns true only if every check passes.
     */
    private boolean checkValidations() {
        boolean isValid = false;
        if (ValidationUtils.testEmpty(et_email.getText().toString())) {
            et_email.setError(getString(R.string.field_required));
            et_email.requestFocus();
        } else if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {
            et_email.setError(getString(R.string.invalid_email));
            et_email.requestFocus();
        } else {

            if (!passWordEmpty) {
                if (ValidationUtils.testEmpty(et_password.getText().toString())) {
                    et_password.setError(getString(R.string.field_required));
                    et_password.requestFocus();
                    return isValid;
                } else if (ValidationUtils.testEmpty(et_confirm_password.getText().toString())) {
                    et_confirm_password.setError(getString(R.string.field_required));
                    et_confirm_password.requestFocus();
                    return isValid;
                } else if (!et_confirm_password.getText().toString().equals(et_password.getText().toString())) {

                    // A mismatch marks both fields but puts focus on the first one.
                    et_password.setError(getString(R.string.password_do_not_match));
                    et_confirm_password.setError(getString(R.string.password_do_not_match));
                    et_password.requestFocus();
                    return isValid;
                }
            }

            // The anonymous name shows a cross icon instead of an error text, the same icon the
            // server check shows for a taken name.
            if (ValidationUtils.testEmpty(et_anonymous_name.getText().toString())) {

                Drawable mDrawable = getDrawableFromResId(R.drawable.ic_wrong);
                et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);
                et_anonymous_name.requestFocus();

            } else if (!isValidName || !et_anonymous_name.getText().toString().equals(checkedName)) {
                Drawable mDrawable = getDrawableFromResId(R.drawable.ic_wrong);
                et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);
                et_anonymous_name.requestFocus();
            } else {
                isValid = true;
            }

        }
        return isValid;
    }

    @Override
    public void onResponse(CustomActivityResponse response) {
        // Each branch casts the response object to the model that its call produces, then hides
        // the loader that was shown before the call.
        switch (response.getMethodName()) {
            case APIConstants.GET_ALL_USER_TYPES:
                UserTypeResponseModel model = (UserTypeResponseModel) response.getResponseObject();
                // On a non-success status the spinner gets no adapter, but the loader is still
                // hidden.
                if (model.getStatus().equals(AppConstants.SUCCESS_STATUS)) {

                    userTypeList = model.getUserTypeListList();
                    userTypeAdapter = new UserTypeSpinnerAdapter(this, model.getUserTypeListList());
                    sp_user_type.setAdapter(userTypeAdapter);


                    // The listener reads from userTypeList, which was just set to the same list
                    // the adapter shows, so position pos maps to the pos-th received item.
                    sp_user_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                            selectedUserType = userTypeList.get(pos).getID();
                            selectedUserValue = userTypeList.get(pos).getTitle();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });


                }
                UIUtils.hideProgressLoader();
                break;

            case APIConstants.REGISTER_USER:
                LoginResponseModel mModel = (LoginResponseModel) response.getResponseObject();
                // Success shows the server message and closes the screen; otherwise the message is
                // shown and the form stays open for another try.
                if (mModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.showToastLong(RegisterActivity.this, mModel.getMessage());
                    finish();

                } else {
                    UIUtils.showToastLong(RegisterActivity.this, mModel.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;


            case APIConstants.CHECK_ANONYMOUS_NAME:
                CheckAnonymousNameResponseModel checkAnonymousNameResponseModel = (CheckAnonymousNameResponseModel) response.getResponseObject();
                Drawable mDrawable;
                // Only the exact string False counts as a free name; any other value, including a
                // different letter case, is treated as taken.
                if (checkAnonymousNameResponseModel.getIsExist().equals("False")) {
                    isValidName = true;
                    mDrawable = getDrawableFromResId(R.drawable.ic_correct);
                } else {
                    isValidName = false;
                    mDrawable = getDrawableFromResId(R.drawable.ic_wrong);
                    UIUtils.showToastShort(RegisterActivity.this, getString(R.string.anonymous_name));

                }

                // Shows a tick for a free name and a cross otherwise; checkValidations reads
                // isValidName, not the icon.
                et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);
                UIUtils.hideProgressLoader();
                break;
        }
    }

    @Override
    public void onException(Exception e) {
        // Every failed call ends here: the loader is hidden and a generic message is shown, while
        // isValidName and the other fields keep their earlier values.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(this, getString(R.string.error_occured));


    }
}
