// Stand-in for the maker's UI utilities: installed-package look-ups through the package manager.
package com.youku.tv.uiutils.app;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasPackage(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
