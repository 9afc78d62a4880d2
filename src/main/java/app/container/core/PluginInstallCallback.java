package app.container.core;

import android.app.Application;
import android.util.Log;

import com.evvidor.tv.ContainerApplication_;

import app.update.core.plugin.PluginInstaller;

/**
 * Told when a plug-in install ends: a new main plug-in is used from the next start, so the app
 * restarts when it is next in the background.
 */
public class PluginInstallCallback implements PluginInstaller.Callback {
    public final ContainerApplication_ app;
    public final Application application;

    public PluginInstallCallback(ContainerApplication_ app, Application application) {
        this.app = app;
        this.application = application;
    }

    @Override
    public void onInstallFinished(String pluginName, boolean success) {
        Log.e(ContainerApplication_.getTag(), "plugin install finished: " + pluginName + " " + success);
        if (success && AppConfig.mainPluginName.equals(pluginName)) {
            ContainerApplication_.setPendingRestart(app, true);
        }
    }
}
