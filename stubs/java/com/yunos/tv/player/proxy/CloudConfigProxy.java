package com.yunos.tv.player.proxy;

import java.util.Map;

/**
 * Stand-in for the player's cloud config, which this machine cannot reach: it adds no values.
 */
public class CloudConfigProxy {
    private static final CloudConfigProxy INSTANCE = new CloudConfigProxy();

    public static CloudConfigProxy getInstance() {
        return INSTANCE;
    }

    public void getConfigValues(Map<String, String> out) {
    }

    /** The highest definition the cloud allows: no cloud here, so every definition (0 to 9). */
    public int getMaxSupportDef() {
        return 9;
    }

    /** Whether the cloud asks for 4K in the media ability: no cloud here, so no. */
    public boolean isNeed4K() {
        return false;
    }
}
