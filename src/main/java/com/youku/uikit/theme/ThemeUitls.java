package com.youku.uikit.theme;

import android.graphics.Color;
import android.text.TextUtils;

import com.youku.tv.resource.config.entity.ESkinColor;
import com.youku.uikit.utils.ViewUtil;

/**
 * Checks and parsing of a theme's colours.
 */
public class ThemeUitls {
    public static boolean isSkinColorValid(ESkinColor skinColor) {
        return skinColor != null && skinColor.isValid();
    }

    public static boolean isColorValid(String color) {
        return color != null && ViewUtil.isColorValid(color.trim());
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
