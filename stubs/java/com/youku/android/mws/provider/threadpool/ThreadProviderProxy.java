// Stand-in for the maker's thread-pool service: one scheduled pool of background threads.
package com.youku.android.mws.provider.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadProviderProxy implements ThreadProvider {
    private static final ThreadProviderProxy INSTANCE = new ThreadProviderProxy();
    private final ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool(2);

    public static ThreadProvider getProxy() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return mExecutor.schedule(runnable, delay, unit);
    }

    @Override
    public ExecutorService getExecutorService() {
        return mExecutor;
    }
}
