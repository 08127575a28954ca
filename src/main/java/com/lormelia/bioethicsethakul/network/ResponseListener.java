/*
 * Callback receiving the service number, any exception, and Ion's string response.
 */
package com.lormelia.bioethicsethakul.network;

import com.koushikdutta.ion.Response;

public interface ResponseListener {
    void onResponseListener(int service, Exception e, Response<String> result);
}
