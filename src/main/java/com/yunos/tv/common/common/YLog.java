package com.yunos.tv.common.common;

import com.youku.tv.uiutils.DebugConfig;

/**
 * The player's log switch: on in a debug build.
 */
public class YLog {
    public static boolean isEnable() {
        return DebugConfig.isDebug();
    }
}
