/*
 * Reads the display width, the display height and the status-bar height in pixels from the system
 * Resources, using one shared stateless instance.
 */
package com.gartarex.utils.screen;

import android.content.res.Resources;

/**
 * Screen metrics in pixels, read from the system resources.
 */
public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // The status bar height is a framework dimen looked up by name. getIdentifier gives 0 when
        // no such resource exists, and the method then returns 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
