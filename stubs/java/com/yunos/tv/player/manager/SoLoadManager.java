package com.yunos.tv.player.manager;

/**
 * Stand-in for the player's native library loader: the stand-in player has no libraries to load,
 * so loading is finished.
 */
public class SoLoadManager {
    private static final SoLoadManager INSTANCE = new SoLoadManager();

    public boolean hasLoadFinish = true;

    public static SoLoadManager instance() {
        return INSTANCE;
    }
}
