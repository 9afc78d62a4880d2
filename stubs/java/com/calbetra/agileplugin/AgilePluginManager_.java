// Stand-in for the plug-in container's manager (not rebuilt here): the plug-in is built into this
// APK, so an install only records the plug-in as installed, no update is ever offered, and no
// install fails.
package com.calbetra.agileplugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class AgilePluginManager_ {
    private static final AgilePluginManager_ sInstance = new AgilePluginManager_();
    private final Map<String, String> mInstallFailPlugins = new HashMap<String, String>();
    private final Map<String, Boolean> mInstalled = new HashMap<String, Boolean>();

    public static AgilePluginManager_ instance() {
        return sInstance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("agile_plugins", Context.MODE_PRIVATE);
    }

    public synchronized void loadInstalledPlugins(Context context) {
        for (String name : prefs(context).getAll().keySet()) {
            mInstalled.put(name, Boolean.TRUE);
        }
    }

    public synchronized boolean install(Context context, String name, boolean force) {
        prefs(context).edit().putBoolean(name, true).apply();
        mInstalled.put(name, Boolean.TRUE);
        mInstallFailPlugins.remove(name);
        return true;
    }

    /**
     * Drops what the container keeps for dynamically loaded components: nothing is loaded
     * dynamically here.
     */
    public void recycleDynamicComponent(Context context) {
    }

    public synchronized boolean hasInstallFail() {
        return !mInstallFailPlugins.isEmpty();
    }

    public synchronized Map getInstallFailPlugins() {
        return new HashMap<String, String>(mInstallFailPlugins);
    }

    public boolean hasUpdate() {
        return false;
    }
}
