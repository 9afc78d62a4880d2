// Stand-in for the maker's module framework's application helper: its handler runs on the main thread.
package com.yunos.lego;

import android.os.Handler;
import android.os.Looper;

public class LegoApp {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static Handler handler() {
        return sHandler;
    }
}
