package com.yunos.tv.common.utils;

import com.youku.tv.uiutils.properties.SystemProperties;

/**
 * Stand-in for the platform's system property reader.
 */
public class SystemProp {
    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }
}
