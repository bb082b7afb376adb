/*
 * Uploads a list of local files to an OSS bucket one at a time, in list order, inside a Task and
 * returns their resulting paths. The constructors store the files, bucket, prefix and optional
 * folder, then build the OSS client. doInBackground resets the counters and calls uploadFile,
 * which sends one blocking putObject for the current file. It then appends prefix plus object key
 * to netPaths, advances currentIndex and calls itself for the next file.
 */
package com.gartarex.alibabaoss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gartarex.frame.asynctask.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OssUploadFilesTask extends Task {
    private OSS oss;
    private OSSAsyncTask task;
    private Context context;
    private List<File> files;
    private String tag="Task";
    private String accessKeyId="YOUR_ACCESS_KEY_ID";
    private String accessKeySecret="YOUR_ACCESS_KEY_SECRET";
    /**
     * Read when the field is initialised, before the constructor body calls initOSSClient, so the
     * property must be set before the task is created.
     */
    private String endpoint=System.getProperty("gartarex.ossEndpoint", "http://oss-cn-shanghai.aliyuncs.com");
    private String bucketName;//文件在哪个bucket
    private int size=0;//文件数量
    /**
     * 1-based: with three files it runs 1, 2, 3 and reads files.get(0) to files.get(2), and
     * reaching 4 ends the upload.
     */
    private int currentIndex=1;
    private List<String> netPaths=new ArrayList<>();
    private String prefix;//文件路径头
    /**
     * Joined to the file name with no separator: leafDir img/ and file a.jpg give the key
     * img/a.jpg, but img gives imga.jpg.
     */
    private String leafDir="";//文件夹
    /**
     * @param id 任务标识
     * @param context 上下文
     * @param data 返回数据
     * @param files 要上传的文件数组
     * @param bucketName 文件在哪个bucket里
     * @param prefix 拼接在上传后路径前的前缀
     * */
    public OssUploadFilesTask(int id,Context context, Object data,List<File> files, String bucketName,String prefix) {
        super(id, data);
        this.files=files;
        this.bucketName=bucketName;
        this.prefix=prefix;
        this.context=context;
        // Runs after context is assigned because the client is built from it.
        initOSSClient();

    }
    /**
     * @param id 任务标识
     * @param context 上下文
     * @param data 返回数据
     * @param files 要上传的文件数组
     * @param bucketName 文件在哪个bucket里
     * @param prefix 拼接在上传后路径前的前缀
     * @param leafDir 文件在bucket里的哪个文件夹
     * */
    public OssUploadFilesTask(int id,Context context, Object data,List<File> files, String bucketName,String prefix,String leafDir) {
        super(id, data);
        this.files=files;
        this.bucketName=bucketName;
        this.prefix=prefix;
        this.context=context;
        this.leafDir=leafDir;
        initOSSClient();
    }

    private void initOSSClient(){
        if (oss==null){
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(30 * 1000); // 连接超时
            conf.setSocketTimeout(30 * 1000); // Socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }

    @Override
    public Object doInBackground() {
        if (files!=null&&files.size()>0){
            size=files.size();
            currentIndex=1;
            uploadFile();
        }
        return netPaths;
    }
    // 依次同步上传文件，出错时停止
    private void uploadFile(){
        if (currentIndex<=size){
            File file=files.get(currentIndex-1);
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest(bucketName, file.getName(), file.getPath());
            // TextUtils.isEmpty is true for null as well as an empty string, so a null leafDir
            // also uploads under the bare file name.
            if (TextUtils.isEmpty(this.leafDir)){
                put = new PutObjectRequest(bucketName, file.getName(), file.getPath());
            }else {
                put = new PutObjectRequest(bucketName, this.leafDir+file.getName(), file.getPath());
            }
            try {
                oss.putObject(put);
                String path=put.getObjectKey();
                // The prefix is concatenated as is: prefix p/ and key img/a.jpg give p/img/a.jpg.
                netPaths.add(prefix+path);
                currentIndex=currentIndex+1;
                uploadFile();
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
            }
        }
    }
}
