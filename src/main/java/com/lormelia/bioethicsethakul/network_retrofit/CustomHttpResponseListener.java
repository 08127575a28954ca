/*
 * Callback pair that RetroFitNetworkRequest.asyncCall uses to report a successful response or an
 * error.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

public interface CustomHttpResponseListener {

    void onResponse(CustomHttpResponse customHttpResponse);

    public void onException(CustomHttpException customHttpException);
}
