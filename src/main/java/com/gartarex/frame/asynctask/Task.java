package com.gartarex.frame.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.gartarex.frame.model.MsgBean;

import org.greenrobot.eventbus.EventBus;

/***
 * 后台任务: run() may be called on the main thread; doInBackground runs on a TaskExecutor thread,
 * then its result is posted on EventBus, on the main thread, as a MsgBean with flag = id.
 */
public abstract class Task implements Runnable {
    private final int id; // 任务标识

    /** data: the caller's own object; nothing reads it back */
    public Task(int id, Object data) {
        this.id = id;
    }

    public abstract Object doInBackground();

    @Override
    public void run() {
        TaskExecutor.getInstance().start(() -> {
            Object result = doInBackground();
            new Handler(Looper.getMainLooper()).post(() -> {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(id);
                msgBean.setObject(result);
                EventBus.getDefault().post(msgBean);
            });
        });
    }
}
