// Stand-in for the maker's player settings: the full-screen flag the pages set, and the seek
// preview setting (0 default, 1 off, 2 on) kept in the player's preferences.
package com.youku.tv.biz.config;

import android.content.Context;

import com.youku.raptor.framework.Raptor;

public class PlayerConfig {
    private static boolean sVideoFullScreen;

    public static void setVideoFullScreen(boolean fullScreen) {
        sVideoFullScreen = fullScreen;
    }

    public static boolean isVideoFullScreen() {
        return sVideoFullScreen;
    }

    public static int getSeekPlayImageSetting() {
        return Raptor.getAppCxt().getSharedPreferences("player_config", Context.MODE_PRIVATE)
                .getInt("seek_play_image", 0);
    }

    /** A low-end device plays in performance mode, as the app's settings tell. */
    public static boolean isPerformanceMode() {
        return com.yunos.tv.config.BusinessConfig.isPerformanceMode();
    }
}
