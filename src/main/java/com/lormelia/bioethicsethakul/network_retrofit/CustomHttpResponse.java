/*
 * Pairs a finished call's body text with its status code through plain accessors.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

/**
 * A finished HTTP call: the body as a JSON string (null when there was none) and the status code.
 */
public class CustomHttpResponse {

    private String responseJSON;

    /**
     * Stays 0 until setStatusCode is called.
     */
    private int statusCode;

    public String getResponseJSON() {
        return responseJSON;
    }

    public void setResponseJSON(String responseJSON) {
        this.responseJSON = responseJSON;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
