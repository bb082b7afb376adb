/*
 * Request whose getResult always returns null, so successful responses carry no typed result.
 */
package com.gartarex.frame.okhttp;

/***
 * 简单的请求类,
 */
public class OkSimpleRequest<T> extends OkHttpRequest<T> {
    public OkSimpleRequest(int tag, String url) {
        super(tag, url);
    }

    @Override
    protected T getResult(String data) {
        return null;
    }
}
