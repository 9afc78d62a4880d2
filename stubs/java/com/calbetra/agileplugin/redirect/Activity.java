// Stand-in for the plug-in container's activity redirect: the plug-in's activities are plain
// activities here, so each call is the plain android.app.Activity call.
package com.calbetra.agileplugin.redirect;

import android.app.Application;

public class Activity {
    public static Application getApplication(android.app.Activity activity) {
        return activity.getApplication();
    }

    public static boolean requestWindowFeature(android.app.Activity activity, int featureId) {
        return activity.requestWindowFeature(featureId);
    }

    public static void setResult(android.app.Activity activity, int resultCode) {
        activity.setResult(resultCode);
    }

    public static void setResult(android.app.Activity activity, int resultCode, android.content.Intent data) {
        activity.setResult(resultCode, data);
    }
}
