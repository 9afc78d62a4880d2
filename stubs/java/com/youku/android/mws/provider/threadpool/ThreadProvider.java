// Stand-in for the maker's thread pool service: runs tasks on a small pool of background threads.
package com.youku.android.mws.provider.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadProvider {
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
