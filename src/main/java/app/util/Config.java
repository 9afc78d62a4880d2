package app.util;

import com.youku.tv.uiutils.properties.SystemProperties;

/**
 * The debug switches (system properties such as debug.ups.error); "" when unset.
 */
public class Config {
    public static String get(String key) {
        return SystemProperties.get(key, "");
    }
}
