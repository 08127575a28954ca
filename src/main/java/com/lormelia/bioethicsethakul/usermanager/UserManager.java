/*
 * Keeps the logged-in user's state in the app's shared preferences under the SAVRR_PREF file,
 * reached through the application context. The user object is stored as a JSON string by GsonUtil
 * and read back into a UserObject. A login flag and a windows flag sit beside it under their own
 * keys. Nothing is held in memory between calls, so each getter reads the stored value again.
 */
package com.lormelia.bioethicsethakul.usermanager;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.EthakulApplication;
import com.lormelia.bioethicsethakul.login.responsemodels.UserObject;
import com.utilitylayer.network.GsonUtil;
import com.utilitylayer.preference.PreferenceHelper;

/**
 * Singleton class to manage user profile login and logout.
 */
public class UserManager {

    private static UserManager instance = null;

    private UserObject user;

    /**
     * Creates the single instance on first call and returns that same instance on every later
     * call.
     */
    public static UserManager getInstance() {

        if (instance == null)

            instance = new UserManager();

        return instance;
    }

    public void cacheUserProfileJSON(UserObject user) {

        PreferenceHelper.setPreferenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.USER_MODEL_CACHE_KEY, GsonUtil.getStringFromObject(user));

    }

    /**
     * Clears the profile by writing an empty string rather than deleting the key;
     * getUserProfileJSON treats that empty value the same as a missing one.
     */
    public void removeUserProfileJSON() {

        PreferenceHelper.setPreferenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.USER_MODEL_CACHE_KEY, "");

    }

    public UserObject getUserProfileJSON() {

        String userJSON = PreferenceHelper.getPrefenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.USER_MODEL_CACHE_KEY);

        // Both a missing key (null) and a cleared one ("") lead to a null return, so callers must
        // check for null before use.
        if (userJSON != null && userJSON.length() > 0) {

            return GsonUtil.getObjectFromString(userJSON, UserObject.class);

        }

        return null;
    }

    public boolean isUserLoggedIn() {

        boolean isLoggedIn = false;

        // On first use the flag is missing, so "false" is written and false is returned;
        // afterwards the stored text is parsed, and any value other than "true" (ignoring case)
        // counts as false.
        if (PreferenceHelper.getPrefenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.LOGIN_FLAG) == null) {
            PreferenceHelper.setPreferenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.LOGIN_FLAG, Boolean.toString(false));
        } else {
            isLoggedIn = Boolean.parseBoolean(PreferenceHelper.getPrefenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.LOGIN_FLAG));
        }

        return isLoggedIn;
    }

    public void setUserLoggedIn(boolean isLoggedIn) {

        PreferenceHelper.setPreferenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.LOGIN_FLAG, Boolean.toString(isLoggedIn));

    }

    public String isUserWindows() {

        String isWindows = null;

        // When no value is stored, null is written and null is returned; otherwise the stored
        // string is returned unchanged.
        if (PreferenceHelper.getPrefenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.WINDOWS_FLAG) == null) {
            PreferenceHelper.setPreferenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.WINDOWS_FLAG, null);
        } else {
            isWindows = PreferenceHelper.getPrefenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.WINDOWS_FLAG);
        }

        return isWindows;
    }

    public void setUserWindows(String isWindows) {

        PreferenceHelper.setPreferenceKey(EthakulApplication.getInstance().getApplicationContext(), AppConstants.SAVRR_PREF, AppConstants.WINDOWS_FLAG, isWindows);

    }
}
