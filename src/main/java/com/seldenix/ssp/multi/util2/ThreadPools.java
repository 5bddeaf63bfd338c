/*
 * Shares one main-thread Handler and two executors across the SDK: a fixed pool of 16 worker
 * threads and a 2-thread scheduler, whose threads come from NamedThreadFactory and so carry its
 * names and error handler.
 */
package com.seldenix.ssp.multi.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPools {
    // 主线程 Handler
    public final Handler mainHandler;

    public ThreadPools() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.workerPool = Executors.newFixedThreadPool(16, new NamedThreadFactory("yt-multi-pool-thread"));
        this.scheduler = Executors.newScheduledThreadPool(2, new NamedThreadFactory("yt-multi-scheduler-thread"));
    }
    
    public static ThreadPools INSTANCE = new ThreadPools();

    public static ThreadPools getInstance() {
        return INSTANCE;
    }
    // 通用异步任务线程池
    public final ExecutorService workerPool;
    public final ScheduledExecutorService scheduler;

    public ExecutorService getWorkerPool() {
        return workerPool;
    }

    public ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    /**
     * 在主线程执行任务
     */
    public void runOnMainThread(Runnable action) {
        // On the main thread the action runs at once, before this method returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程 → 直接调用
            action.run();
        } else {
            // 非主线程 → 投递到主线程
            mainHandler.post(action);
        }
    }
}
