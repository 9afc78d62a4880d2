package app.ui;

/**
 * UI switches of the plug-in: whether item views may be created ahead of their first bind.
 */
public class UiConfig {
    private static final UiConfig INSTANCE = new UiConfig();
    private boolean mPreCreateEnabled = false;

    public static UiConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPreCreateEnabled() {
        return mPreCreateEnabled;
    }
}
