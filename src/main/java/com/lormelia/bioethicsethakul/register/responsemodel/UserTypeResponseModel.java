/*
 * Holds the user-type list reply. UpdateProfileFragment reads UserTypeListList into its spinner
 * only when Status equals AppConstants.SUCCESS_STATUS.
 */
package com.lormelia.bioethicsethakul.register.responsemodel;

import java.util.ArrayList;

public class UserTypeResponseModel {

    private String Status;

    private String Message;

    /**
     * Order matters: the spinner's positions index straight into this list, both to pick an ID and
     * to match the stored title.
     */
    private ArrayList<UserTypeListList> UserTypeListList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public ArrayList<UserTypeListList> getUserTypeListList() {
        return UserTypeListList;
    }

    public void setUserTypeListList(ArrayList<UserTypeListList> UserTypeListList) {
        this.UserTypeListList = UserTypeListList;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", UserTypeListList = " + UserTypeListList + ", Message = " + Message + "]";
    }
}
