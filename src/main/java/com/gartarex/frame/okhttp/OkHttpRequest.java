package com.gartarex.frame.okhttp;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 请求描述: url, tag, parameters in the order they were added, header type and multipart flag.
 * OkHttpTask signs and sends it; getResult turns the answer's data text into T.
 */
public abstract class OkHttpRequest<T> {
    private int tag;
    private String url;
    private List<Map.Entry<String, Object>> requestParams = new ArrayList<>();
    private boolean header;
    private int type;
    private boolean file;

    public OkHttpRequest(int tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    protected abstract T getResult(String data);

    /**
     * OkHttpTask reads every value that is neither a File nor a List as a String, and a List as an
     * ArrayList, so numbers are kept as their text and lists are copied.
     */
    public void addParams(String key, Object value) {
        Object v = value;
        if (value instanceof List) {
            v = new ArrayList<>((List<?>) value);
        } else if (value != null && !(value instanceof File)) {
            v = String.valueOf(value);
        }
        requestParams.add(new AbstractMap.SimpleEntry<>(key, v));
    }

    public List<Map.Entry<String, Object>> getRequestParams() {
        return requestParams;
    }

    public int getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /** 1 VIPBusiness, 2 VIPCustomer, 3 version V1.1; 0 none */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFile() {
        return file;
    }

    /** true: a multipart body, needed when a File is added */
    public void setFile(boolean file) {
        this.file = file;
    }
}
