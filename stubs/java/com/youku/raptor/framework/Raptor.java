// Stand-in for the maker's UI framework entry: the application and its context.
package com.youku.raptor.framework;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class Raptor {
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }

    public static Context getAppCxt() {
        return getApplication();
    }
}
