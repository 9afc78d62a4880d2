// Stand-in for the platform library's debug switch: keeps what is set.
package com.yunos.tv.common.utils;

public class DebugConfig {
    private static boolean sDebug;

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
