// Stand-in for the platform library's system helpers: debug switch and integer system properties.
package com.yunos.tv.utils;

import com.youku.tv.uiutils.properties.SystemProperties;

public class SystemUtil {
    public static boolean getDebug() {
        return SystemProperties.getInt("debug.yingshi.log", 0) > 0;
    }

    public static int getInt(String key, int defValue) {
        return SystemProperties.getInt(key, defValue);
    }
}
