// Stand-in for the maker's UI utilities: whether the device is a TV set (television UI mode), and
// the device kind from the application's "device_type" meta-data.
package com.youku.tv.uiutils.magicbox;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

public class MagicBoxDeviceUtils {
    public static boolean isTV(Context context) {
        UiModeManager manager = context == null ? null : (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String getDeviceTypeMeta(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("device_type");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isALLIANCE_TV(Context context) {
        return "ALLIANCE_TV".equals(getDeviceTypeMeta(context));
    }

    public static boolean isALLIANCE_PJ(Context context) {
        return "ALLIANCE_PJ".equals(getDeviceTypeMeta(context));
    }
}
