/*
 * download stores nothing between calls: it builds a request from the URL and enqueues it on the
 * shared OkHttp client. The body is copied in 8 KB chunks on OkHttp's callback thread into
 * target.part, which is renamed to the target only after the copy finishes. An invalid URL, an
 * HTTP error status, a directory that cannot be made or an I/O error all delete the part file and
 * report failure. Both results are posted through mainHandler, and listener is read only when a
 * result runs, so it can be replaced or cleared before then.
 */
package com.gartarex.ui.study.down;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gartarex.frame.okhttp.OkHttpUtils;
import com.gartarex.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to Constants.ROOT_FILE_PATH/fileName, where the callers look for it.
 * The body goes to a ".part" file that is renamed only when complete, so a failed download
 * leaves no file under that name (callers treat an existing file as downloaded).
 * The listener hears onPrepare at once, then onSuccess or onFailed on the main thread.
 */
public class AndroidDownloadManager {
    private final String url;
    private final String fileName;
    /**
     * Bound to the main looper, so both results reach the listener on the UI thread whatever
     * thread finished the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AndroidDownloadManagerListener listener;

    public AndroidDownloadManager(Context context, String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        // String.valueOf turns a null fileName into the name "null" instead of throwing.
        final File target = new File(Constants.ROOT_FILE_PATH, String.valueOf(fileName));
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            // No URL, or not an http(s) one.
            failed(e);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For a target ROOT/notes.pdf, the part file is ROOT/notes.pdf.part, in the same
                // directory, so the final renameTo stays within one folder.
                File part = new File(target.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    // A non-2xx status is turned into an IOException, so it goes through the same
                    // cleanup and failure report as a network error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File dir = target.getParentFile();
                    // mkdirs is tried only when the directory is missing. If it fails, the
                    // download stops before anything is written.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    // If the rename fails, the catch deletes the complete part file, so nothing is
                    // left under either name.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    succeeded(target.getPath());
                } catch (IOException e) {
                    // Runs even when the part file was never created; delete then returns false
                    // and nothing else happens.
                    part.delete();
                    failed(e);
                }
            }
        });
    }

    private void succeeded(final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(path);
                }
            }
        });
    }

    private void failed(final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }
        });
    }
}
