/*
 * Names each thread with a fixed prefix followed by the task's hash code.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "aliplayer_" + r.hashCode());
    }
}
