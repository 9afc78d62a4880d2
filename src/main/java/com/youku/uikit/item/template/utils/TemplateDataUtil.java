package com.youku.uikit.item.template.utils;

import com.youku.tv.resource.config.entity.ESkinColor;
import com.youku.tv.resource.utils.DrawableTokenUtil;

/**
 * Gradient descriptions for templates: the colours as "#AARRGGBB" joined by commas, then the
 * orientation's name when there are two or more colours, e.g. "#FF636B8B,#FFA5C0CF,TL_BR".
 */
public class TemplateDataUtil {

    private static String describe(int[] colors, Enum<?> orientation) {
        if (colors == null || colors.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int color : colors) {
            sb.append(String.format("#%08X,", color));
        }
        if (colors.length > 1) {
            return sb.append(orientation.name()).toString();
        }
        return sb.substring(0, sb.length() - 1);
    }

    public static String getGradientStrFromSkinColor(ESkinColor skinColor) {
        return skinColor != null ? describe(skinColor.getColors(), skinColor.getOrientation(null)) : null;
    }

    public static String getGradientStrFromDrawableParam(DrawableTokenUtil.DrawableParam param) {
        return param != null ? describe(param.gradientColors, param.orientation) : null;
    }
}
