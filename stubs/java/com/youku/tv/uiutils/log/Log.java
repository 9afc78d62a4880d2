// Stand-in for the maker's log utility: writes to android.util.Log.
package com.youku.tv.uiutils.log;

public class Log {
    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, String.valueOf(msg), tr);
    }

    public static void ld(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static int sLogLevel = android.util.Log.VERBOSE;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static String getSimpleMsgOfThrowable(Throwable tr) {
        return tr == null ? "" : tr.getClass().getSimpleName() + ": " + tr.getMessage();
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
