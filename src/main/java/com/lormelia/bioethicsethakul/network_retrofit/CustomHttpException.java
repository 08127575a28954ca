/*
 * Exception type for failed API calls. It records the HTTP status code, a message, an optional
 * method name and a request type, and it overrides getMessage and toString so that its own message
 * field is what gets reported.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

/**
 * Exception carrying the details of a failed network API call.
 */
public class CustomHttpException extends Exception {

    protected String methodName;
    /**
     * This field hides Throwable's own message. Constructors that do not call super leave
     * Throwable's message null, but getMessage below still returns this field.
     */
    protected String message;
    protected String requestType;
    protected int statusCode;



    /**
     * Copies the status code, message, stack trace and request type from another instance. The
     * method name is not copied, so the receiver keeps its own.
     */
    public void setCustomHttpException(CustomHttpException customHttpException)
    {
        setStatusCode(customHttpException.getStatusCode());
        setMessage(customHttpException.getMessage());
        setStackTrace(customHttpException.getStackTrace());
        setRequestType(customHttpException.getRequestType());
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * This is the only constructor that keeps a cause. RetroFitNetworkRequest uses it for both
     * transport failures and HTTP error responses.
     */
    public CustomHttpException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
        this.message = detailMessage;
    }

    /**
     * Fields remain at their defaults: the message is null and the status code is 0 until the
     * setters run.
     */
    public CustomHttpException() {
    }

    public CustomHttpException(String message,int statusCode){

        this.statusCode = statusCode;
        this.message    = message;
    }

    public CustomHttpException(String methodName, String message,int statusCode){

        this.methodName = methodName;
        this.message    = message;
        this.statusCode =statusCode;
    }

    public CustomHttpException(String methodName, String message, String requestType) {
        this.methodName = methodName;
        this.message = message;
        this.requestType = requestType;
    }

    public String getMethodName() {
        return methodName;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Returns only the message, without the class name, and returns null when no message was set.
     */
    @Override
    public String toString() {

        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }


}
