package com.gartarex.frame.asynctask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * 后台任务执行器: runs the tasks on a thread pool, off the main thread.
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void start(Runnable task) {
        executor.execute(task);
    }
}
