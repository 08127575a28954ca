/*
 * Shared reply shape for requests that return only an outcome: callers read getStatus() to decide
 * success and getMessage() for the accompanying text.
 */
package com.lormelia.bioethicsethakul.base;

/**
 * Status and message of a reply that carries no other data (forget password, change password,
 * update profile). Status "1" means success.
 */
public class BaseResponseModel {

    private String Status;

    private String Message;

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
}
