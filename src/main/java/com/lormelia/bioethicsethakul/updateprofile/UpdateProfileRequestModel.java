/*
 * Carries the profile fields that UpdateProfileFragment copies from its form and passes to
 * WebApiModel.updateProfile. Every field is a String, and unset fields stay null.
 */
package com.lormelia.bioethicsethakul.updateprofile;

public class UpdateProfileRequestModel {

    private String EmailID;

    private String FullName;

    private String MobileNumber;

    /**
     * Filled from the extension field, which the cached UserObject keeps as ExtensionNumber.
     */
    private String Extension;

    /**
     * Holds the spinner's user-type ID, not the title that the cached profile stores.
     */
    private String UserType;

    /**
     * Filled from the anonymous-name field after checkValidations has accepted it.
     */
    private String AnnonymusName;

    private String AboutMe;

    private String Designation;

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getAnnonymusName() {
        return AnnonymusName;
    }

    public void setAnnonymusName(String annonymusName) {
        AnnonymusName = annonymusName;
    }

    public String getAboutMe() {
        return AboutMe;
    }

    public void setAboutMe(String aboutMe) {
        AboutMe = aboutMe;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }
}
