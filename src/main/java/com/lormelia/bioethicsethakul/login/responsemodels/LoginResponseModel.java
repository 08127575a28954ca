/*
 * Holds the server's login or register reply as plain fields with matching getters and setters,
 * doing no parsing or checking of its own.
 */
package com.lormelia.bioethicsethakul.login.responsemodels;

/**
 * Reply to login and to register. On success UserObject holds the user as a one-element array.
 */
public class LoginResponseModel {

    private String Status;

    private String Message;

    /**
     * IsWindowsUser is kept as a String; nothing here turns it into a boolean.
     */
    private String IsWindowsUser;

    /**
     * The getter returns this array itself, possibly null, so readers of element 0 must check it
     * first.
     */
    private UserObject[] UserObject;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getIsWindowsUser() {
        return IsWindowsUser;
    }

    public void setIsWindowsUser(String IsWindowsUser) {
        this.IsWindowsUser = IsWindowsUser;
    }

    public UserObject[] getUserObject() {
        return UserObject;
    }

    public void setUserObject(UserObject[] UserObject) {
        this.UserObject = UserObject;
    }
}
