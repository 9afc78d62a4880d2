// Stand-in for the maker's UI utilities (uiutils): the device kind, from the application's
// "device_type" meta-data; a box when there is none.
package com.youku.tv.uiutils.magicbox;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MagicBoxDeviceUtils {
    public static String getDeviceTypeMeta(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("device_type");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isTV(Context context) {
        return "TV".equals(getDeviceTypeMeta(context));
    }

    public static boolean isALLIANCE_TV(Context context) {
        return "ALLIANCE_TV".equals(getDeviceTypeMeta(context));
    }

    public static boolean isALLIANCE_PJ(Context context) {
        return "ALLIANCE_PJ".equals(getDeviceTypeMeta(context));
    }
}
