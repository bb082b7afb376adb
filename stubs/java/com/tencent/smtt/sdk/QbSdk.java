// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk); the served tbssdk lacks openFileReader.
// No X5 core can be had here, so the WebViews are the system's, and openFileReader hands the file
// to whatever app the system offers for its type (an ACTION_VIEW intent).
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class QbSdk {

    /** openFileReader: the file was handed to a viewer app. */
    private static final int OPENED_IN_SYSTEM_VIEWER = 3;
    /** openFileReader: no such file, or no app can show it. */
    private static final int OPEN_FAILED = -1;

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5 is false when the system WebView is used. */
        void onViewInitFinished(boolean isX5);
    }

    /** The system WebView is the only one here, so it is always forced. */
    public static void forceSysWebView() {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** The version of the installed mini QQ browser; null, as there is none. */
    public static String getMiniQBVersion(Context context) {
        return null;
    }

    /** params are options of the X5 reader and are not used by the system viewer. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            answer(callback, "filepath error");
            return OPEN_FAILED;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // ActivityNotFoundException, or a file Uri that the system refuses to pass on
            // (FileUriExposedException).
            answer(callback, "no viewer");
            return OPEN_FAILED;
        }
        answer(callback, "openFileReader open in system viewer");
        return OPENED_IN_SYSTEM_VIEWER;
    }

    /** A content Uri from the app's FileProvider when one covers the file, else a file Uri. */
    private static Uri uriFor(Context context, File file) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (!FileProvider.class.getName().equals(provider.name) || provider.authority == null) {
                        continue;
                    }
                    for (String authority : provider.authority.split(";")) {
                        try {
                            return FileProvider.getUriForFile(context, authority, file);
                        } catch (IllegalArgumentException e) {
                            // Not under this provider's paths.
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to a file Uri.
        }
        return Uri.fromFile(file);
    }

    private static void answer(ValueCallback<String> callback, String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
