/*
 * Downloads a URL into saveDir/fileName on the shared OkHttp client. The request is enqueued, and
 * the response is written on OkHttp's callback thread by save, which posts percentage updates as
 * it goes. Every listener call is posted to one main-thread Handler, so the calls run in the order
 * they were posted: all progress calls come before the single success call. A network error, a
 * non-2xx status or a write error is reported through onDownloadFailed, and the partly written
 * file is deleted.
 */
package com.gartarex.utils;

import android.os.Handler;
import android.os.Looper;

import com.gartarex.frame.okhttp.OkHttpUtils;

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
 * Downloads a URL to a file; the listener is called on the main thread.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    /**
     * A Handler on the main looper lets listener calls posted from worker threads run on the UI
     * thread in FIFO order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(String url, String saveDir, String fileName, final OnDownloadListener listener) {
        final File file = new File(saveDir, fileName);
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so that it takes the same
                        // path as a write error: the file is deleted and the failure is posted.
                        throw new IOException("HTTP " + response.code());
                    }
                    // save runs to the end on this thread before the success call is posted, so
                    // onDownloadSuccess follows every onDownloading call.
                    save(response.body(), file, listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // A partial file is not left behind.
                    file.delete();
                    failed(listener, e);
                } finally {
                    // The response is closed on both success and failure, which releases the
                    // connection.
                    response.close();
                }
            }
        });
    }

    private void save(ResponseBody body, File file, final OnDownloadListener listener) throws IOException {
        File dir = file.getParentFile();
        // Missing parent folders are created. If a folder is missing and cannot be made, the
        // download fails before any byte is written.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the server sends no length, and then no progress is reported at
        // all.
        long total = body.contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        int lastProgress = -1;
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // The arithmetic is done in long before the cast. For example, 3000 of 8000
                    // bytes gives 300000 / 8000 = 37. A post is made only when this whole
                    // percentage changes, which caps the posts at 101.
                    final int progress = (int) (sum * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(progress);
                            }
                        });
                    }
                }
            }
        }
    }

    private void failed(final OnDownloadListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    /**
     * Each of these three methods is invoked on the main thread.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
