package com.gartarex.frame.okhttp;

import com.alibaba.fastjson.JSON;

/***
 * 列表请求: the answer's data is a JSON array, parsed into a List of clazz (T is that List; some
 * callers give it in other forms, so clazz is not tied to T).
 */
public class OkEntityListRequest<T> extends OkHttpRequest<T> {
    private Class<?> clazz;

    public OkEntityListRequest(int tag, String url, Class<?> clazz) {
        super(tag, url);
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T getResult(String data) {
        return (T) JSON.parseArray(data, clazz);
    }
}
