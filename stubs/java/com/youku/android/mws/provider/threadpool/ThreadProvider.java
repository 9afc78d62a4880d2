// Stand-in for the maker's thread pool service: runs tasks on a small pool of background threads.
package com.youku.android.mws.provider.threadpool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadProvider {
    private final ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool(4);

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    public ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        return mExecutor.schedule(runnable, delay, unit);
    }

    /** The pools by kind of work: here all tasks share the one pool. */
    public enum Priority {
        MEDIA
    }

    public java.util.concurrent.ExecutorService getExecutorService(Priority priority) {
        return mExecutor;
    }

    /** A task that touches files; runs like any other task here. */
    public abstract static class PriorityRunnableFile implements Runnable {
    }

    /** A network task that returns a value; run on the pool, it calls call and drops the result. */
    public abstract static class PriorityCallableNet<T> implements java.util.concurrent.Callable<T>, Runnable {
        @Override
        public void run() {
            try {
                call();
            } catch (Exception e) {
                android.util.Log.w("ThreadProvider", "task failed", e);
            }
        }
    }

    /** A task that goes to the network; runs like any other task here. */
    public abstract static class PriorityRunnableNet implements Runnable {
    }
}
