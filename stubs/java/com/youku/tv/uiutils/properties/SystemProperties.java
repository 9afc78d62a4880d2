package com.youku.tv.uiutils.properties;

/**
 * Stand-in for the maker's property reader: reads Android's system properties.
 */
public class SystemProperties {
    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }

    public static String get(String key) {
        return android.os.SystemProperties.get(key);
    }

    public static int getInt(String key, int def) {
        return android.os.SystemProperties.getInt(key, def);
    }
}
