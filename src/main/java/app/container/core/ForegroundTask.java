package app.container.core;

import android.content.Context;

import com.evvidor.tv.ContainerApplication_;

import app.update.core.plugin.UpdateManager;

/**
 * Work for an app that stays in the foreground: looks for a plug-in update.
 */
public class ForegroundTask implements Runnable {
    public final ContainerApplication_ app;
    public final Context context;

    public ForegroundTask(ContainerApplication_ app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void run() {
        if (ContainerApplication_.isAutoInitEnabled(app)) {
            UpdateManager.getInstance().checkNow();
        }
    }
}
