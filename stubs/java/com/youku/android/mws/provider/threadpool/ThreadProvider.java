// Stand-in for the maker's thread-pool service: the provider interface and its prioritised task types.
package com.youku.android.mws.provider.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface ThreadProvider {
    void execute(Runnable runnable);

    ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit);

    ExecutorService getExecutorService();

    /** A task that touches files; runs like any other task here. */
    abstract class PriorityRunnableFile implements Runnable {
    }

    /** A task that goes to the network; runs like any other task here. */
    abstract class PriorityRunnableNet implements Runnable {
    }
}
