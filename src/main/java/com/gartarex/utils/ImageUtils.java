/*
 * Downloads an image over HTTP GET and returns it re-encoded as JPEG, lowering quality in steps of
 * 10 until the bytes fit IMAGE_SIZE. A failure to connect, read or decode yields null. The finally
 * block closes the stream if opened and disconnects in every case.
 */
package com.gartarex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageUtils {
    /**
     * 压缩目标大小
     */
    public static final int IMAGE_SIZE = 32_768;//32KB

    /**
     * Returns null for a malformed URL, any IOException, a non-200 response, or a body
     * BitmapFactory cannot decode.
     */
    @Nullable
    public static byte[] getImageBytes(String realUrl) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(realUrl);

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");//设置请求的方式
            conn.setReadTimeout(6000);//设置超时的时间
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            Bitmap bitmap = null;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(conn.getInputStream());
                int length = -1;
                while ((length = is.read(bytes)) != -1) {
                    byteArrayOutputStream.write(bytes, 0, length);
                }
            }
            if (bitmap == null) {
                return null;
            }
            //质量压缩
            int quality = 100;
            // The buffer is cleared first so only the JPEG output, not the downloaded bytes, is
            // measured and returned.
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            Log.e("TAG", "getImageBytes length: " + byteArrayOutputStream.toByteArray().length);
            // Each pass encodes at the current quality and then subtracts 10, so the first pass
            // repeats 100. The loop ends once output is at most 32,768 bytes or quality reaches
            // 10, at which point the last quality applied was 20.
            while (byteArrayOutputStream.toByteArray().length > IMAGE_SIZE
                    && quality != 10) {
                //重置baos即清空baos
                byteArrayOutputStream.reset();
                //这里压缩options%，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                quality -= 10;
            }
            // recycle frees the pixel memory, so the bitmap must not be touched after this.
            bitmap.recycle();
            byteArrayOutputStream.close();
            is.close();

            // quality stays 100 only when the first encoding already fit; both branches return the
            // same buffer contents and differ only in their log lines.
            if (quality == 100) {//图片未压缩
                Log.e("TAG", "getImageBytes未压缩: ");
                Log.e("TAG", "getImageBytes length: " + byteArrayOutputStream.toByteArray().length);
                return byteArrayOutputStream.toByteArray();
            }

            Log.e("TAG", "getImageBytes 压缩: ");
            Log.e("TAG", "getImageBytes length: " + byteArrayOutputStream.toByteArray().length);
            return byteArrayOutputStream.toByteArray();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
