// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize;
    /** 0 to 1; stays 0 while the total is unknown. */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
