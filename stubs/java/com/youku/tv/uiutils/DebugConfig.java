// Stand-in for the maker's UI utilities (uiutils): the debug switch, off unless set.
package com.youku.tv.uiutils;

public class DebugConfig {
    public static boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }
}
