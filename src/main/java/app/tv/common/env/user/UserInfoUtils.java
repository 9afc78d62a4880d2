package app.tv.common.env.user;

import android.app.ActivityManager;


/**
 * User and app state helpers.
 */
public class UserInfoUtils {
    /**
     * True while this app's process is in the foreground.
     */
    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
