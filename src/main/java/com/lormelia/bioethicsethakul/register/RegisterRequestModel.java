/*
 * Collects the register form as nine strings, filled by setters and read back by getters, with no
 * validation, trimming or defaults.
 */
package com.lormelia.bioethicsethakul.register;

/**
 * Body of the register request. Password is sent encrypted, UserType holds the selected type's ID.
 */
public class RegisterRequestModel {

    /**
     * Every field starts null, so an unset optional value stays null.
     */
    private String EmailID;

    /**
     * Holds whatever string the setter is given; this class does no encryption, so any encryption
     * happens before setPassword.
     */
    private String Password;

    private String FullName;

    /**
     * MobileNumber and Extension are Strings, so leading zeros and other characters are kept as
     * typed.
     */
    private String MobileNumber;

    private String Extension;

    /**
     * A String, so a numeric type ID is carried as its text.
     */
    private String UserType;

    private String AnnonymusName;

    private String AboutMe;

    private String Designation;

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String Extension) {
        this.Extension = Extension;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getAnnonymusName() {
        return AnnonymusName;
    }

    public void setAnnonymusName(String AnnonymusName) {
        this.AnnonymusName = AnnonymusName;
    }

    public String getAboutMe() {
        return AboutMe;
    }

    public void setAboutMe(String AboutMe) {
        this.AboutMe = AboutMe;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }
}
