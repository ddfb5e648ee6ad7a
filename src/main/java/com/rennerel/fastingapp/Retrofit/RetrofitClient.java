package com.rennerel.fastingapp.Retrofit;

import com.rennerel.fastingapp.Interfaces.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created single instance whose Retrofit targets the app's backend. The backend's address
 * is not part of the code: it is read from the system property fastingapp.backend.url (it must
 * end with a slash), with a placeholder as default.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "fastingapp.backend.url";
    private static final String DEFAULT_BASE_URL = "https://backend.example.com/";

    private static Retrofit retrofit;
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }

    private static RetrofitClient mInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public Api getApi() {
        return retrofit.create(Api.class);
    }
}
