// Stand-in for the maker's UI utilities: values the app's parts share by key for the app's life.
package com.youku.tv.uiutils.map;

import java.util.concurrent.ConcurrentHashMap;

public class KeyValueCache {
    private static final ConcurrentHashMap<String, Object> VALUES = new ConcurrentHashMap<String, Object>();

    public static void putValue(String key, Object value) {
        if (key != null && value != null) {
            VALUES.put(key, value);
        }
    }

    public static Object getValue(String key) {
        return key == null ? null : VALUES.get(key);
    }
}
