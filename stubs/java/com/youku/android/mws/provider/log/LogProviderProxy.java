// Stand-in for the maker's log service provider: writes to android.util.Log; isLoggable tells whether
// a level is at or above the set one.
package com.youku.android.mws.provider.log;

import android.util.Log;

public class LogProviderProxy {
    private static final LogProviderProxy INSTANCE = new LogProviderProxy();
    private static int sLogLevel = Log.VERBOSE;

    public static LogProviderProxy getProxy() {
        return INSTANCE;
    }

    public void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static boolean isLoggable(int level) {
        return level >= sLogLevel;
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
