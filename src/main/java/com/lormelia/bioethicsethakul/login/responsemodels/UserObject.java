/*
 * Holds one user's profile as plain strings, with a getter and a setter per field and a toString
 * that prints every field on one line. Nothing is checked or converted, so the quiz flags and the
 * estimated date stay as text and any field may be null.
 */
package com.lormelia.bioethicsethakul.login.responsemodels;

public class UserObject {
    /**
     * Every field is a String, including yes/no style values such as the quiz flags, so callers
     * must parse them themselves.
     */
    private String UserType;

    private String GroupName;

    private String UserID;

    private String UserName;

    private String hasGivenPostQuiz;

    /**
     * AnnonymusName keeps this exact spelling in the field, getter and setter, so lookups by
     * property name must use it as written.
     */
    private String AnnonymusName;
    private String FullName;
    private String ExtensionNumber;
    private String hasGivenPreQuiz;
    private String AboutMe;

    /**
     * The estimated date is kept as raw text, and no date format is enforced here.
     */
    private String postQuizEstimatedDate;
    private String EmailID;
    private String MobileNumber;
    private String Designation;

    public String getUserType() {
        return UserType;
    }

    /**
     * Setters store the value as given, with no validation, so null or empty strings are accepted.
     */
    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getHasGivenPostQuiz() {
        return hasGivenPostQuiz;
    }

    public void setHasGivenPostQuiz(String hasGivenPostQuiz) {
        this.hasGivenPostQuiz = hasGivenPostQuiz;
    }

    public String getAnnonymusName() {
        return AnnonymusName;
    }

    public void setAnnonymusName(String AnnonymusName) {
        this.AnnonymusName = AnnonymusName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getExtensionNumber() {
        return ExtensionNumber;
    }

    public void setExtensionNumber(String ExtensionNumber) {
        this.ExtensionNumber = ExtensionNumber;
    }

    public String getHasGivenPreQuiz() {
        return hasGivenPreQuiz;
    }

    public void setHasGivenPreQuiz(String hasGivenPreQuiz) {
        this.hasGivenPreQuiz = hasGivenPreQuiz;
    }

    public String getAboutMe() {
        return AboutMe;
    }

    public void setAboutMe(String AboutMe) {
        this.AboutMe = AboutMe;
    }

    public String getPostQuizEstimatedDate() {
        return postQuizEstimatedDate;
    }

    public void setPostQuizEstimatedDate(String postQuizEstimatedDate) {
        this.postQuizEstimatedDate = postQuizEstimatedDate;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }

    /**
     * The output contains every field, including email and mobile number, labelled under
     * "ClassPojo"; unset fields print as "null".
     */
    @Override
    public String toString() {
        return "ClassPojo [UserType = " + UserType + ", GroupName = " + GroupName + ", UserID = " + UserID + ", UserName = " + UserName + ", hasGivenPostQuiz = " + hasGivenPostQuiz + ", AnnonymusName = " + AnnonymusName + ", FullName = " + FullName + ", ExtensionNumber = " + ExtensionNumber + ", hasGivenPreQuiz = " + hasGivenPreQuiz + ", AboutMe = " + AboutMe + ", postQuizEstimatedDate = " + postQuizEstimatedDate + ", EmailID = " + EmailID + ", MobileNumber = " + MobileNumber + ", Designation = " + Designation + "]";
    }
}
