// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss): the store refused the
// request, with the store's error code.
package com.oss;

public class ServiceException extends Exception {
    public ServiceException(String errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
