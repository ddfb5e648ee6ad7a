/*
 * Keeps one lazily built Retrofit client for the marketing base URL and hands out Api proxies from
 * it.
 */
package com.rennerel.fastingapp.Retrofit;

import com.rennerel.fastingapp.Interfaces.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient_sendgrid {

    /**
     * Read once when the class loads, so a property set later has no effect; the value must end
     * with "/".
     */
    private static final String BASE_URL = System.getProperty("fastingapp.sendgrid.url", "https://api.sendgrid.com/v3/marketing/");
    private Retrofit retrofit;

    private RetrofitClient_sendgrid() {
        // No OkHttp client is supplied, so Retrofit uses a default one with OkHttp's default
        // timeouts.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static RetrofitClient_sendgrid mInstance;

    public static synchronized RetrofitClient_sendgrid getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient_sendgrid();
        }
        return mInstance;
    }

    public Api getApi() {
        return retrofit.create(Api.class);
    }
}
