package com.yunos.tv.yingshi.boutique;

import java.util.concurrent.Executor;

/**
 * Runs a task on the given pool.
 */
public class ThreadPoolHooker {
    public static void execute(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
