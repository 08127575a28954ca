/*
 * Callback pair for delivering a CustomActivityResponse or a general Exception.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

public interface CustomActivityResponseListener {

    void onResponse(CustomActivityResponse customActivityResponse);

    public void onException(Exception baseException);
}
