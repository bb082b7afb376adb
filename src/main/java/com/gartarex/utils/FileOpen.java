package com.gartarex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class FileOpen {
    /**
     * 传递具体的存储地址
     */
    public static void openFile(Context context, File file) {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri data;
        // Above API 23 a FileProvider content URI is used. Its authority is the package name plus
        // ".fileProvider" and must match the provider in the manifest, or getUriForFile throws.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);//主要修改的就是这里,里面的.fileProvider,要和mainifest里面的provider中的android:authorities一致
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            data = Uri.fromFile(file);
        }
        //通过context.startActivity()方法启动的，必须添加FLAG_ACTIVITY_NEW_TASK标记符
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 获取文件file的MIME类型
        String type = getMimeTypeFromFile(file);
        // 设置intent的data和Type属性。
        intent.setDataAndType(data, type);
        // 跳转
        context.startActivity(intent);
    }

    /**
     * 获取使用程序打开File文件的文件类型
     */
    private static String getMimeTypeFromFile(File file) {
        String r = "*/*";
        String fileName = file.getName();
        //取出文件后缀名并转成小写
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex > 0) {
            // The suffix keeps its dot, so "Report.PDF" yields the key ".pdf".
            String end = fileName.substring(dotIndex, fileName.length()).toLowerCase(Locale.getDefault());
            //从MyMimeMap获取对应的文件类型
            HashMap<String, String> mime = MyMimeMap.getMimeMap();
            Set<String> typeSet = mime.keySet();
            if (!TextUtils.isEmpty(end) && typeSet.contains(end)) {
                r = mime.get(end);
            }
        }
        return r;

    }
}
