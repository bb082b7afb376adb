// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss): the answer to a
// stored object; the app reads nothing from it.
package com.oss.model;

public class PutObjectResult {
}
