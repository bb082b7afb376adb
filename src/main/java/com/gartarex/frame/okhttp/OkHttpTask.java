/*
 * Runs one blocking POST for an OkHttpRequest and reports the outcome to an OkHttpListener under
 * the request's tag. run first checks connectivity and the URL shape, then builds auth and type
 * headers from the current user, and chooses a multipart body when the request is marked as a file
 * upload, or a hand-built JSON body otherwise. String fields are signed by getSignContent (sorted
 * key=value pairs plus a key suffix, MD5, then uppercased) before being sent. The response
 * envelope's code, data and desc fields become an InfoResult that picks dataSucceed or dataFailed.
 */
package com.gartarex.frame.okhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.gartarex.AppDroid;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.utils.GsonUtils;
import com.gartarex.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/***
 * 真实的Task
 */
public class OkHttpTask<T> implements Runnable {
    /**
     * Built inside run for the chosen body type; the request tag is copied onto it so the call can
     * be matched to its request.
     */
    private Request request = null;
    private OkHttpRequest<T> okHttpRequest;
    /**
     * Assigned by run on each handled outcome, before the listener is called at the end of run.
     */
    private InfoResult infoResult;
    private OkHttpListener okHttpListener;

    public OkHttpTask(OkHttpRequest<T> okHttpRequest, OkHttpListener okHttpListener) {
        this.okHttpRequest = okHttpRequest;
        this.okHttpListener =okHttpListener;
    }


    @Override
    public void run() {
        // Checked before anything is built, so an offline device gets code -1000 and no call is
        // made.
        if (!NetworkUtils.getInstance().isNetworkConnected()) { //验证网络是否已连接
            infoResult = new InfoResult(false, null, -1000, "没有网络连接, 请检查您的网络!");
        } else if (!checkHttpAndHttpsStart(okHttpRequest.getUrl())) { //验证网络地址
            infoResult = new InfoResult(false, null, -1, "请求地址出错!");
        } else {

            // X-Token and X-UserId are sent on every request; without a logged-in user both are
            // empty strings rather than absent.
            HashMap<String, String>  finalHeaderMap =    new HashMap<>();
            if ( AppDroid.getInstance().getUserInfo() != null ) {
                finalHeaderMap.put("X-Token", AppDroid.getInstance().getUserInfo().getToken());
                finalHeaderMap.put("X-UserId", String.valueOf(AppDroid.getInstance().getUserInfo().getBusinessId()));
            } else {
                finalHeaderMap.put("X-Token","");
                finalHeaderMap.put("X-UserId","");
            }

            // Types 1 and 2 add an X-Type header and type 3 adds X-Version instead; any other type
            // adds neither.
            if ( okHttpRequest.getType() == 1) {
                finalHeaderMap.put("X-Type", "VIPBusiness");
            } else if( okHttpRequest.getType() == 2 ) {
                finalHeaderMap.put("X-Type", "VIPCustomer");
            }
            else if( okHttpRequest.getType() == 3 ) {
                finalHeaderMap.put("X-Version", "V1.1");
            }

            Headers headers = Headers.of(finalHeaderMap);

            if (okHttpRequest.isFile()) { //文件上传
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                //有请求数据及有请求文件
                if (okHttpRequest.getRequestParams().size() > 0) {
                    Map<String, String> requestMap = new HashMap<>();
                    Map<String, ArrayList<String>> arrRequestMap = new HashMap<>();
                    List<File> files = new ArrayList<>();
                    List<File> files1 = new ArrayList<>();

                    // Each parameter is routed by value type: File values go to the image or audio
                    // lists by key "files" or "voice" (a File under any other key is not added),
                    // List values are kept as arrays, and everything else is cast to String.
                    for (int i = 0; i < okHttpRequest.getRequestParams().size(); i++) {
                        if (okHttpRequest.getRequestParams().get(i).getValue() instanceof File) {
                            String key = okHttpRequest.getRequestParams().get(i).getKey();
                            if("files".equals(key)) {
                                files.add((File) okHttpRequest.getRequestParams().get(i).getValue());
                            } else if("voice".equals(key)) {
                                files1.add((File) okHttpRequest.getRequestParams().get(i).getValue());
                            }

                        } else if(okHttpRequest.getRequestParams().get(i).getValue() instanceof List) { //数组
                            arrRequestMap.put(okHttpRequest.getRequestParams().get(i).getKey(),(ArrayList<String>) okHttpRequest.getRequestParams().get(i).getValue());
                        } else {
                            requestMap.put(okHttpRequest.getRequestParams().get(i).getKey(), (String) okHttpRequest.getRequestParams().get(i).getValue());
                        }
                    }

                    // Only the plain string fields are signed; the sign is computed before "sign"
                    // is put into the map, so it never covers itself, the array fields or the
                    // files.
                    if(requestMap.size() > 0) {
                        //step 1:生成sign ; step2: 转换成大写
                        String signContent = getSignContent(requestMap).toUpperCase();
                        //step 3: 加入参数集合
                        requestMap.put("sign", signContent);
                        for (String key : requestMap.keySet()) {
                            builder.addFormDataPart(key, requestMap.get(key));
                        }
                    }

                    // Each array is sent as one form field whose text is the Gson JSON of the
                    // list, for example ["a","b"].
                    if(arrRequestMap.size() > 0) { //数组集合
                        for(String key : arrRequestMap.keySet()) {
                            builder.addFormDataPart(key, GsonUtils.getInstance().toJson(arrRequestMap.get(key)));
                        }
                    }

                    // Every "files" part is labelled image/jpg whatever the file's real extension.
                    if (files.size() > 0) {
                        MediaType fileType = MediaType.parse("image/jpg");
                        for (File file : files) {
                            builder.addFormDataPart("files", file.getName(), RequestBody.create(fileType, file));
                        }
                    }


                    // Every "voice" part is labelled audio/mpeg.
                    if (files1.size() > 0) { //上传音频文件
                        MediaType fileType1 = MediaType.parse("audio/mpeg");
                        for (File file : files1) {
                            builder.addFormDataPart("voice", file.getName(), RequestBody.create(fileType1, file));
                        }
                    }

                }

                //创建请求文件
                MultipartBody multipartBody = builder.build();

                //构建请求
                if(headers != null) {
                    request = new Request.Builder().url(okHttpRequest.getUrl()).post(multipartBody).tag(okHttpRequest.getTag()).headers(headers).build();
                } else {
                    request = new Request.Builder().url(okHttpRequest.getUrl()).post(multipartBody).tag(okHttpRequest.getTag()).build();
                }


                //发起请求
                try {
                    // execute() blocks the thread running this task until the response arrives or
                    // an IOException is thrown.
                    Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        // Reads the whole body into memory; an empty body is treated as a format
                        // error below.
                        String jsonString = response.body().string();
                        //成功, 获得返回的数据
                        if (!TextUtils.isEmpty(jsonString)) {
                            JSONObject jsonObject = JSON.parseObject(jsonString);
                            //成功, 获得返回的数据

                            if (jsonObject != null) {
                                // fastjson's getIntValue gives 0 for a missing code, so an
                                // envelope without code falls to the failure branch.
                                int code = jsonObject.getIntValue("code");
                                // Code 1 is success; a non-empty data string is handed to the
                                // request's getResult to turn it into T, otherwise success is
                                // reported with a null result.
                                if (code == 1) { //正确结果集合
                                    String data = jsonObject.getString("data"); //有data，再去解析
                                    if (!TextUtils.isEmpty(data)) {
                                        T result = okHttpRequest.getResult(data);
                                        infoResult = new InfoResult(true, result, 1, jsonObject.getString("desc"));
                                    } else {
                                        infoResult = new InfoResult(true, null, 1, jsonObject.getString("desc"));
                                    }
                                } else {
                                    // Any other code is passed through with the server's own code
                                    // and desc for the listener to show.
                                    infoResult = new InfoResult(false, null, jsonObject.getIntValue("code"), jsonObject.getString("desc"));
                                }
                            } else {
                                infoResult = new InfoResult(false, null, -1, "服务器数据格式错误，请稍后重试!");
                            }
                        } else {
                            infoResult = new InfoResult(false, null, -1, "服务器数据格式错误，请稍后重试!");
                        }
                    } else {
                        // The body is closed here because it is not read on an unsuccessful HTTP
                        // status.
                        response.close();
                        infoResult = new InfoResult(false, null, -1, "请求错误，请稍后重试!");
                    }
                } catch (IOException e) { //服务器关闭
                    e.printStackTrace();
                    infoResult = new InfoResult(false, null, -1, "服务器断开连接!");
                } catch (JSONException e) {
                    e.printStackTrace();
                    infoResult = new InfoResult(false, null, -1, "服务器数据格式错误，请稍后重试!");
                }
            } else {


                //没有文件，只有请求数据
                RequestBody requestBody = null;
                if (okHttpRequest.getRequestParams().size() > 0) {
                    int postType = 0;
                    for(int i = 0; i < okHttpRequest.getRequestParams().size(); i++) {
                        if (okHttpRequest.getRequestParams().get(i).getValue() instanceof File) {
                            postType = 1;
                            break;
                        }
                    }

                    String finalRequestData = "";

                    Map<String, String> requestMap = new HashMap<>();
                    Map<String, Object> arrRequestMap = new HashMap<>();

                    // Lists become JSON arrays and every other value is cast to String for signing
                    // and serialization.
                    for (int i = 0; i < okHttpRequest.getRequestParams().size(); i++) {
                        if(okHttpRequest.getRequestParams().get(i).getValue() instanceof List) { //数组
                            arrRequestMap.put(okHttpRequest.getRequestParams().get(i).getKey(),(ArrayList<String>) okHttpRequest.getRequestParams().get(i).getValue());
                        } else {
                            requestMap.put(okHttpRequest.getRequestParams().get(i).getKey(), (String) okHttpRequest.getRequestParams().get(i).getValue());
                        }
                    }

                    // toBody2 adds the sign to requestMap and returns the JSON text; with no
                    // usable fields it returns a single space.
                    finalRequestData = toBody2(requestMap,arrRequestMap); //所有的都走json
                    requestBody = RequestBody.create(MediaType.parse("application/json"), finalRequestData);




                } else {
                    // With no parameters at all the JSON body is a single space, matching what
                    // toBody2 returns for empty maps.
                    requestBody = RequestBody.create(MediaType.parse("application/json"), " ");
                }

                if(headers != null) {
                    request = new Request.Builder().url(okHttpRequest.getUrl()).post(requestBody).tag(okHttpRequest.getTag()).headers(headers).build();
                } else {
                    request = new Request.Builder().url(okHttpRequest.getUrl()).post(requestBody).tag(okHttpRequest.getTag()).build();
                }



                //发起请求
                try {
                    Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        String jsonString = response.body().string();
                        //成功, 获得返回的数据
                        if (!TextUtils.isEmpty(jsonString)) {
                            JSONObject jsonObject = JSON.parseObject(jsonString);
                            //成功, 获得返回的数据

                            if (jsonObject != null) {
                                int code = jsonObject.getIntValue("code");
                                if (code == 1) { //正确结果集合
                                    String data = jsonObject.getString("data"); //有data，再去解析
                                    if (!TextUtils.isEmpty(data)) {
                                        T result = okHttpRequest.getResult(data);



                                        // Unlike the multipart branch, this branch also keeps the
                                        // raw data string on the result via setData.
                                        infoResult = new InfoResult(true, result, 1, jsonObject.getString("desc"));
                                        infoResult.setData(data);
                                    } else {
                                        infoResult = new InfoResult(true, null, 1, jsonObject.getString("desc"));
                                    }
                                } else {
                                    infoResult = new InfoResult(false, null, jsonObject.getIntValue("code"), jsonObject.getString("desc"));
                                }
                            } else {
                                infoResult = new InfoResult(false, null, -1, "服务器数据格式错误，请稍后重试!");
                            }
                        } else {
                            infoResult = new InfoResult(false, null, -1, "服务器数据格式错误，请稍后重试!");
                        }
                    } else {
                        response.close();
                        infoResult = new InfoResult(false, null, -1, "请求错误，请稍后重试!");
                    }
                } catch (IOException e) { //服务器关闭
                    e.printStackTrace();
                    infoResult = new InfoResult(false, null, -1, "服务器断开连接!");
                } catch (JSONException e) {
                    e.printStackTrace();
                    infoResult = new InfoResult(false, null, -1, "服务器数据格式错误，请稍后重试!");
                }
            }
        }


        // The callback runs on the same thread as run, so listeners that touch UI must switch
        // threads themselves.
        if (infoResult.isSuccess()) {
            okHttpListener.dataSucceed(okHttpRequest.getTag(),infoResult);
        } else {
            okHttpListener.dataFailed(okHttpRequest.getTag(),infoResult);

        }
    }


    /**
     * Mutates params by adding "sign", then writes a JSON object by hand: string values are
     * escaped through JSON.toJSONString and array values are written with Gson. Example: params
     * {a=1} and an empty arrMap give {"a":"1","sign":"<MD5>"} with key order set by HashMap
     * iteration; with both maps empty or null the result is a single space.
     */
    public String toBody2(Map<String, String> params, Map<String, Object> arrMap) {



        String str = "";
        if(params != null) {
            if (params.size() > 0) {
                String signContent = getSignContent(params).toUpperCase();
                params.put("sign",signContent);
            }
        }
        StringBuffer buff = new StringBuffer();
        buff.append("{");

        if(params != null) {
            if (params.size() > 0) {
                for(Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    buff.append(("\"" + key + "\""));
                    buff.append(":");
                    // escaped JSON string literal
                    buff.append(JSON.toJSONString(String.valueOf(value)));
                    buff.append(",");
                }
            }
        }

        if (arrMap != null) {
            if (arrMap.size() > 0) {
                for (Map.Entry<String, Object> entry : arrMap.entrySet()) {
                    String key = entry.getKey();
                    Object obj = entry.getValue();

                    buff.append(("\"" + key + "\""));
                    buff.append(":");
                   buff.append(GsonUtils.getInstance().toJson( obj));
                    buff.append(",");
                }
                // Each entry is written with a trailing comma, so the last character is dropped
                // before closing the brace.
                str = buff.toString().substring(0, buff.toString().length() - 1) + "}";
            } else {


                // A length of 1 means only "{" was written, so there were no fields at all.
                if (buff.toString().length() == 1) {
                    str = " ";
                } else {

                    str = buff.toString().substring(0, buff.toString().length() - 1) + "}";
                }
            }
        }else {


            if (buff.toString().length() == 1) {
                str = " ";
            } else {

                str = buff.toString().substring(0, buff.toString().length() - 1) + "}";
            }
        }




        return str;
    }


    /**
     * Ignores its argument and returns a single space in every case.
     */
    public String toBody2(Map<String, Object> params) {
        return " ";
    }

    /**
     * 转成json string
     * @param params
     * @param arrMap
     * @return
     */
    public String toBody(Map<String, String> params, Map<String, ArrayList<String>> arrMap) {

        // Signs params the same way as toBody2, but writes each string value between quotes as
        // given and builds arrays by hand; a null or empty list becomes [].
        if (params != null && params.size() > 0) {
            String signContent = getSignContent(params).toUpperCase();
            params.put("sign",signContent);
        }

        StringBuffer buff = new StringBuffer();
        buff.append("{");
        if (params != null) {
            for(Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                buff.append(("\"" + key + "\""));
                buff.append(":");
                buff.append(("\"" + value + "\""));
                buff.append(",");
            }
        }

        if (arrMap != null) {
            if (arrMap.size() > 0) {
                for (Map.Entry<String, ArrayList<String>> entry : arrMap.entrySet()) {
                    String key = entry.getKey();
                    ArrayList<String> arr = entry.getValue();
                    buff.append(("\"" + key + "\""));
                    buff.append(":");
                    buff.append("[");
                    if (arr != null) {
                        if (arr.size() > 0) {
                            // The comma goes after every element except the last, so ["x","y"] has
                            // no trailing comma inside the brackets.
                            for (int i = 0; i < arr.size(); i++) {
                                String arrValue = arr.get(i);
                                buff.append(("\"" + arrValue+ "\""));
                                if (i != arr.size() - 1) {
                                    buff.append(",");
                                }
                            }
                            buff.append("]");
                        } else {
                            buff.append("]");
                        }
                    } else {
                        buff.append("]");
                    }
                    buff.append(",");
                }


                // Strips the trailing comma left after the last array entry before closing the
                // object.
                return buff.toString().substring(0, buff.toString().length() - 1) + "}";
            } else {


                if (buff.toString().length() == 1) {
                    return " ";
                } else {
                    return buff.toString().substring(0, buff.toString().length() - 1) + "}";
                }

            }
        } else {


            if (buff.toString().length() == 1) {
                return " ";
            } else {
                return buff.toString().substring(0, buff.toString().length() - 1) + "}";
            }

        }

    }


    /***
     * 生成sign
     *
     * @param paramsMap
     * @return
     */
    private String getSignContent(Map<String, String> paramsMap) {

        // Keys are sorted in natural String order and pairs with an empty or null value are
        // skipped. Example: {b=2, a=1, c=""} gives "a=1&b=2", then "&key=" plus the key suffix is
        // appended and the whole string is MD5-hashed; callers uppercase the result.
        StringBuffer signBuff = new StringBuffer();


        List<String> keys = new ArrayList<String>(paramsMap.keySet());
        Collections.sort(keys);

        // i counts the pairs actually appended, so skipped empty values never cause a leading "&".
        int i = 0;
        for (int j = 0; j < keys.size(); j++) {
            String key = keys.get(j);

            String value = paramsMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                signBuff.append((i == 0 ? "" : "&") + key + "=" + value);
                i++;
            }
        }

        signBuff.toString();
        return toMD5(signBuff.toString() + "&key=" + "YOUR_SIGN_KEY");
    }


    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters; if hashing throws, the
     * input string itself is returned.
     */
    private String toMD5(String source) {
        try {
            java.security.MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(source.getBytes("utf-8"));
            StringBuffer sb = new StringBuffer("");
            for (int offset = 0, i = 0; i < bytes.length; i++) {
                // A signed byte of -1 becomes 255 and prints as "ff"; values below 16 get a
                // leading zero, so byte 5 prints as "05" and every byte takes two characters.
                offset = bytes[i];
                if (offset < 0) {
                    offset += 256;
                }
                if (offset < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(offset));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }


    }


    /**
     * 验证用户请求地址
     *
     * @param userUrl
     * @return
     */
    private boolean checkHttpAndHttpsStart(String userUrl) {

        if (TextUtils.isEmpty(userUrl)) {
            return false;
        } else {
            // Needs http, https or ftp, then "://", then at least one word character or dot;
            // find() accepts a match anywhere in the string, not only at its start.
            String regEx = "(http|ftp|https):\\/\\/([\\w.]+\\/?)\\S*";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(userUrl);
            return m.find();
        }
    }
}
