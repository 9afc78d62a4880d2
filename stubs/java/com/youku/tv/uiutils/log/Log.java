package com.youku.tv.uiutils.log;

/**
 * Stand-in for the maker's log facade: writes to android.util.Log at or above the set level.
 */
public class Log {
    private static int sLevel = android.util.Log.VERBOSE;

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static void v(String tag, String msg) {
        if (sLevel <= android.util.Log.VERBOSE) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sLevel <= android.util.Log.DEBUG) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void ld(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (sLevel <= android.util.Log.INFO) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sLevel <= android.util.Log.WARN) android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sLevel <= android.util.Log.WARN) android.util.Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    public static String getSimpleMsgOfThrowable(Throwable tr) {
        return tr == null ? "" : tr.getClass().getSimpleName() + ": " + tr.getMessage();
    }
}
