/*
 * Holds the account email id and the current and new passwords for one change-password request.
 * The class stores whatever strings it is given and checks nothing, so any encryption or
 * comparison must happen before the setters are called.
 */
package com.lormelia.bioethicsethakul.changepassword;

/**
 * Body of the change-password request. Both passwords are sent encrypted.
 */
public class ChangePasswordRequestModel {

    private String EmailID;

    private String CurrentPassword;

    private String NewPassword;

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public void setCurrentPassword(String CurrentPassword) {
        this.CurrentPassword = CurrentPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }
}
