// Stand-in for the MediaTek TV config service (TV hardware, not rebuilt here): it keeps each value
// that is set and answers it back, 0 for a key never set.
package com.mediatek.twoworlds.tv;

import java.util.concurrent.ConcurrentHashMap;

public class MtkTvConfig {
    private static final MtkTvConfig INSTANCE = new MtkTvConfig();
    private final ConcurrentHashMap<String, Integer> mValues = new ConcurrentHashMap<String, Integer>();

    public static MtkTvConfig getInstance() {
        return INSTANCE;
    }

    public int getConfigValue(String key) {
        Integer value = mValues.get(key);
        return value == null ? 0 : value;
    }

    public int setConfigValue(String key, int value) {
        mValues.put(key, value);
        return 0;
    }
}
