// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk); the served tbssdk lacks openFileReader.
// Setting one on a WebView gives it the platform's default chrome handling (JavaScript dialogs,
// page progress); none of its hooks are overridden here.
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
