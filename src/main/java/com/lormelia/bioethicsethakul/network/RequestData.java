/*
 * Carries one request's URL, parameters, method code, timeout, service number and listener;
 * Webservice fills the package-private fields directly and leaves timeout at 20000.
 */
package com.lormelia.bioethicsethakul.network;

import java.util.Map;

public class RequestData {
    public static final int GET = 1;
    public static final int POST = 2;
    public static final int JSON = 3;
    public static final int MULTIPART = 4;
    public static final int CUSTOM = 5;

    Map<String, ?> params;
    String url;
    int method, timeout = 20000, serviceType;
    ResponseListener responseListener;

}
