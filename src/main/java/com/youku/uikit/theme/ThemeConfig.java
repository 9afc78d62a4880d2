package com.youku.uikit.theme;

import com.youku.uikit.theme.entity.EThemeConfig;

/**
 * The themes the app knows: the preset theme built into the app (the dark default, which overrides
 * nothing, so every style comes from the colour tokens) and the backup theme that pages without a
 * theme of their own are shown in.
 */
public class ThemeConfig {
    private static final ThemeConfig sProxy = new ThemeConfig();
    private EThemeConfig mPresetThemeConfig;
    private EThemeConfig mBackupThemeConfig;

    public static ThemeConfig getProxy() {
        return sProxy;
    }

    public void initPresetThemeConfig() {
        mPresetThemeConfig = new EThemeConfig();
        mPresetThemeConfig.id = "preset";
    }

    public void initBackupThemeConfig() {
        if (mBackupThemeConfig == null) {
            mBackupThemeConfig = mPresetThemeConfig;
        }
    }

    /** The page's own theme, else the backup theme; param may be null. */
    public EThemeConfig getThemeConfig(ThemeFindParam param) {
        EThemeConfig theme = param != null ? param.getPageTheme() : null;
        return theme != null ? theme : mBackupThemeConfig;
    }
}
