// Stand-in for the plug-in container's window redirect: the plug-in's resources are the app's.
package com.calbetra.agileplugin.redirect;

public class Window {
    public static void setBackgroundDrawableResource(android.view.Window window, int resId) {
        window.setBackgroundDrawableResource(resId);
    }
}
