// Stand-in for the player SDK's device-ability channel (codec, HDR and audio queries by code): a
// device that keeps what is set for a code and answers it back; a query (no value, or a plain
// Object) gives what was set, null when nothing was.
package com.yunos.tv.player.proxy;

import java.util.concurrent.ConcurrentHashMap;

public class VpmLogProxy {
    private static final VpmLogProxy INSTANCE = new VpmLogProxy();
    private final ConcurrentHashMap<Integer, Object> mValues = new ConcurrentHashMap<Integer, Object>();

    public static VpmLogProxy getInstance() {
        return INSTANCE;
    }

    public Object commonApi(int code, Object value) {
        if (value == null || value.getClass() == Object.class) {
            return mValues.get(code);
        }
        mValues.put(code, value);
        return value;
    }
}
