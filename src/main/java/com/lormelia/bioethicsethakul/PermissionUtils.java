/*
 * Checks whether permissions are granted to the calling process or the app itself, logging each
 * result at verbose level.
 */
package com.lormelia.bioethicsethakul;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class PermissionUtils {
    private static final String TAG = PermissionUtils.class.getName();

    public static boolean hasPermission(Context context, String permission){
        int res = context.checkCallingOrSelfPermission(permission);
        Log.v(TAG,"permission: "+ permission + " = \t\t" + (res == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"));
        return res == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions){
        boolean result = true;
        // No early exit, so every permission is checked and logged even after one is denied; an
        // empty array returns true.
        for (String permission : permissions){
            if (!hasPermission(context, permission)){
                result = false;
            }
        }

        return result;
    }

}
