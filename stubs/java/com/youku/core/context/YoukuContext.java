package com.youku.core.context;

import android.content.pm.ApplicationInfo;

import com.youku.android.mws.provider.OneService;

/**
 * Stand-in for the maker's app context helper: debuggable as the application's own flag says.
 */
public class YoukuContext {
    public static boolean isDebuggable() {
        return (OneService.getAppCxt().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
