package app.container.core.plugin;

import android.content.Context;

/**
 * Whether a third plug-in is running beside the app: set by ThirdPluginReceiver from that
 * plug-in's foreground and background broadcasts.
 */
public class ThirdPluginState {
    public static volatile boolean running = false;

    public static boolean isRunning(Context context) {
        return running;
    }
}
