// Stands in for the unpublished "utilitylayer" library: network state check.
package com.utilitylayer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    // showMessage is always false at the call sites, which show their own dialog; it is not used.
    public static boolean isConnected(Context context, boolean showMessage) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
