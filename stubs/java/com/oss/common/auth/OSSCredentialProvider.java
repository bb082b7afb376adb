// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss): what gives the
// client its credentials.
package com.oss.common.auth;

public interface OSSCredentialProvider {
}
