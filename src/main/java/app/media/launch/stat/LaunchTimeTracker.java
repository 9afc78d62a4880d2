package app.media.launch.stat;

/**
 * When the app started and when its detail page was last opened (uptime millis, 0 when not yet),
 * for the detail page's launch statistics.
 */
public class LaunchTimeTracker {
    private static final LaunchTimeTracker INSTANCE = new LaunchTimeTracker();
    public long appStartTime;
    public long detailStartTime;

    public static LaunchTimeTracker getInstance() {
        return INSTANCE;
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    public long getDetailStartTime() {
        return detailStartTime;
    }
}
