/*
 * Runs an Api Call in the background and converts the outcome for a CustomHttpResponseListener.
 * Each response or failure from Retrofit is sorted into exactly one listener call. Successful
 * bodies are passed on as JSON text, and HTTP errors or transport errors become a
 * CustomHttpException.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetroFitNetworkRequest {

    public static void asyncCall(Call<JsonElement> call, final CustomHttpResponseListener apiListener){
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // For a response without a 2xx status, Retrofit leaves the body null and fills
                // errorBody, so HTTP errors take this branch. A 2xx response with no body still
                // reaches onResponse, with a null JSON string.
                if(response.errorBody()!=null && response.body()==null){
                    apiListener.onException(getCustomHttpException(response));
                }
                else {
                    apiListener.onResponse(getCustomHttpResponse(response));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // This covers requests that got no usable response, for example a connection
                // failure, a timeout or a body Gson could not convert. The exception message comes
                // from the Throwable.
                apiListener.onException(getCustomHttpException(t));
            }
        });
    }

    public static void syncCall(){

    }
    private static CustomHttpException getCustomHttpException(Throwable e){

        return new CustomHttpException(e.getMessage(),e);
    }

    private static CustomHttpException getCustomHttpException(Response<JsonElement> response){

        // The wrapped Throwable has an empty message, so the status code is the only detail the
        // listener gets. The error body is never read.
        CustomHttpException customHttpException = getCustomHttpException(new Throwable(""));
        customHttpException.setStatusCode(response.code());
        return customHttpException;
    }

    private static CustomHttpResponse getCustomHttpResponse(Response<JsonElement> response){

        CustomHttpResponse customHttpResponse = new CustomHttpResponse();
        // JsonElement.toString gives back the body as compact JSON text, and callers parse it
        // again with RetrofitUtil.
        customHttpResponse.setResponseJSON(response.body()!=null?response.body().toString():null);
        customHttpResponse.setStatusCode(response.code());
        return customHttpResponse;
    }
}
