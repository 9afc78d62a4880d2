/*
 * Lazily builds one shared executor on first request, checking for null again inside a class lock.
 */
package app.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static ThreadPoolExecutor executor;

    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ThreadPools.class) {
                if (executor == null) {
                    // With an unbounded queue, new tasks wait in the queue instead of starting
                    // threads beyond the 3 core threads, so the maximum of 6 is not reached.
                    executor = new ThreadPoolExecutor(
                            3,
                            6,
                            10L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory()
                    );
                }
            }
        }
        return executor;
    }
}
