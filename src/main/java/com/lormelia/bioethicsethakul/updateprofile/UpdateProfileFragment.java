/*
 * Lets the signed-in user edit their profile and send it to the server. initNetworkCalls first
 * fetches the user types. Their reply fills the spinner, and only then does bindValues copy the
 * cached profile into the fields. When the anonymous-name field loses focus, a changed name is
 * sent for a server check, and the reply sets isValidName and an icon on the field. Submit runs
 * checkValidations, sends an UpdateProfileRequestModel, and on success writes the form back into
 * the cached profile. All replies arrive through onResponse, dispatched on the API method name,
 * and each branch hides the progress loader.
 */
package com.lormelia.bioethicsethakul.updateprofile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.base.BaseResponseModel;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.login.responsemodels.UserObject;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.UserTypeSpinnerAdapter;
import com.lormelia.bioethicsethakul.register.responsemodel.CheckAnonymousNameResponseModel;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeListList;
import com.lormelia.bioethicsethakul.register.responsemodel.UserTypeResponseModel;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;
import com.utilitylayer.validation.ValidationUtils;

import java.util.ArrayList;

public class UpdateProfileFragment extends BaseEthakulFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.et_full_name)
    EditText et_full_name;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_extension)
    EditText et_extension;

    @BindView(R.id.et_anonymous_name)
    EditText et_anonymous_name;

    @BindView(R.id.et_designation)
    EditText et_designation;

    @BindView(R.id.et_about)
    EditText et_about;

    @BindView(R.id.sp_user_type)
    Spinner sp_user_type;

    UserTypeSpinnerAdapter userTypeAdapter;

    ArrayList<UserTypeListList> userTypeList = new ArrayList<>();
    /**
     * Holds the server ID of the chosen user type. It stays "-1" and is sent as is if the spinner
     * listener never fires.
     */
    String selectedUserType = "-1";
    /**
     * Holds the title of the chosen user type, which is what the cached profile stores. While it
     * is empty, the cached user type is left alone after an update.
     */
    String selectedUserValue = "";

    /**
     * Set only from the CHECK_ANONYMOUS_NAME reply, and cleared when the name field is left empty.
     */
    boolean isValidName = false;
    /** The name that the last check was sent for: isValidName holds for this name only. */
    String checkedName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_update_profile);

        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.title_update_profile));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);

        // disable swiping the side menu open on this screen
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Offline, bindValues never runs, because only the user-type reply calls it, so the fields
        // and the spinner stay blank.
        if (NetworkUtil.isConnected(getBaseActivity(), false)) {
            UIUtils.showProgressLoader(getBaseActivity());
            WebApiModel.getAllUserTypes(UpdateProfileFragment.this);
        } else {
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // A substring match: any cached email containing "university.example" locks the email
        // field.
        if (UserManager.getInstance().getUserProfileJSON().getEmailID().contains("university.example")) {
            et_email.setEnabled(false);
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkValidations has already set the error or icon and moved focus to the first
                // bad field.
                if (!checkValidations()) {
                    return;
                }

                if (NetworkUtil.isConnected(getBaseActivity(), false)) {
                    UIUtils.showProgressLoader(getBaseActivity());

                    // The request carries the user type's ID, while the cached profile keeps its
                    // title; see the UPDATE_PROFILE branch.
                    UpdateProfileRequestModel mModel = new UpdateProfileRequestModel();
                    mModel.setEmailID(et_email.getText().toString());
                    mModel.setFullName(et_full_name.getText().toString());
                    mModel.setMobileNumber(et_mobile.getText().toString());
                    mModel.setExtension(et_extension.getText().toString());
                    mModel.setUserType(selectedUserType);
                    mModel.setAnnonymusName(et_anonymous_name.getText().toString());
                    mModel.setAboutMe(et_about.getText().toString());
                    mModel.setDesignation(et_designation.getText().toString());
                    WebApiModel.updateProfile(UpdateProfileFragment.this, mModel);

                } else {
                    UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
                }


            }
        });

        et_anonymous_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFoucs) {
                try {
                    // This only acts when focus leaves the field. A name that equals the stored
                    // one, ignoring case, is not checked.
                    if (hasFoucs == false) {

                        String anonymousName = et_anonymous_name.getText().toString();

                        // Any exception in this handler, for example from a profile with no stored
                        // anonymous name, is swallowed by the catch below, and no check is sent.
                        String anonymousNameOld = UserManager.getInstance().getUserProfileJSON().getAnnonymusName();

                        Boolean isUserEqual = anonymousNameOld.equalsIgnoreCase(anonymousName);

                        if (!isUserEqual) {

                            if (!ValidationUtils.testEmpty(anonymousName)) {

                                if (NetworkUtil.isConnected(getBaseActivity(), false)) {

                                    UIUtils.showProgressLoader(getBaseActivity());
                                    // The name is recorded before the request, so a later reply
                                    // validates only this exact text. Edits made after this point
                                    // fail the equals test in checkValidations.
                                    checkedName = anonymousName;
                                    WebApiModel.checkAnonymousName(UpdateProfileFragment.this, anonymousName);

                                } else
                                    UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));

                            } else {
                                // For an empty name, the icon is cleared and the validity flag is
                                // dropped; checkValidations reports emptiness separately.
                                et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                isValidName = false;
                            }

                        }

                    }

                } catch (Exception e) {
                }
            }
        });

    }

    private void bindValues() {
        UserObject mObject = UserManager.getInstance().getUserProfileJSON();
        if (mObject != null) {
            et_full_name.setText(mObject.getFullName());
            et_email.setText(mObject.getEmailID());
            et_mobile.setText(mObject.getMobileNumber());
            et_extension.setText(mObject.getExtensionNumber());
            et_designation.setText(mObject.getDesignation());
            et_about.setText(mObject.getAboutMe());
            et_anonymous_name.setText(mObject.getAnnonymusName());

            // The cached profile stores the type's title, so the match is by title. Selecting the
            // match lets the listener set in onResponse record its ID and title. With no match,
            // the spinner keeps its default position.
            for (int i = 0; i < userTypeList.size(); i++) {
                UserTypeListList mModel = userTypeList.get(i);
                if (mModel.getTitle().equals(mObject.getUserType())) {
                    sp_user_type.setSelection(i);

                    break;
                }
            }
        }
    }

    private boolean checkValidations() {

        // The else-if chain stops at the first failure, in this order: empty email, malformed
        // email, empty anonymous name, unchecked name. Only that one field is marked.
        boolean valid = true;

        if (ValidationUtils.testEmpty(et_email.getText().toString())) {
            valid = false;
            et_email.setError(getString(R.string.field_required));
            et_email.requestFocus();
        } else if (!ValidationUtils.isEmailValid(et_email.getText().toString()))

        {
            valid = false;
            et_email.setError(getString(R.string.invalid_email));
            et_email.requestFocus();
        } else if (ValidationUtils.testEmpty(et_anonymous_name.getText().toString())) {

            valid = false;
            Drawable mDrawable = getDrawableFromResId(R.drawable.ic_wrong);
            et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);
            et_anonymous_name.requestFocus();

        } else {

            String anonymousNameOld = UserManager.getInstance().getUserProfileJSON().getAnnonymusName();

            String anonymousName = et_anonymous_name.getText().toString();

            // An unchanged name, ignoring case, passes without a server check. A changed one needs
            // isValidName for the name typed now.
            Boolean isUserEqual = anonymousNameOld.equalsIgnoreCase(anonymousName);

            // Example: stored "Owl", typed "owl" passes with no check. Typed "Hawk" passes only if
            // the last check was for exactly "Hawk" and it returned "False". If the check was for
            // "hawk", the case-sensitive equals fails and the wrong icon is shown.
            if ((!isValidName || !anonymousName.equals(checkedName)) && !isUserEqual) {

                valid = false;
                Drawable mDrawable = getDrawableFromResId(R.drawable.ic_wrong);
                et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);
                et_anonymous_name.requestFocus();
            } else {

                valid = true;

            }
        }


        return valid;
    }

    @Override
    public void onResponse(CustomActivityResponse object) {
        switch (object.getMethodName()) {
            case APIConstants.GET_ALL_USER_TYPES:
                UserTypeResponseModel model_user_list = (UserTypeResponseModel) object.getResponseObject();

                // On a non-success status the spinner is not filled, but the loader is still
                // hidden and bindValues still runs. The text fields are filled, and the title loop
                // finds nothing in the empty initial list.
                if (model_user_list.getStatus().equals(AppConstants.SUCCESS_STATUS)) {
                    userTypeList = model_user_list.getUserTypeListList();
                    // The adapter and userTypeList refer to the same server list, so spinner
                    // positions index into userTypeList directly.
                    userTypeAdapter = new UserTypeSpinnerAdapter(getBaseActivity(), model_user_list.getUserTypeListList());
                    sp_user_type.setAdapter(userTypeAdapter);

                    sp_user_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectedUserType = userTypeList.get(position).getID();
                            selectedUserValue = userTypeList.get(position).getTitle();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                UIUtils.hideProgressLoader();

                bindValues();

                break;

            case APIConstants.UPDATE_PROFILE:

                BaseResponseModel model = (BaseResponseModel) object.getResponseObject();

                if (model.getStatus().equals(AppConstants.SUCCESS_STATUS)) {

                    // The cached profile object is updated in place from the current field texts,
                    // not from the request that was sent. It is then re-cached.
                    UserObject mObject = UserManager.getInstance().getUserProfileJSON();
                    mObject.setFullName(et_full_name.getText().toString());
                    mObject.setEmailID(et_email.getText().toString());
                    mObject.setMobileNumber(et_mobile.getText().toString());
                    mObject.setExtensionNumber(et_extension.getText().toString());
                    mObject.setDesignation(et_designation.getText().toString());
                    mObject.setAboutMe(et_about.getText().toString());
                    mObject.setAnnonymusName(et_anonymous_name.getText().toString());

                    // Example: with "Staff" stored and "Student" picked, the title becomes
                    // "Student". If nothing was picked and the value is still "", the stored type
                    // stays.
                    if (!ValidationUtils.testEmpty(selectedUserValue) && !selectedUserValue.equals(mObject.getUserType())) {
                        mObject.setUserType(selectedUserValue);
                    }

                    UserManager.getInstance().cacheUserProfileJSON(mObject);

                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());

                } else {
                    UIUtils.showToastShort(getBaseActivity(), model.getMessage());
                }

                UIUtils.hideProgressLoader();

                break;

            case APIConstants.CHECK_ANONYMOUS_NAME:
                CheckAnonymousNameResponseModel model_check_name = (CheckAnonymousNameResponseModel) object.getResponseObject();

                Drawable mDrawable;
                // Only the exact, case-sensitive "False" counts as free. Any other value, such as
                // "false" or "True", marks the name as taken and shows a toast.
                if (model_check_name.getIsExist().equals("False")) {
                    isValidName = true;
                    mDrawable = getDrawableFromResId(R.drawable.ic_correct);
                } else {
                    isValidName = false;
                    mDrawable = getDrawableFromResId(R.drawable.ic_wrong);
                    UIUtils.showToastShort(getBaseActivity(), getString(R.string.anonymous_name));
                }
                et_anonymous_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);
                UIUtils.hideProgressLoader();
                break;

        }
    }

    @Override
    public void onException(Exception exception) {
        // Any failed call ends here. isValidName keeps its previous value, so a failed name check
        // neither grants nor revokes validity.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(), getString(R.string.error_occured));
    }
}
