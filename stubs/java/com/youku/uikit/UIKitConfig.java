// Stand-in for the maker's UI kit (uikit): global settings of the kit.
package com.youku.uikit;

import android.content.Context;

import com.youku.raptor.framework.Raptor;

public class UIKitConfig {
    private static boolean sDebugMode = false;
    /** How far pictures are scaled down on a low-end device; 1 keeps them whole. */
    public static float UI_HIGH_REDUCTION_RATIO = 1f;

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    /** Whether the app runs as the TV's home shell (the launcher); it runs as an app. */
    public static boolean isHomeShell() {
        return false;
    }

    public static Context getAppContext() {
        return Raptor.getAppCxt();
    }

    /** Whether items may play videos. */
    public static boolean ENABLE_VIDEO_ITEM = true;
    /** The head modules' video: 0 plays it, any other value keeps it off. */
    public static int ENABLE_MOVIE_HEAD_MODULE = 0;
    /** How many rounds a head's videos play one after another; negative: no end. */
    public static int NUMBER_MOVIE_HEAD_PLAY = 3;
    /** The delay (ms) before a head first follows its selected entry. */
    public static int VALUE_DELAY_HEAD_SELECT = 200;

    /** How much a focused item grows in the kit's lists. */
    public static final float FUNC_ITEM_SCALE_VALUE = 1.05f;

    /** The pages' default background, as a drawable. */
    public static android.graphics.drawable.Drawable getDefaultBackgroundDrawable() {
        return new android.graphics.drawable.ColorDrawable(getAppContext().getResources().getColor(getDefaultBackgroundResId()));
    }

    /** The pages' default background. */
    public static int getDefaultBackgroundResId() {
        return android.R.color.black;
    }

    /**
     * What busy UI pauses in the image loader: 0 all its work, 1 its decoding, else nothing (the
     * stand-in loader decodes at once, so nothing).
     */
    public static int VALUE_LEVEL_IMAGE_PAUSE_EFFECT = -1;

    /** The background of a page in the light theme. */
    public static int getLightThemeBackgroundResId() {
        return android.R.color.white;
    }

    /** The background of a page in the default (dark) theme. */
    public static int getDefaultThemeBackgroundResId() {
        return getDefaultBackgroundResId();
    }
}
