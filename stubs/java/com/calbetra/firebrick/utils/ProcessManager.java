// Stand-in for the container's process helper: process name, services and ending the process, by
// Android's own calls.
package com.calbetra.firebrick.utils;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.List;

public class ProcessManager {
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * Stops every service that the manifest declares, but those named in keep.
     */
    public static void stopAllServices(Context context, List<String> keep) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return;
            }
            for (ServiceInfo service : info.services) {
                if (keep == null || !keep.contains(service.name)) {
                    context.stopService(new Intent().setComponent(new ComponentName(context, service.name)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always there
        }
    }

    public static void killSelf(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
