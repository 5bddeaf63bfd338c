/*
 * Starts a list of asynchronous steps and runs exactly one follow-up on the worker pool:
 * onComplete once every step has signalled done, or onTimeout if the deadline passes first, with
 * the completed flag deciding which wins.
 */
package com.seldenix.ssp.multi.util2;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskBarrier {

    public interface AsyncStep {
        void run(Runnable onDone);
    }

    public final List<AsyncStep> steps;
    public final Runnable onComplete;
    public final long timeoutMillis;
    public final Runnable onTimeout;

    public TaskBarrier(List<AsyncStep> steps,
                       Runnable onComplete,
                       long timeoutMillis,
                       Runnable onTimeout) {
        this.steps = steps;
        this.onComplete = onComplete;
        this.timeoutMillis = timeoutMillis;
        this.onTimeout = onTimeout;
    }

    public void start() {
        // Counter and flag are made per call, so each start has its own state; each step is
        // expected to call onDone once, e.g. three steps count 3, 2, 1, 0, and with an empty list
        // only the timeout can fire.
        final AtomicInteger counter = new AtomicInteger(steps.size());
        final AtomicBoolean completed = new AtomicBoolean(false);
        // 每个异步步骤执行并注册结束回调
        for (AsyncStep step : steps) {
            step.run(() -> {
                if (counter.decrementAndGet() == 0) {
                    if (completed.compareAndSet(false, true)) {
                        ThreadPools.getInstance().getWorkerPool().execute(onComplete);
                    }
                }
            });
        }
        // 启动超时监控
        ThreadPools.getInstance().getScheduler().schedule(() -> {
            if (completed.compareAndSet(false, true)) {
                ThreadPools.getInstance().getWorkerPool().execute(onTimeout);
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
