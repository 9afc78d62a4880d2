package app.container.core;

import android.util.Log;

import com.calbetra.firebrick.utils.ProcessManager;
import com.evvidor.tv.ContainerApplication_;

/**
 * Posted 15 s after the app goes to the background with a plug-in update waiting: ends the process
 * so that the next start loads the update. A return to the foreground cancels it.
 */
public class KillSelfTask implements Runnable {
    public final ContainerApplication_ app;

    public KillSelfTask(ContainerApplication_ app) {
        this.app = app;
    }

    @Override
    public void run() {
        if (!ContainerApplication_.isInBackground(app)) {
            return;
        }
        Log.e(ContainerApplication_.getTag(), "kill self for the plug-in update");
        ContainerApplication_.setPendingRestart(app, true);
        ProcessManager.stopAllServices(ContainerApplication_.getApplication(app), null);
        ProcessManager.killSelf(ContainerApplication_.getApplication(app));
    }
}
