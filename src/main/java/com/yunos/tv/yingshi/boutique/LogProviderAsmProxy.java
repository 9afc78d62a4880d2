/*
 * Forwards each log call to the android.util.Log method of the same level, passing tag and
 * throwable unchanged and returning Log's result.
 */
package com.yunos.tv.yingshi.boutique;

import android.util.Log;

/**
 * The app's log entry point: every call goes to android.util.Log with the same tag and message.
 */
public class LogProviderAsmProxy {
    public static int v(String tag, String msg) {
        // Every method here wraps the message in String.valueOf, so a null message is logged as
        // the text "null" instead of being passed on as null.
        return Log.v(tag, String.valueOf(msg));
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, String.valueOf(msg));
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, String.valueOf(msg));
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, String.valueOf(msg));
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, String.valueOf(msg), tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, String.valueOf(msg), tr);
    }
}
