package com.youku.uikit.theme;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.theme.entity.EThemeConfig;

/**
 * Finds a page's styles by name; its statics give the theme that a node or page is shown in.
 * This app's pages use the dark default theme.
 */
public class StyleFinder {
    private static final EThemeConfig DEFAULT_THEME = new EThemeConfig();

    public static EThemeConfig getThemeConfig(ENode node, RaptorContext raptorContext) {
        return DEFAULT_THEME;
    }

    public static boolean isThemeLight(ENode node, RaptorContext raptorContext) {
        return getThemeConfig(node, raptorContext).isLight;
    }
}
