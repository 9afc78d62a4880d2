/*
 * Stores the main process's pid in multi-process preferences so another process can read it. init
 * writes the pid, and Config.mainPid reads it back.
 */
package app.container.core.daemon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The main process's half of the keep-alive daemon: it records its pid, which the ":alive"
 * process watches.
 */
public class DaemonHelper {
    public static final String PREFS_NAME = "container_daemon";

    public static class Config {
        public final String packageName;
        public final SharedPreferences prefs;

        public Config(String packageName, SharedPreferences prefs) {
            this.packageName = packageName;
            this.prefs = prefs;
        }

        public int mainPid() {
            // This is 0 until init has written a pid, so a reader can tell that no pid is stored
            // yet.
            return prefs.getInt("main_pid", 0);
        }
    }

    public static Config getConfig(Context context) {
        // MODE_MULTI_PROCESS makes each fresh fetch of these preferences reload writes made by
        // another process.
        return new Config(context.getPackageName(), context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS));
    }

    public static void init(Context context) {
        // commit writes synchronously, so the pid is stored before init returns.
        getConfig(context).prefs.edit().putInt("main_pid", android.os.Process.myPid()).commit();
    }
}
