package module.media.detail.common;

import android.os.SystemClock;

import app.media.launch.stat.LaunchTimeTracker;

/**
 * The detail module's start with the app: it keeps when the app started, from which the detail
 * page tells a cold start from a hot one.
 */
public class DetailStartupHelper {
    public static void init() {
        LaunchTimeTracker.getInstance().appStartTime = SystemClock.uptimeMillis();
    }
}
