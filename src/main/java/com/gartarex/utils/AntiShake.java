package com.gartarex.utils;

import android.os.SystemClock;

/**
 * 防抖: check returns true for a second click on the same view within INTERVAL ms; the caller
 * drops that click.
 */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private static int lastId;
    private static long lastTime;

    public static boolean check(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastId && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = viewId;
        lastTime = now;
        return false;
    }
}
