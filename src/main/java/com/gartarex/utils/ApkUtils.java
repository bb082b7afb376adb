package com.gartarex.utils;

import android.content.pm.PackageManager;

import com.gartarex.AppDroid;

/**
 * The app's own package information.
 */
public class ApkUtils {
    private static final ApkUtils INSTANCE = new ApkUtils();

    private ApkUtils() {
    }

    public static ApkUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @return the versionName, or "" when it cannot be read
     */
    public String getVersion() {
        AppDroid app = AppDroid.getInstance();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
