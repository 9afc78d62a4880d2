// Stand-in for the maker's debug switch.
package com.youku.tv.uiutils;

public class DebugConfig {
    public static boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void openDebug(boolean debug) {
        setDebug(debug);
    }
}
