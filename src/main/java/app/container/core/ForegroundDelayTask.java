package app.container.core;

import com.evvidor.tv.ContainerApplication_;

/**
 * Posted 30 s after the app comes to the foreground: starts the foreground work if it is still
 * there.
 */
public class ForegroundDelayTask implements Runnable {
    public final ContainerApplication_ app;

    public ForegroundDelayTask(ContainerApplication_ app) {
        this.app = app;
    }

    @Override
    public void run() {
        ContainerApplication_.startForegroundTask(app, ContainerApplication_.getApplication(app));
    }
}
