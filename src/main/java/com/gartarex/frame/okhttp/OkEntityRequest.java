package com.gartarex.frame.okhttp;

import com.alibaba.fastjson.JSON;

/***
 * 实体请求: the answer's data is one JSON object, parsed into clazz.
 */
public class OkEntityRequest<T> extends OkHttpRequest<T> {
    private Class<?> clazz;

    public OkEntityRequest(int tag, String url, Class<?> clazz) {
        super(tag, url);
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T getResult(String data) {
        return (T) JSON.parseObject(data, clazz);
    }
}
