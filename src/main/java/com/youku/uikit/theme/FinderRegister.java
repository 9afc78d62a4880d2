/*
 * Keeps one static map from style key to StyleFinder for the whole process, which StyleFinder
 * lookups are fetched from by key. The four-argument register builds its key with
 * KeyUtil.getAttributeKey and stores through the plain form.
 */
package com.youku.uikit.theme;

import com.youku.uikit.theme.utils.KeyUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The style finders by key; a later registration under a key replaces the earlier one.
 */
public class FinderRegister {
    /**
     * ConcurrentHashMap rejects null keys and values, so registering with a null key or a null
     * finder throws NullPointerException.
     */
    private static final Map<String, StyleFinder> sFinders = new ConcurrentHashMap<>();

    public static void register(String styleKey, StyleFinder finder) {
        sFinders.put(styleKey, finder);
    }

    public static void register(String partName, String partValue, String stateName, StyleFinder finder) {
        register(KeyUtil.getAttributeKey(partName, partValue, stateName), finder);
    }

    public static StyleFinder getStyleFinder(String styleKey) {
        // A null key returns null here instead of reaching the map, which would throw on it.
        return styleKey != null ? sFinders.get(styleKey) : null;
    }

    public static Set<String> getStyleKeySet() {
        // This is the map's live key view, not a copy, so later registrations show up in it.
        return sFinders.keySet();
    }
}
