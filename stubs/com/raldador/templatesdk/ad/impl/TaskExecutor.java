// Stand-in for the template renderer's task executor: runs each task on the main thread.
package com.raldador.templatesdk.ad.impl;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
