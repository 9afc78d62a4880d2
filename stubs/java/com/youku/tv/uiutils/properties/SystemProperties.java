// Stand-in for the maker's UI utilities (uiutils): reads Android's system properties.
package com.youku.tv.uiutils.properties;

public class SystemProperties {
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        String value = get(key, "");
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return def;
    }
}
