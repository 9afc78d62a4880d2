// Stand-in for the MediaTek TV config service (a native library on the TV): a device that keeps
// each config value that is set and answers it back; a value never set reads 0.
package com.mediatek.twoworlds.tv;

import java.util.concurrent.ConcurrentHashMap;

public class MtkTvConfig {
    private static final MtkTvConfig INSTANCE = new MtkTvConfig();
    private final ConcurrentHashMap<String, Integer> mValues = new ConcurrentHashMap<String, Integer>();

    public static MtkTvConfig getInstance() {
        return INSTANCE;
    }

    public int getConfigValue(String name) {
        Integer value = mValues.get(name);
        return value == null ? 0 : value;
    }

    /** Sets the value; answers 0 as the service does on success. */
    public int setConfigValue(String name, int value) {
        mValues.put(name, value);
        return 0;
    }
}
