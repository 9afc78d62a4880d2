/*
 * Installs the configured main plug-in as a one-item list, then posts the plug-in init to the main
 * thread. The init is queued only after install has returned.
 */
package app.container.core;

import com.evvidor.tv.ContainerApplication_;

import app.update.core.plugin.PluginInstaller;
import app.update.core.plugin.model.PluginModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Installs the main plug-in before the first init, then runs the plug-in init on the main thread.
 */
public class PreInstallTask implements Runnable {
    public final ContainerApplication_ app;

    public PreInstallTask(ContainerApplication_ app) {
        this.app = app;
    }

    @Override
    public void run() {
        List<PluginModel.Item> items = new ArrayList<PluginModel.Item>();
        items.add(new PluginModel.Item(AppConfig.mainPluginName, false));
        PluginInstaller.getInstance(app).install(items, null, null);
        // Posting, rather than calling directly, runs runPluginInit on the main looper instead of
        // on whichever thread ran this task.
        ContainerApplication_.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                app.runPluginInit(app);
            }
        });
    }
}
