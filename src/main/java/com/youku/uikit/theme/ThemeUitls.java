package com.youku.uikit.theme;

import android.graphics.Color;
import android.text.TextUtils;

import com.youku.tv.resource.config.entity.ESkinColor;

/**
 * Checks and parsing of a theme's colours.
 */
public class ThemeUitls {
    public static boolean isSkinColorValid(ESkinColor skinColor) {
        return skinColor != null && skinColor.isValid();
    }

    public static boolean isColorValid(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color.trim());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The colour of "#AARRGGBB" or "#RRGGBB"; 0 for an empty or unparsable one. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
