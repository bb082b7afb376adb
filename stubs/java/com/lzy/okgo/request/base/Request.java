// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: runs the request on okhttp's
// threads. The callback converts the body there and hears onStart, then onSuccess or onError, then
// onFinish, on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Keeps only the URL and the tag, and only these reach okhttp; the library's requests also carry
 * headers, parameters, a cache mode and a retry count, none of which exist here.
 */
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final OkHttpClient client;
    private Object tag;

    protected Request(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = method(new okhttp3.Request.Builder().url(url).tag(tag)).build();
        } catch (IllegalArgumentException e) {
            // A URL that okhttp cannot parse fails like a network error.
            fail(callback, e);
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final T body = callback.convertResponse(response);
                    MAIN.post(() -> {
                        callback.onSuccess(new Response<>(body, null));
                        callback.onFinish();
                    });
                } catch (Throwable e) {
                    fail(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void fail(final Callback<T> callback, final Throwable e) {
        MAIN.post(() -> {
            callback.onError(new Response<T>(null, e));
            callback.onFinish();
        });
    }
}
