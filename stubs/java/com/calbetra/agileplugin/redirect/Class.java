// Stand-in for the plug-in container's class redirect: the plug-in runs in the host's class loader
// here, so each call is the plain java.lang.Class call, except that a plug-in class X_ answers the
// name X of the host's proxy that it runs as.
package com.calbetra.agileplugin.redirect;

public class Class {
    public static String getSimpleName(java.lang.Class<?> cls) {
        return cls.getSimpleName().replaceAll("_$", "");
    }

    public static boolean isAssignableFrom(java.lang.Class<?> type, java.lang.Class<?> other) {
        return other != null && type.isAssignableFrom(other);
    }
}
