package com.youku.tv.uiutils;

/**
 * Stand-in for the maker's UI utilities: the process-wide debug switch, off until set.
 */
public class DebugConfig {
    public static boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }
}
