/*
 * Gson helpers for turning JSON text into model objects and model objects back into JSON text or a
 * tree. The getObjectFromString overloads differ in argument order and in how they handle errors,
 * so pick one on purpose.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.utilitylayer.network.GsonUtil;

import java.lang.reflect.Type;

public class RetrofitUtil {

    private static final String STATUS = "status";
    private static final String DATA   = "data";

    /**
     * Any parse exception is printed and swallowed, so the method returns null for text that is
     * not valid JSON.
     */
    public static Object getObjectFromString(Class dataClassType,  String strReponseJSON)
    {
        Object data = null;
        try {
            data = GsonUtil.getObjectFromString(strReponseJSON, dataClassType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }
    public static String  getStringFromObject(Object modelClass)
    {
        Gson gson = new Gson();

        return gson.toJson(modelClass);
    }

    /**
     * Unlike the overload above, this one lets Gson exceptions reach the caller. It returns null
     * for null input.
     */
    public static Object getObjectFromString(String strReponseJSON, Class classType)
    {
        Gson gson = new Gson();
        return gson.fromJson(strReponseJSON, classType);
    }

    /**
     * A reflective Type lets Gson keep generic arguments, for example a List of a model class
     * built from a TypeToken, which a plain Class cannot express.
     */
    public static <T> Object getObjectFromString(String json, Type classType)
    {
        Gson gson = new Gson();

        return gson.fromJson(json,classType);
    }

    /**
     * Returns a JsonElement tree instead of a string, matching the type the Api methods return.
     */
    public static JsonElement getJson(Object modelClass)
    {
        Gson gson = new Gson();
        return gson.toJsonTree(modelClass);
    }
}
