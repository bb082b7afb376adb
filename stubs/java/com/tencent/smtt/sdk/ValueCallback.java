// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk); the served tbssdk lacks openFileReader.
// Receives one value, such as the outcome of QbSdk.openFileReader.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
