package com.youku.android.mws.provider;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the host's service locator: the application context is the running application.
 * A host of another package (the system property host.package, e.g. the Haier build's
 * com.yunos.tv.bluray) is reported as that context's package name.
 */
public class OneService {
    public static Context getAppCxt() {
        final String hostPackage = System.getProperty("host.package");
        Context app = ActivityThread.currentApplication();
        if (hostPackage == null || app == null) {
            return app;
        }
        return new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return hostPackage;
            }
        };
    }
}
