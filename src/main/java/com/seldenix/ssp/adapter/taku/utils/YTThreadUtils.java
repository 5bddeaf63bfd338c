package com.seldenix.ssp.adapter.taku.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 切换到主线程执行任务
 */
public class YTThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * On the main thread the task runs at once, before returning; from any other thread it is
     * posted to the main thread.
     */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Always returns first: a pool thread posts the task to the main thread, where it runs later.
     */
    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        threadPool.execute(() -> mainHandler.post(runnable));
    }
}
