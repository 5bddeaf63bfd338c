/*
 * Creates threads named with a fixed prefix and a running number, in the thread group of whoever
 * built the factory, and gives each one a handler that reports uncaught exceptions to LogReporter
 * as an error log. Because the handler is set on each thread, it takes the place of the process
 * default handler for these threads.
 */
package com.seldenix.ssp.multi.util2;

import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.LogStage;
import com.seldenix.ssp.multi.bidreport.SdkLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public static final Thread.UncaughtExceptionHandler ERROR_HANDLER = new ThreadErrorHandler();

    public final AtomicInteger threadNumber = new AtomicInteger(0);
    public final ThreadGroup group;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        // 使用当前线程对应的 ThreadGroup
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement starts at 0 and is atomic, so concurrent calls get distinct names such
        // as pool-0, pool-1.
        Thread t = new Thread(group, r, namePrefix + "-" + threadNumber.getAndIncrement());
        t.setUncaughtExceptionHandler(ERROR_HANDLER);
        return t;
    }

    public static class ThreadErrorHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // 在线程的 run 方法中抛出未捕获的异常捕获
            String stackTrace;
            try {
                stackTrace = CrashReporter.stackTraceToString(e);
            } catch (IOException ie) {
                // If the trace cannot be built, the message carries the text null after the thread
                // description.
                stackTrace = null;
            }
            String message = "thread: " + t + ", " + stackTrace;
            Map<String, String> extra = new HashMap<>();
            extra.put("sdkecode", "ThreadFactory");
            extra.put("errmsg", message);
            SdkLog sdkLog = new SdkLog(LogStage.MultiSDKErrorStage, null, null, null, extra);
            LogReporter.getInstance().report(sdkLog);
        }
    }
}
