// Stand-in for the maker's UI kit (uikit): the brand and licence logos, which this build has none of.
package com.youku.uikit.logo;

import android.graphics.drawable.Drawable;

public class Logo {
    private static final Logo sProxy = new Logo();

    public static Logo getProxy() {
        return sProxy;
    }

    public Drawable getBrandLogo() {
        return null;
    }

    public Drawable getLicenseLogo() {
        return null;
    }
}
