// Stand-in for the Aliyun OSS Android SDK as this app repackages it (com.oss); the served SDK lives
// in another package and needs the Aliyun service. This client keeps the store in a local folder:
// putObject copies the file to <folder>/<bucket>/<key>. The folder is the system property
// "oss.local.dir", or "oss" under the app's files folder when it is not set.
package com.oss;

import android.content.Context;

import com.oss.common.auth.OSSCredentialProvider;
import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient implements OSS {

    public static final String LOCAL_DIR_PROPERTY = "oss.local.dir";

    private final File root;

    /** The endpoint, credentials and configuration concern the remote service and are not used. */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String dir = System.getProperty(LOCAL_DIR_PROPERTY);
        root = dir != null && !dir.isEmpty() ? new File(dir) : new File(context.getFilesDir(), "oss");
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String bucket = request.getBucketName();
        // Bucket names as the service accepts them: 3 to 63 lower-case letters, digits and dashes.
        if (bucket == null || !bucket.matches("[a-z0-9][a-z0-9-]{1,61}[a-z0-9]")) {
            throw new ServiceException("InvalidBucketName", "bucket " + bucket);
        }
        String key = request.getObjectKey();
        if (key == null || key.isEmpty() || key.startsWith("/") || key.startsWith("\\")) {
            throw new ServiceException("InvalidObjectName", "key " + key);
        }
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) {
            throw new ClientException("cannot read " + source);
        }
        try {
            File bucketDir = new File(root, bucket).getCanonicalFile();
            File target = new File(bucketDir, key).getCanonicalFile();
            if (!target.getPath().startsWith(bucketDir.getPath() + File.separator)) {
                throw new ServiceException("InvalidObjectName", "key " + key);
            }
            File parent = target.getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            throw new ClientException("cannot store " + bucket + "/" + key, e);
        }
        return new PutObjectResult();
    }
}
