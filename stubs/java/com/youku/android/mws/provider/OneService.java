package com.youku.android.mws.provider;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the host's service locator: the application context is the running application.
 */
public class OneService {
    public static Context getAppCxt() {
        return ActivityThread.currentApplication();
    }
}
