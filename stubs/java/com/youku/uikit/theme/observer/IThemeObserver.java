// Stand-in for the maker's UI kit (uikit): a view that follows the page's theme.
package com.youku.uikit.theme.observer;

import com.youku.uikit.theme.entity.EThemeConfig;

public interface IThemeObserver {
    void onThemeChanged(EThemeConfig themeConfig);

    void onChannelThemeChanged(EThemeConfig themeConfig);
}
