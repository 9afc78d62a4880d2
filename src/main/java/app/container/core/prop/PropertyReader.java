package app.container.core.prop;

import android.os.SystemProperties;

/**
 * Reads a system property, with a default when it is unset or unreadable.
 */
public class PropertyReader {
    public static String get(String key, String defValue) {
        try {
            return SystemProperties.get(key, defValue);
        } catch (Throwable e) {
            return defValue;
        }
    }
}
