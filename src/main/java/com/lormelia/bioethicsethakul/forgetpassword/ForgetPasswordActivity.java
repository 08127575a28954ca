/*
 * Lets a user request a password reset by email. Tapping submit runs checkValidations and then a
 * connectivity check; only after both does it show the loader and call WebApiModel.forgetPassword.
 * The reply arrives in onResponse or onException, and both hide the loader. On a success status
 * the screen shows a toast and closes; otherwise it stays open and shows the server's message.
 */
package com.lormelia.bioethicsethakul.forgetpassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulActivity;
import com.lormelia.bioethicsethakul.base.BaseResponseModel;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

public class ForgetPasswordActivity extends BaseEthakulActivity {
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        setUpActivity();
    }

    private void setUpToolbar() {
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.forget_title));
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
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation comes first, so bad input sends no request and shows no loader. When
                // offline, a dialog appears and the field keeps what was typed.
                if (checkValidations()) {
                    if (NetworkUtil.isConnected(ForgetPasswordActivity.this, false)) {
                        UIUtils.showProgressLoader(ForgetPasswordActivity.this);
                        WebApiModel.forgetPassword(ForgetPasswordActivity.this, et_email.getText().toString());
                    } else {
                        UIUtils.showErrorDialog(ForgetPasswordActivity.this, getString(R.string.internet_connection_error),
                                getString(R.string.no_network_access));
                    }

                }
            }
        });

    }

    private boolean checkValidations() {
        boolean validated = false;
        if (ValidationUtils.testEmpty(et_email.getText().toString())) {
            et_email.setError(getString(R.string.field_required));
            et_email.requestFocus();
        } else if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {
            et_email.setError(getString(R.string.invalid_email));
            et_email.requestFocus();
        } else if (et_email.getText().toString().contains("@university.example")){
            et_email.setError(getString(R.string.contact_service_desk));
            et_email.requestFocus();
        }else {
            validated = true;

        }
        return validated;
    }



    @Override
    public void onResponse(CustomActivityResponse response) {
        switch (response.getMethodName()) {
            case APIConstants.FORGET_PASSWORD:
                BaseResponseModel baseResponseModel = (BaseResponseModel) response.getResponseObject();
                // Any status other than success keeps the screen open and shows the server's
                // message.
                if (baseResponseModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    UIUtils.showToastShort(ForgetPasswordActivity.this, "Password sent successfully");
                    // finish closes this screen and returns to whatever opened it.
                    finish();
                } else {
                    UIUtils.showToastShort(ForgetPasswordActivity.this, baseResponseModel.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
        }
    }

    @Override
    public void onException(Exception exception) {
        // The screen and the typed email stay as they were, so the user can submit again.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(ForgetPasswordActivity.this, getString(R.string.error_occured));
    }
}
