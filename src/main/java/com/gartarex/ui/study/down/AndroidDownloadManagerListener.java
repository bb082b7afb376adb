package com.gartarex.ui.study.down;

/**
 * Steps of an AndroidDownloadManager download, on the main thread.
 */
public interface AndroidDownloadManagerListener {

    void onPrepare();

    /** path: the local file, complete. */
    void onSuccess(String path);

    void onFailed(Throwable throwable);
}
