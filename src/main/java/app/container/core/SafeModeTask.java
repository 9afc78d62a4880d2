package app.container.core;

import android.app.Application;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager_;

import app.container.core.safemode.SafeModeManager;

/**
 * Safe mode: drops the installed plug-in's state, so that the next start begins from a clean
 * install, and clears the crash count.
 */
public class SafeModeTask implements Runnable {
    public final Application application;

    public SafeModeTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        Log.e("SafeModeTask", "safe mode: clear plugin state");
        AgilePluginManager_.instance().recycleDynamicComponent(application);
        SafeModeManager.reset(application);
    }
}
