/*
 * Runs the sign-in screen: the login button checks the email and password fields, then, if the
 * device is online, encrypts the password with CryptLib and passes the email and ciphertext to
 * WebApiModel.loginUser. The answer comes back through onResponse, or through onException if the
 * request fails. Both paths hide the progress loader that the click opened. On a success status
 * the user flags and profile go into the UserManager singleton before HomeActivity opens. The
 * register and forgot-password buttons only open their own screens, and the eye icon toggles
 * password masking.
 */
package com.lormelia.bioethicsethakul.login;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulActivity;
import com.lormelia.bioethicsethakul.forgetpassword.ForgetPasswordActivity;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.login.responsemodels.LoginResponseModel;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.RegisterActivity;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.string.CryptLib;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class LoginActivity extends BaseEthakulActivity {

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.btn_forget_password)
    TextView btn_forget_password;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//disable screen grabs
        setContentView(R.layout.activity_login);
        setUpActivity();
    }


    @Override
    public void initViews() {
        super.initViews();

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
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first so no network check or loader happens while a field still
                // shows an error.
                if (checkValidation()) {
                    // When offline, nothing is encrypted or sent and only an error dialog is
                    // shown.
                    if (NetworkUtil.isConnected(LoginActivity.this, false)) {
                        UIUtils.showProgressLoader(LoginActivity.this);
                        try {
                            CryptLib cryptLib = new CryptLib();
                            // the same value is used as key and IV
                            String key = "YOUR_ENCRYPTION_KEY";
                            String iv = key;
                            // Line breaks are stripped from the encrypted text so the password
                            // travels as a single-line value.
                            String encryptedPassword = cryptLib.encryptPlainText(et_password.getText().toString(), key, iv).replaceAll("\n", "");
                            // The email is sent exactly as typed, without trimming; the reply
                            // arrives asynchronously under the LOGIN_USER method name.
                            WebApiModel.loginUser(LoginActivity.this, et_email.getText().toString(), encryptedPassword);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        UIUtils.showErrorDialog(LoginActivity.this, getString(R.string.internet_connection_error), getString(R.string.no_network_access));
                    }
                }

            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RegisterActivity.class);
            }
        });

        btn_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ForgetPasswordActivity.class);
            }
        });

        //code area for hide show password
        et_password.setTransformationMethod(new PasswordTransformationMethod());
        iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact PasswordTransformationMethod counts as masked, so a null or any
                // other method leads to masking again; each tap flips between the two states.
                if (et_password.getTransformationMethod() != null && et_password.getTransformationMethod().getClass().equals(PasswordTransformationMethod.class)) {
                    et_password.setTransformationMethod(null);
                } else {
                    et_password.setTransformationMethod(new PasswordTransformationMethod());
                }

            }
        });

    }

    /**
     * Checks run in a fixed order (email empty, email format, password empty), and the first
     * failure sets an error on that field, focuses it and returns false, so only one error shows
     * at a time.
     */
    private boolean checkValidation() {

        if (ValidationUtils.testEmpty(et_email.getText().toString())) {
            et_email.setError(getString(R.string.field_required));
            et_email.requestFocus();
            return false;
        } else if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {
            et_email.setError(getString(R.string.invalid_email));
            et_email.requestFocus();
            return false;
        }
        if (ValidationUtils.testEmpty(et_password.getText().toString())) {
            et_password.setError(getString(R.string.field_required));
            et_password.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(CustomActivityResponse customActivityResponse) {
        // Only LOGIN_USER replies are handled; any other method name falls to default and is
        // ignored.
        switch (customActivityResponse.getMethodName()) {
            case APIConstants.LOGIN_USER:
                LoginResponseModel responseModel = (LoginResponseModel) customActivityResponse.getResponseObject();
                // The success branch writes the Windows flag, the logged-in flag and the first
                // element of the user object array, so a success reply with an empty array would
                // throw here.
                if (responseModel.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    //set isWindows
                    UserManager.getInstance().setUserWindows(responseModel.getIsWindowsUser());

                    //make user logged in
                    UserManager.getInstance().setUserLoggedIn(true);

                    //Save the user object
                    UserManager.getInstance().cacheUserProfileJSON(responseModel.getUserObject()[0]);

                    //Go to home Activity
                    gotoActivity(HomeActivity.class);
                    // Finishing removes the login screen from the back stack, so Back from home
                    // does not return here.
                    finish();

                } else {
                    // On a non-success status the server's own message is shown and the user stays
                    // on this screen.
                    UIUtils.showToastShort(this, responseModel.getMessage());
                }
                UIUtils.hideProgressLoader();
                break;
            default:
                break;
        }

    }

    @Override
    public void onException(Exception ex) {
        // Any request failure is reported with one generic message, whatever the cause.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(this, getString(R.string.error_occured));

    }


}
