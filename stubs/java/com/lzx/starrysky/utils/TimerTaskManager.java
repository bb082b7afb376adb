// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: runs the progress task on
// the main thread once a second until it is removed.
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

public class TimerTaskManager {
    private static final long PERIOD_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (task != null) {
                task.run();
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    /** Starting again restarts the period; it never runs the task twice per second. */
    public void startToUpdateProgress() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void removeUpdateProgressTask() {
        handler.removeCallbacks(tick);
        task = null;
    }
}
