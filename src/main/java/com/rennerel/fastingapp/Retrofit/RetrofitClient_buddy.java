/*
 * Builds one lazily created Retrofit client for the messaging base URL and hands out Api proxies
 * from it.
 */
package com.rennerel.fastingapp.Retrofit;

import com.rennerel.fastingapp.Interfaces.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient_buddy {

    private static Retrofit retrofit;
    /**
     * A whole call may take two minutes, connecting 20 seconds, and each read or write 30 seconds.
     */
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .callTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    private RetrofitClient_buddy() {
        // The base URL comes from a system property or the default; Retrofit rejects a base URL
        // without a trailing "/", so an override must keep it.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("fastingapp.fcm.url", "https://fcm.googleapis.com/fcm/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }

    private static RetrofitClient_buddy mInstance;

    /**
     * Synchronized so concurrent first calls build a single instance.
     */
    public static synchronized RetrofitClient_buddy getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient_buddy();
        }
        return mInstance;
    }

    public Api getApi() {
        // Each call creates a new proxy over the shared client.
        return retrofit.create(Api.class);
    }
}
