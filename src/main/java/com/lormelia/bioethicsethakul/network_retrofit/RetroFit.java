/*
 * Builds and caches one shared Retrofit instance. It combines the base URL from APIConstants, a
 * Gson converter and an OkHttp client with timeouts and optional logging. Callers use only
 * getRetrofit: the first call runs defaultInit, then init, then getClient, and stores the result
 * in the static field. Later calls return that same instance.
 */
package com.lormelia.bioethicsethakul.network_retrofit;

import com.utilitylayer.logger.Log4a;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroFit {

    /**
     * The field is filled on the first getRetrofit call and is also overwritten whenever init
     * runs.
     */
    private static Retrofit retrofit;

    public static Retrofit getRetrofit(){
        if(retrofit==null){
            retrofit = defaultInit(APIConstants.BASE_URL);
        }
        return retrofit;
    }

    /**
     * A timeout argument of 0 means use the default. For example, read_timeout 0 becomes
     * APIConstants.DEFAULT_READ_TIMEOUT, which is 60000 ms, while 15000 stays 15000 ms.
     */
    private static OkHttpClient getClient(int connection_timeout,int read_timeout,int write_timeout, String header){

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout((read_timeout!=0?read_timeout:APIConstants.DEFAULT_READ_TIMEOUT), TimeUnit.MILLISECONDS)
                .connectTimeout((connection_timeout!=0?connection_timeout:APIConstants.DEFAULT_CONNECT_TIMEOUT), TimeUnit.MILLISECONDS)
                .writeTimeout((write_timeout!=0?write_timeout:APIConstants.DEFAULT_WRITE_TIMEOUT), TimeUnit.MILLISECONDS);

        // At BODY level the interceptor logs full request and response headers and bodies,
        // including credentials sent as query parameters.
        if(Log4a.ENABLE_LOG){

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }

        return httpClient.build();
    }

    private static Retrofit defaultInit(String mBaseUrl)
    {
        // Passing zeros makes getClient apply all three default timeouts.
        return init(mBaseUrl,null,0,0,0);
    }

    /**
     * Besides returning the instance, this method assigns it to the static field. It returns null
     * without building anything when mBaseUrl is null.
     */
    private static Retrofit init(String mBaseUrl,String header,int connection_timeout,int read_timeout,int write_timeout)
    {
        if(mBaseUrl!=null)
        {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(mBaseUrl)
                            .addConverterFactory(GsonConverterFactory.create());

            retrofit = builder.client(getClient(connection_timeout,read_timeout,write_timeout,header)).build();

            return retrofit;
        }

        return null;
    }
}
