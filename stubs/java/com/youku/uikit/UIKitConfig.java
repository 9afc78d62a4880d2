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

    /** How much a focused item grows in the kit's lists. */
    public static final float FUNC_ITEM_SCALE_VALUE = 1.05f;
}
