// Stand-in for the maker's UI framework (raptor): the memory cache of page data.
package com.youku.raptor.framework.data;

import java.util.concurrent.ConcurrentHashMap;

public class DataProvider {
    private final ConcurrentHashMap<String, CacheUnit> mMemCache = new ConcurrentHashMap<>();

    public static String getCacheKey(String prefix, String key) {
        return prefix + "_" + key;
    }

    public void putMemCache(String key, CacheUnit unit) {
        if (key != null && unit != null) {
            mMemCache.put(key, unit);
        }
    }

    public CacheUnit getMemCache(String key) {
        return key == null ? null : mMemCache.get(key);
    }

    public void removeMemCache(String key) {
        if (key != null) {
            mMemCache.remove(key);
        }
    }

    private static final DataProvider GLOBAL = new DataProvider();

    /** The app's one memory cache of page data. */
    public static DataProvider getGlobalInstance() {
        return GLOBAL;
    }

    public void release() {
        mMemCache.clear();
    }
}
