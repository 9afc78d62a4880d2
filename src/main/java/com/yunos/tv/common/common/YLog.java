package com.yunos.tv.common.common;

import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

/**
 * The player's log switch: on in a debug build.
 */
public class YLog {
    public static boolean isEnable() {
        return DebugConfig.isDebug();
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
