/*
 * Listener with empty dataSucceed and dataFailed bodies; calls made from OkHttpTask.run do nothing
 * unless overridden.
 */
package com.gartarex.frame.okhttp;

import com.gartarex.frame.model.InfoResult;

/***
 * 监听器的简单实现, 用户只需重写需要的方法
 */
public class SimpleOkHttpListener<T> implements OkHttpListener<T> {
    @Override
    public void dataSucceed(int tag, InfoResult<T> result) {

    }

    @Override
    public void dataFailed(int tag, InfoResult<T> result) {

    }
}
