// Stand-in for the maker's UI utilities: one background thread that runs posted work.
package com.youku.tv.uiutils.handler;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
    private static Handler sHandler;

    private static synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("BackgroundHandler");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }
}
