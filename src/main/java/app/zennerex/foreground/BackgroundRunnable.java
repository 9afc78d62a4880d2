/*
 * Marks the app as in the background on the delegate, then tells each registered
 * ForegroundListener with false. It is built as a Runnable, so the caller chooses when and on
 * which thread it runs.
 */
package app.zennerex.foreground;

import com.youku.tv.leakmonitor.lib.AppActiveMatrixDelegate;

import app.zennerex.foreground.listener.ForegroundListener;

import java.util.Iterator;

public class BackgroundRunnable implements Runnable {
    public final AppActiveMatrixDelegate delegate;

    public BackgroundRunnable(AppActiveMatrixDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // The flag is set before the listeners are called, so any listener that reads it sees the
        // new state.
        delegate.isAppForeground = false;
        // Holds the listener collection's lock for the whole loop, so code that locks the same
        // object cannot change it mid-iteration.
        synchronized (delegate.listeners) {
            for (Iterator iterator = delegate.listeners.iterator(); iterator.hasNext();) {
                ForegroundListener foregroundListener = (ForegroundListener) iterator.next();
                foregroundListener.onForegroundChanged(false);
            }
        }
    }
}
