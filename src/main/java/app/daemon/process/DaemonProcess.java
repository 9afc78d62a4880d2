package app.daemon.process;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;

import app.container.core.daemon.DaemonHelper;

/**
 * Runs in the ":alive" process: every 10 s it checks that the main process still lives and starts
 * the app again when it is gone.
 */
public class DaemonProcess {
    public static final long CHECK_INTERVAL_MS = 10 * 1000;
    public final DaemonHelper.Config config;

    public DaemonProcess(DaemonHelper.Config config) {
        this.config = config;
    }

    public void start(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(CHECK_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // Asked for again each time: multi-process preferences reload the main process's
                    // writes only when they are fetched anew.
                    int pid = DaemonHelper.getConfig(context).mainPid();
                    if (pid > 0 && !new File("/proc/" + pid).exists()) {
                        Log.e("DaemonAlive", "main process gone, restart");
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(config.packageName);
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }, "daemon-alive");
        thread.setDaemon(true);
        thread.start();
    }
}
