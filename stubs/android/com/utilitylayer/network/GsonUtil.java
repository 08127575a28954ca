// Stands in for the unpublished "utilitylayer" library: JSON to and from objects with Gson.
package com.utilitylayer.network;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String getStringFromObject(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T getObjectFromString(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
