// Stand-in for the container's system helper (crash guard, reboot permission): it guards nothing
// and answers permissions from the package manager.
package com.calbetra.firebrick;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Firebrick {
    public static void init(Application application) {
        Log.i("Firebrick", "init " + application.getPackageName());
    }

    public static boolean hasRebootPermission(Context context) {
        return context.checkSelfPermission("android.permission.REBOOT") == PackageManager.PERMISSION_GRANTED;
    }
}
