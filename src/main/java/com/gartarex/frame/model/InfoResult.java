package com.gartarex.frame.model;

/***
 * 请求结果: success, parsed payload, state (the server code: 1 ok, -1000 no network, -1 local error),
 * the server's desc, the request tag and the raw data text.
 */
public class InfoResult<T> {
    private boolean success;
    private T t;
    private int state;
    private String desc;
    private int tag;
    private String data;

    public InfoResult(boolean success, T t, int state, String desc) {
        this.success = success;
        this.t = t;
        this.state = state;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getT() {
        return t;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
