// Stand-in for the player SDK's log: writes to android.util.Log.
package com.yunos.tv.player.log;

import android.util.Log;

/**
 * String.valueOf logs a null message as "null"; android.util.Log throws on null.
 */
public class SLog {
    public static boolean isEnable() {
        return true;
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

    public static void e(String msg) {
        Log.e("SLog", String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
