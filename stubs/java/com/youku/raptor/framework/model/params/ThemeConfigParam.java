// Stand-in for the maker's UI framework (raptor): whether the page follows its tabs' themes and
// colour tokens, and which page it is; taken and not applied: the stand-in theme styles all pages
// alike.
package com.youku.raptor.framework.model.params;

public class ThemeConfigParam {
    public boolean mThemeConfigEnable;
    public boolean mTokenThemeEnable;

    public void setThemeConfigEnable(boolean enable) {
        mThemeConfigEnable = enable;
    }

    public void setTokenThemeEnable(boolean enable) {
        mTokenThemeEnable = enable;
    }

    public void setPageFlag(int flag) {
    }
}
