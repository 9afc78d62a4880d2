package app.container.core;

import android.app.Application;

import com.calbetra.agileplugin.AgilePluginManager_;

/**
 * Runs beside the plug-in init: loads the container's list of installed plug-ins.
 */
public class PluginPrepareTask implements Runnable {
    public final Application application;

    public PluginPrepareTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        AgilePluginManager_.instance().loadInstalledPlugins(application);
    }
}
