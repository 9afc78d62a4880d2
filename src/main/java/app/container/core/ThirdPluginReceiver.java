/*
 * Turns the third plug-in's broadcasts into the shared ThirdPluginState.running flag. A foreground
 * action sets it, a background action clears it, and any other action leaves it unchanged.
 */
package app.container.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvidor.tv.ContainerApplication_;

import app.container.core.plugin.ThirdPluginState;

/**
 * Follows the third plug-in's foreground and background broadcasts.
 */
public class ThirdPluginReceiver extends BroadcastReceiver {
    public final ContainerApplication_ app;

    public ThirdPluginReceiver(ContainerApplication_ app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one with no action, is ignored.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        // Actions are matched by suffix, so any prefix works; for example,
        // "x.THIRD_PLUGIN_FOREGROUND" sets the flag.
        if (action.endsWith(".THIRD_PLUGIN_FOREGROUND")) {
            ThirdPluginState.running = true;
        } else if (action.endsWith(".THIRD_PLUGIN_BACKGROUND")) {
            ThirdPluginState.running = false;
        }
    }
}
