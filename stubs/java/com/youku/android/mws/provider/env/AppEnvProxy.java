// Stand-in for the maker's app environment service: the app runs in its plain mode (0), no series package.
package com.youku.android.mws.provider.env;

public class AppEnvProxy {
    private static final AppEnvProxy INSTANCE = new AppEnvProxy();

    public static AppEnvProxy getProxy() {
        return INSTANCE;
    }

    public int getMode() {
        return 0;
    }

    public String getSeriesPkgName() {
        return null;
    }
}
