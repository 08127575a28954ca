// Stands in for the unpublished "utilitylayer" library: string values in SharedPreferences.
package com.utilitylayer.preference;

import android.content.Context;

public class PreferenceHelper {

    // A null value removes the key.
    public static void setPreferenceKey(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // Null when the key is absent.
    public static String getPrefenceKey(Context context, String prefName, String key) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, null);
    }
}
