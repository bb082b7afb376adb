/*
 * Sends an asynchronous GET through the shared client in the frame package, whose class has the
 * same simple name as this one. The body is read as a String on OkHttp's thread, and the result or
 * the failure is posted to the main thread through a single Handler.
 */
package com.gartarex.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET whose body reaches the callback on the main thread.
 */
public class OkHttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static <T> void get(String url, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        // The fully qualified name is needed because this class is also called OkHttpUtils.
        com.gartarex.frame.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read completely here, before the post, because the finally block
                    // closes the response before the posted Runnable runs.
                    final String body = response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast to T is unchecked. A callback declared with any type other
                            // than String fails with ClassCastException when it is called.
                            callback.onSuccess((T) body);
                        }
                    });
                } catch (IOException e) {
                    fail(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Network errors, non-2xx statuses and read errors all reach onFailure on the main thread.
     */
    private static void fail(final ResultCallback<?> callback, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /**
     * The body is delivered as a String.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
