package com.youku.middlewareservice.provider.info;

import android.content.pm.ApplicationInfo;

import com.youku.android.mws.provider.OneService;

/**
 * Stand-in for the host's app info provider: pre-installed when the package is a system app.
 */
public class AppInfoProviderProxy {
    public static boolean isPreInstallPackage() {
        return (OneService.getAppCxt().getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
