/*
 * Counts crashes in private preferences during the first STABLE_DELAY_MS after init. The handler
 * set by init adds one per early crash, a delayed task then zeroes the count, and isSafeMode
 * checks the count against MAX_CRASH_COUNT.
 */
package app.container.core.safemode;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Counts the starts that crash before they have run for a while; after three in a row the next
 * start is in safe mode.
 */
public class SafeModeManager {
    public static final String PREFS_NAME = "container_safe_mode";
    public static final String KEY_CRASH_COUNT = "crash_count";
    public static final int MAX_CRASH_COUNT = 3;
    public static final long STABLE_DELAY_MS = 10 * 1000;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isSafeMode(Context context) {
        // For example, three early crashes give a count of 3, which equals MAX_CRASH_COUNT, so
        // this returns true.
        return prefs(context).getInt(KEY_CRASH_COUNT, 0) >= MAX_CRASH_COUNT;
    }

    public static void reset(Context context) {
        prefs(context).edit().putInt(KEY_CRASH_COUNT, 0).commit();
    }

    public static void init(final Application application) {
        // The previous handler is kept so each crash still reaches it after being counted.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A one-element array lets the handler and the delayed task share a mutable flag.
        final boolean[] stable = {false};
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (!stable[0]) {
                    SharedPreferences prefs = prefs(application);
                    // The count is committed synchronously because the process is about to end.
                    prefs.edit().putInt(KEY_CRASH_COUNT, prefs.getInt(KEY_CRASH_COUNT, 0) + 1).commit();
                }
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
        // The task runs on the main looper, so the start counts as stable only once the main
        // thread runs it after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                stable[0] = true;
                reset(application);
            }
        }, STABLE_DELAY_MS);
    }
}
