/*
 * Builds and fires one asynchronous HTTP call from a RequestData, then reports back through that
 * request's own listener. The verb comes from the method field, params are attached in the form
 * that method calls for, and the string response goes to responseListener along with serviceType,
 * so one listener can tell several calls apart.
 */
package com.lormelia.bioethicsethakul.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.util.Map;

/**
 * Sends one RequestData through Ion and hands the outcome to its listener together with its
 * serviceType. GET puts the params in the query, POST sends them as a form body, JSON as a JSON
 * object body, MULTIPART as multipart parts (File values as file parts); CUSTOM loads the URL as
 * given.
 */
public class RequestHandler {

    public static void sendWebserviceRequest(final RequestData requestData, Context context) {
        // Example: GET and CUSTOM map to "GET"; POST, JSON, MULTIPART and any other value map to
        // "POST".
        String httpMethod = (requestData.method == RequestData.GET || requestData.method == RequestData.CUSTOM) ? "GET" : "POST";
        Builders.Any.B builder = Ion.with(context)
                .load(httpMethod, requestData.url)
                .setTimeout(requestData.timeout);

        // request starts as the builder itself, so GET, CUSTOM, null params or an empty map still
        // leave something to send.
        Builders.Any.F request = builder;
        Map<String, ?> params = requestData.params;
        if (params != null) {
            switch (requestData.method) {
                case RequestData.GET:
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        builder.addQuery(entry.getKey(), asText(entry.getValue()));
                    }
                    break;
                case RequestData.POST:
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        // Values pass through asText, so a null is sent as an empty string under
                        // its key, e.g. {"id": 5, "q": null} gives id=5 and q= with nothing after
                        // it.
                        request = builder.setBodyParameter(entry.getKey(), asText(entry.getValue()));
                    }
                    break;
                case RequestData.JSON:
                    // Gson serialises the whole map at once, so nested values keep their structure
                    // instead of being turned into text.
                    JsonObject body = new Gson().toJsonTree(params).getAsJsonObject();
                    request = builder.setJsonObjectBody(body);
                    break;
                case RequestData.MULTIPART:
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        // File values become file parts; anything else, such as Integer 3, is sent
                        // as its toString text "3".
                        if (entry.getValue() instanceof File) {
                            request = builder.setMultipartFile(entry.getKey(), (File) entry.getValue());
                        } else {
                            request = builder.setMultipartParameter(entry.getKey(), asText(entry.getValue()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        request.asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                // Without a listener the outcome is dropped.
                if (requestData.responseListener == null) {
                    return;
                }
                // The transport exception takes precedence; otherwise any exception the response
                // carries is passed on, and null is passed when neither has one.
                Exception error = e != null ? e : (result != null ? result.getException() : null);
                requestData.responseListener.onResponseListener(requestData.serviceType, error, result);
            }
        });
    }

    private static String asText(Object value) {
        return value == null ? "" : value.toString();
    }
}
