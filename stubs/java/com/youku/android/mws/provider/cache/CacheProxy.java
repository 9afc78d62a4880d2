// Stand-in for the maker's in-memory cache service: a map of the data put in it.
package com.youku.android.mws.provider.cache;

import java.util.concurrent.ConcurrentHashMap;

public class CacheProxy {
    private static final CacheProxy INSTANCE = new CacheProxy();
    private final ConcurrentHashMap<String, Object> mCache = new ConcurrentHashMap<String, Object>();

    public static CacheProxy getProxy() {
        return INSTANCE;
    }

    public Object getCacheData(String key) {
        return mCache.get(key);
    }

    public void appendCacheData(String key, Object value) {
        if (value == null) {
            mCache.remove(key);
        } else {
            mCache.put(key, value);
        }
    }
}
