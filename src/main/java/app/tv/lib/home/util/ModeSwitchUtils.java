package app.tv.lib.home.util;

import android.content.Intent;
import android.net.Uri;

import app.youku.tv.home.multimode.ChildLockManager;

/**
 * The multi-mode as the pages see it: whether the current mode's child lock is on, and whether the
 * last item a page started opens the mode switch.
 */
public class ModeSwitchUtils {
    public static final String MODE_SWITCH_HOST = "multi_mode_service";
    public static boolean startToModeSwitch;

    public static boolean isChildLockOn() {
        return ChildLockManager.getInstance().isChildLockValidate();
    }

    /** An item's intent that a page started. */
    public static void handleIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        startToModeSwitch = data != null && MODE_SWITCH_HOST.equals(data.getHost());
    }

    public static boolean isStartToModeSwitch() {
        return startToModeSwitch;
    }
}
