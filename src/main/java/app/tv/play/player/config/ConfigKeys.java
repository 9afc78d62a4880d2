package app.tv.play.player.config;

import android.content.Context;

import com.youku.raptor.framework.Raptor;

/**
 * The player's flags, kept in its preferences (for example "try_end": a trial ended without a
 * next video).
 */
public class ConfigKeys {
    public static final String PREFS_NAME = "player_flags";

    public static void setFlag(String key, boolean value) {
        Raptor.getAppCxt().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
