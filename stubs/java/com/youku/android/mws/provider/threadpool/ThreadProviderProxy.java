// Stand-in for the host's thread pool service: one shared pool of worker threads.
package com.youku.android.mws.provider.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadProviderProxy {
    private static final ThreadProviderProxy sProxy = new ThreadProviderProxy();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static ThreadProviderProxy getProxy() {
        return sProxy;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    public ExecutorService getExecutorService() {
        return mExecutor;
    }
}
