package com.raldador.xcpp.utils;

import retrofit2.Retrofit;

/**
 * Builds the app's HTTP services. The services declare no endpoint yet, so the base URL is this
 * machine's.
 */
public class RetrofitClient {
    private static final String BASE_URL = "http://localhost/";
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
