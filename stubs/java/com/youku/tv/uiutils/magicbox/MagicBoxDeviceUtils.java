// Stand-in for the maker's UI utilities: whether the device is a TV set (television UI mode).
package com.youku.tv.uiutils.magicbox;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class MagicBoxDeviceUtils {
    public static boolean isTV(Context context) {
        UiModeManager manager = context == null ? null : (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
