/*
 * Runs tasks on one shared cached thread pool, which reuses idle threads and starts new ones
 * without limit when all are busy.
 */
package com.brimevia.gameservice.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具类，使用CachedThreadPool执行任务。
 *
 */
public final class ThreadUtils {
    private ThreadUtils() {}

    private static ExecutorService cachedExecutorService = Executors.newCachedThreadPool(Executors.defaultThreadFactory());


    /**
     * 执行任务
     * @param task a runnable task
     */
    public static void execute(Runnable task) {
        // Returns at once; an exception thrown by the task goes to the pool thread's uncaught
        // handler, not to the caller.
        cachedExecutorService.execute(task);
    }
}
