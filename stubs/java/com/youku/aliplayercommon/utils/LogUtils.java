package com.youku.aliplayercommon.utils;

import android.util.Log;

/**
 * Stand-in for the player SDK's log helper: a = info, b = warn, c = debug, d = verbose,
 * e = error, each joining its message parts and writing to android.util.Log. The flags turn on
 * the SDK's extra debug output; they start off.
 */
public class LogUtils {
    public enum LogLevel { verbose, debug, info, warn, error }

    public static boolean e = false;
    public static boolean isDebug = false;
    public static boolean DEBUG = false;

    /** Sets the least level written. */
    public static void a(LogLevel level) {
        sLevel = level;
    }

    private static LogLevel sLevel = LogLevel.verbose;

    private static String join(String... msg) {
        StringBuilder builder = new StringBuilder();
        for (String part : msg) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void a(String tag, String... msg) {
        if (sLevel.ordinal() <= LogLevel.info.ordinal()) Log.i(tag, join(msg));
    }

    public static void b(String tag, String... msg) {
        if (sLevel.ordinal() <= LogLevel.warn.ordinal()) Log.w(tag, join(msg));
    }

    public static void c(String tag, String... msg) {
        if (sLevel.ordinal() <= LogLevel.debug.ordinal()) Log.d(tag, join(msg));
    }

    public static void d(String tag, String... msg) {
        if (sLevel.ordinal() <= LogLevel.verbose.ordinal()) Log.v(tag, join(msg));
    }

    public static void e(String tag, String... msg) {
        Log.e(tag, join(msg));
    }
}
