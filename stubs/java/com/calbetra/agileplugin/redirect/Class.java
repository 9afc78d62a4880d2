// Stand-in for the plug-in container's class redirect: the plain class name.
package com.calbetra.agileplugin.redirect;

public class Class {
    public static String getSimpleName(java.lang.Class<?> cls) {
        return cls.getSimpleName();
    }
}
