package com.yunos.tv.config;

/** The user's player settings that BusinessConfig sets: player type and the small-window play mode. */
public class UserConfig {
    public static int player_type = 0;
    public static int unFullScreenPlay = 0;

    public static void setUnFullScreenPlay(int mode) {
        unFullScreenPlay = mode;
    }

    /** How many detail pages may be open at once (setting yingshidetail_numbers, 3 when unset). */
    public static int getDetailNumbers() {
        return com.youku.android.mws.provider.config.ConfigProxy.getProxy().getIntValue("yingshidetail_numbers", 3);
    }
}
