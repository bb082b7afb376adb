/*
 * Converts dp to whole pixels with the system display density, rounding to the nearest pixel.
 */
package com.gartarex.utils.screen;

import android.content.res.Resources;

/**
 * dp to px with the display's density.
 */
public class DensityUtil {
    private static final DensityUtil INSTANCE = new DensityUtil();

    private DensityUtil() {
    }

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds the result. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
