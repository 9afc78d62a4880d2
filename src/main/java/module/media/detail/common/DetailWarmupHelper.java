package module.media.detail.common;

import app.tv.module.common.ConfigCenter;

/**
 * Warms the detail module up at the app's start: its switches are read then, not when the first
 * detail page shows.
 */
public class DetailWarmupHelper {
    public static void init() {
        ConfigCenter.getInstance();
    }
}
