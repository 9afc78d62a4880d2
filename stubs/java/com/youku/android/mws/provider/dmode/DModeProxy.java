// Stand-in for the maker's distribution-mode service: this build is the bluray app, whose links use
// its own scheme in place of the shared "yunostv_yingshi".
package com.youku.android.mws.provider.dmode;

import com.yunos.tv.yingshi.boutique.BuildConfig_;

public class DModeProxy {
    public static final String SHARED_SCHEME = "yunostv_yingshi";
    private static final DModeProxy sProxy = new DModeProxy();

    public static DModeProxy getProxy() {
        return sProxy;
    }

    public String getAppScheme() {
        return BuildConfig_.YINGSHI_SCHEME;
    }

    /** The link of an activity as this build opens it. */
    public String getNewactivityUrl(String url) {
        return replaceScheme(url);
    }

    public String replaceScheme(String uri) {
        if (uri != null && uri.startsWith(SHARED_SCHEME + "://")) {
            return getAppScheme() + uri.substring(SHARED_SCHEME.length());
        }
        return uri;
    }

    public boolean isDModeType() {
        return BuildConfig_.D_MODE;
    }

    public boolean isBlurayType() {
        return "bluraytv".equals(BuildConfig_.DMODEPARAM);
    }

    public boolean isMarketAppType() {
        return BuildConfig_.IS_MARKET_APP;
    }

    public boolean isIOTType() {
        return false;
    }

    public boolean isChildHallType() {
        return false;
    }

    public boolean isAdvancedType() {
        return false;
    }

    public boolean isTaitanType() {
        return false;
    }

    public boolean isTouchMode() {
        return false;
    }

    public boolean isAccessibilityMode() {
        return false;
    }

    /** The partner app type; 0 for the app's own build. */
    public int getOTTAppType() {
        return 0;
    }
}
