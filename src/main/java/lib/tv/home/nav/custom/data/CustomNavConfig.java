package lib.tv.home.nav.custom.data;

import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.file.SharePreferenceUtils;

/**
 * The custom navigation's settings, kept in preferences: whether the home's tabs follow the
 * smart (AI, the server's) order or the user's own, and whether the page has been visited.
 */
public class CustomNavConfig {
    public static final String PREFS_NAME = "custom_nav";
    public static final String KEY_AI_MODE = "ai_mode";
    public static final String KEY_VISITED = "visited";
    private static final CustomNavConfig sInstance = new CustomNavConfig();

    public static CustomNavConfig getInstance() {
        return sInstance;
    }

    private SharePreferenceUtils prefs() {
        return new SharePreferenceUtils(Raptor.getAppCxt(), PREFS_NAME);
    }

    /** The smart order until the user switches it off. */
    public boolean isAIMode() {
        return prefs().getBooleanValue(KEY_AI_MODE, true);
    }

    public void setAIMode(boolean aiMode) {
        prefs().putBoolean(KEY_AI_MODE, aiMode);
    }

    public void setVisited(boolean visited) {
        prefs().putBoolean(KEY_VISITED, visited);
    }
}
