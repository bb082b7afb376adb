// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: HTTP requests on the served okhttp,
// with callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** The application's start calls this; the downloads here need no context. */
    public OkGo init(Application application) {
        return this;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url, INSTANCE.client);
    }
}
