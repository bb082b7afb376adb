// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss): the handle of an
// asynchronous request. The app only declares a field of this type and makes blocking calls.
package com.oss.internal;

public class OSSAsyncTask<T> {
}
