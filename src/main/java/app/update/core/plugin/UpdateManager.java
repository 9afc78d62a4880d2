/*
 * Holds one process-wide updater that asks the plug-in container whether an update exists and, if
 * so, installs the main plug-in through PluginInstaller. init must run first; until then start,
 * checkNow and update do nothing because application is null. start checks once, and only in the
 * main process. startAutoCheck repeats checkNow on the main looper every AUTO_CHECK_INTERVAL_MS.
 * Each update sends one item carrying the force flag and passes reason, silent and fast as logged
 * params.
 */
package app.update.core.plugin;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.container.core.AppConfig;
import app.update.core.plugin.model.PluginModel;

/**
 * Keeps the main plug-in up to date: a check asks the plug-in container for a newer version and
 * installs it; the automatic check repeats every six hours.
 */
public class UpdateManager {
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms.
     */
    public static final long AUTO_CHECK_INTERVAL_MS = 6 * 60 * 60 * 1000L;
    private static final UpdateManager sInstance = new UpdateManager();

    public Application application;
    public String processName;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again after each check, so the cycle runs until its callbacks are removed from
     * the handler.
     */
    public final Runnable autoCheck = new Runnable() {
        @Override
        public void run() {
            checkNow();
            handler.postDelayed(this, AUTO_CHECK_INTERVAL_MS);
        }
    };

    public static UpdateManager getInstance() {
        return sInstance;
    }

    public void init(Application application, String processName) {
        this.application = application;
        this.processName = processName;
    }

    /**
     * Only the main process checks.
     */
    public void start() {
        // The main process is the one whose name equals the package name. Any other process name
        // skips the check.
        if (application != null && application.getPackageName().equals(processName)) {
            checkNow();
        }
    }

    public void startAutoCheck() {
        // Removing the task first means repeated calls reset the six-hour wait instead of stacking
        // cycles. The first automatic check runs one interval after this call, not at once.
        handler.removeCallbacks(autoCheck);
        handler.postDelayed(autoCheck, AUTO_CHECK_INTERVAL_MS);
    }

    public void checkNow() {
        if (application != null && AgilePluginManager_.instance().hasUpdate()) {
            // Every check, manual or automatic, installs silently, unforced, not fast, with the
            // reason "check".
            update("check", false, true, false);
        }
    }

    public void update(String reason, boolean force, boolean silent, boolean fast) {
        if (application == null) {
            return;
        }
        Log.i("UpdateManager", "update " + reason + " force " + force + " silent " + silent + " fast " + fast);
        List<PluginModel.Item> items = new ArrayList<PluginModel.Item>();
        items.add(new PluginModel.Item(AppConfig.mainPluginName, force));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("reason", reason);
        params.put("silent", silent);
        params.put("fast", fast);
        // Passing null for the once callback sends each result to the installer's shared callback,
        // if one is set.
        PluginInstaller.getInstance(application).install(items, params, null);
    }
}
