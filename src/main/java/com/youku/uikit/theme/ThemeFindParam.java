package com.youku.uikit.theme;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.theme.entity.EThemeConfig;

/**
 * What a theme lookup is for: the page of a node, the page's context and its colour system
 * (1 light, 0 the default dark). A page node may carry a theme of its own as its data.
 */
public class ThemeFindParam {
    public ENode pageNode;
    public RaptorContext raptorContext;
    public int themeColorSystem;

    public ThemeFindParam(ENode node, RaptorContext raptorContext) {
        while (node != null && !node.isPageNode() && node.parent != null) {
            node = node.parent;
        }
        this.pageNode = node;
        this.raptorContext = raptorContext;
        EThemeConfig theme = getPageTheme();
        if (theme == null) {
            theme = ThemeConfig.getProxy().getThemeConfig(null);
        }
        this.themeColorSystem = theme != null && theme.isLight ? 1 : 0;
    }

    /** The theme that the page node carries as its data, or null. */
    public EThemeConfig getPageTheme() {
        if (pageNode != null && pageNode.isPageNode() && pageNode.data != null && pageNode.data.s_data instanceof EThemeConfig) {
            return (EThemeConfig) pageNode.data.s_data;
        }
        return null;
    }

    public int getExactThemeColorSystem() {
        return themeColorSystem;
    }
}
