/*
 * Builds a single OkHttpClient once, when the class loads, and hands the same client to every
 * caller, so connections and threads are pooled across requests.
 */
package com.gartarex.frame.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/***
 * The one OkHttpClient that OkHttpTask sends through.
 */
public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();
    /**
     * A connect waits up to 15 seconds; each read and write waits up to 30 seconds of inactivity
     * before the call fails.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
