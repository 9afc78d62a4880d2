// Stand-in for the maker's UI utilities (uiutils): null-safe map filling.
package com.youku.tv.uiutils.map;

import java.util.Map;

public class MapUtils {
    public static void putValue(Map<String, String> map, String key, Object value) {
        if (map != null && key != null && value != null) {
            map.put(key, String.valueOf(value));
        }
    }

    public static void putMap(Map<String, String> to, Map<String, String> from) {
        if (to == null || from == null) {
            return;
        }
        for (Map.Entry<String, String> entry : from.entrySet()) {
            putValue(to, entry.getKey(), entry.getValue());
        }
    }
}
