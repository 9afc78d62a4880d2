// Stand-in for the maker's UI kit (uikit): global settings of the kit.
package com.youku.uikit;

import android.content.Context;

import com.youku.raptor.framework.Raptor;

public class UIKitConfig {
    private static boolean sDebugMode = false;

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static Context getAppContext() {
        return Raptor.getAppCxt();
    }

    /** The pages' default background. */
    public static int getDefaultBackgroundResId() {
        return android.R.color.black;
    }
}
