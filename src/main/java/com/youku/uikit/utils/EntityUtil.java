package com.youku.uikit.utils;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.theme.entity.EThemeConfig;

/**
 * Page nodes for style lookups.
 */
public class EntityUtil {

    /** The wallpaper ("bgPic" of its data) of the node's page, or null. */
    public static String getWallpaperWithNode(ENode node) {
        while (node != null && !node.isPageNode()) {
            node = node.parent;
        }
        if (node == null || node.data == null || node.data.xJsonObject == null) {
            return null;
        }
        return node.data.xJsonObject.optString("bgPic", null);
    }

    /**
     * A page node named pageName, carrying a theme of the given colour system (1 light, else the
     * default dark); styleName is the theme's id.
     */
    public static ENode getPageNode(String pageName, String styleName, int themeColorSystem) {
        ENode pageNode = new ENode();
        pageNode.level = ENode.LEVEL_PAGE;
        pageNode.id = pageName;
        EThemeConfig theme = new EThemeConfig();
        theme.id = styleName;
        theme.isLight = themeColorSystem == 1;
        pageNode.data = new EData();
        pageNode.data.s_data = theme;
        return pageNode;
    }

    /** The page node of the app's fixed (default, dark) theme. */
    public static ENode getPageNodeFixed() {
        return getPageNode(null, null, 0);
    }
}
