// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss); the served SDK lives
// in another package. The object store client.
package com.oss;

import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

public interface OSS {
    /** Blocks until the object is stored. */
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
