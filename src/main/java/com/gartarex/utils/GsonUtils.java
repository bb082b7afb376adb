/*
 * Keeps one default-configured Gson in a single instance, and toJson serialises any object with
 * it.
 */
package com.gartarex.utils;

import com.google.gson.Gson;

/**
 * The shared Gson
 */
public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
