// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss): a failure on the
// client's side, such as a file that cannot be read.
package com.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
