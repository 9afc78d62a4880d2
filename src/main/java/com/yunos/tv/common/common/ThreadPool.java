package com.yunos.tv.common.common;

import app.util.ThreadPools;

/**
 * The app's background pool (ThreadPools' shared one): tasks run off the caller's thread.
 */
public class ThreadPool {
    public static void execute(Runnable runnable) {
        if (runnable != null) {
            ThreadPools.getExecutor().execute(runnable);
        }
    }
}
