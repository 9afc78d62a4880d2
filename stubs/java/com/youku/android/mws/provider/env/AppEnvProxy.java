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

    /** The app's version name, from its package. */
    public String getVersionName() {
        try {
            android.content.Context context = com.youku.raptor.framework.Raptor.getAppCxt();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isLiteMode() {
        return false;
    }

    public String getSeriesPkgName() {
        return null;
    }

    public String getPackageName() {
        return com.youku.android.mws.provider.OneService.getAppCxt().getPackageName();
    }

    public int getVersionCode() {
        try {
            android.content.Context context = com.youku.android.mws.provider.OneService.getAppCxt();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
