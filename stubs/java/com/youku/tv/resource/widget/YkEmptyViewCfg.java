// Stand-in for the maker's TV resource kit: what an empty-state view shows (image, title and
// subtitle, as resource ids or texts, and its colour theme: 1 light).
package com.youku.tv.resource.widget;

public class YkEmptyViewCfg {
    public int img;
    public int title;
    public int subTitle;
    public String titleText;
    public String subTitleText;
    public int tokenTheme;

    /** The load error's state; with a retry hint when asked. */
    public static YkEmptyViewCfg createDefaultErrCg(boolean retry) {
        return new YkEmptyViewCfg().setTitle(com.youku.bluray.tv.R.string.container_load_error);
    }

    public YkEmptyViewCfg setTitle(String title) {
        this.titleText = title;
        return this;
    }

    public YkEmptyViewCfg setSubTitle(String subTitle) {
        this.subTitleText = subTitle;
        return this;
    }

    public YkEmptyViewCfg setTokenTheme(int tokenTheme) {
        this.tokenTheme = tokenTheme;
        return this;
    }

    public static YkEmptyViewCfg createDefaultNothingCfg() {
        return new YkEmptyViewCfg();
    }

    /** -1 shows no image. */
    public YkEmptyViewCfg setImg(int img) {
        this.img = img;
        return this;
    }

    public YkEmptyViewCfg setTitle(int title) {
        this.title = title;
        return this;
    }

    public YkEmptyViewCfg setSubTitle(int subTitle) {
        this.subTitle = subTitle;
        return this;
    }
}
