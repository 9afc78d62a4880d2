package app.player.common.video.config;

import android.content.SharedPreferences;

import com.youku.raptor.framework.Raptor;

/**
 * The viewer's player settings, kept in preferences: the picture ratio (0 original, 1 stretched
 * to full screen), the definition (-1 until chosen, so the player picks), the audio language and
 * whether episodes skip their opening.
 */
public class RatioHelper {
    public static final String PREFS_NAME = "player_settings";

    public static SharedPreferences prefs() {
        return Raptor.getAppCxt().getSharedPreferences(PREFS_NAME, 0);
    }

    public static int getRatio() {
        return prefs().getInt("ratio", 0);
    }

    public static void saveRatio(int ratio) {
        prefs().edit().putInt("ratio", ratio).apply();
    }

    public static int getRatioMode() {
        return getRatio();
    }

    public static int getPreferredRatio() {
        return getRatio();
    }

    public static int getFullScreenRatio() {
        return getRatio();
    }

    public static int getDefinition() {
        return prefs().getInt("definition", -1);
    }

    public static String getLanguage() {
        return prefs().getString("language", null);
    }

    public static void saveLanguage(String language) {
        prefs().edit().putString("language", language).apply();
    }

    public static boolean isSkipHead() {
        return prefs().getBoolean("skip_head", false);
    }
}
