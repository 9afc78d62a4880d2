package app.container.core.prop;

import com.yunos.tv.common.utils.SystemProp;

/**
 * Reads a system property, with a default when it is unset or unreadable.
 */
public class PropertyReader {
    public static String get(String key, String defValue) {
        return SystemProp.get(key, defValue);
    }
}
