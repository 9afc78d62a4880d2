// Stand-in for the platform's system property reader.
package com.yunos.tv.common.utils;

import android.os.SystemProperties;

public class SystemProp {
    public static String get(String key, String defValue) {
        try {
            return SystemProperties.get(key, defValue);
        } catch (Throwable e) {
            return defValue;
        }
    }
}
