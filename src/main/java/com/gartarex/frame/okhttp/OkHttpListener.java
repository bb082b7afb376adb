package com.gartarex.frame.okhttp;

import com.gartarex.frame.model.InfoResult;

/***
 * 请求结果回调, called on the worker thread that ran the OkHttpTask.
 */
public interface OkHttpListener<T> {
    void dataSucceed(int tag, InfoResult<T> result);

    void dataFailed(int tag, InfoResult<T> result);
}
