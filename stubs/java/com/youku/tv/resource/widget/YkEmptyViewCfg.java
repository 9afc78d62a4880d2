// Stand-in for the maker's TV resource kit: what an empty-state view shows (image, title and
// subtitle, as resource ids).
package com.youku.tv.resource.widget;

public class YkEmptyViewCfg {
    public int img;
    public int title;
    public int subTitle;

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
