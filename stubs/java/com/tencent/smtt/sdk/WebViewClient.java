// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk); the served tbssdk lacks openFileReader.
// Decides whether the WebView itself loads a link.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** True when the app handled the link; false lets the WebView load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
