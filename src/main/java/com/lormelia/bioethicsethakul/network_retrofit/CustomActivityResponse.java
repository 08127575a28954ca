/*
 * Pairs a method name with an untyped result object, so one listener can tell which call produced
 * a result.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

public class CustomActivityResponse {

    String methodName;

    /**
     * The receiver must cast this object to the type that matches methodName.
     */
    Object responseObject;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }


    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }
}
