// Stand-in for the platform's distribution-mode config: the app is not a D-mode (partner) build;
// D-mode keys hold placeholders, as the first commit's own keys do.
package com.yunos.tv.dmode;

import com.youku.android.mws.provider.dmode.DModeProxy;

public class AliTvConfig {
    public static final String DMODE_APP_ONLINE_KEY = "YOUR_APP_KEY";
    public static final String DMODE_SECURITY_AUTHCODE = "YOUR_AUTH_CODE";
    private static final AliTvConfig INSTANCE = new AliTvConfig();

    public String publishChannel = "";

    public static AliTvConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDModeType() {
        return DModeProxy.getProxy().isDModeType();
    }

    public boolean isIOTPackageName() {
        return DModeProxy.getProxy().isIOTType();
    }

    public String getBuildId() {
        return "";
    }
}
