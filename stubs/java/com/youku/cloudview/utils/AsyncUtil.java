// Stand-in for the template engine's worker threads (CloudView, not rebuilt): a task runs on a
// worker thread.
package com.youku.cloudview.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncUtil {
    private static final ExecutorService SERVER = Executors.newSingleThreadExecutor();

    public static void executeServer(Runnable task) {
        SERVER.execute(task);
    }
}
