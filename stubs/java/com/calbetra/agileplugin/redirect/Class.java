package com.calbetra.agileplugin.redirect;

/**
 * Stand-in for the plug-in container's class redirect: the plug-in runs in the host's class
 * loader here, so each call is the plain java.lang.Class call.
 */
public class Class {
    public static boolean isAssignableFrom(java.lang.Class<?> type, java.lang.Class<?> other) {
        return other != null && type.isAssignableFrom(other);
    }

    public static String getSimpleName(java.lang.Class<?> type) {
        return type.getSimpleName();
    }
}
