// Stand-in for the plug-in container's manager (not rebuilt here): the plug-in is built into this
// APK, so there is nothing to load or install (an install always succeeds), no update is ever
// offered, and no install fails.
package com.calbetra.agileplugin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AgilePluginManager_ {
    private static final AgilePluginManager_ sInstance = new AgilePluginManager_();

    public static AgilePluginManager_ instance() {
        return sInstance;
    }

    public void loadInstalledPlugins(Context context) {
    }

    public boolean install(Context context, String name, boolean force) {
        return true;
    }

    /**
     * Drops what the container keeps for dynamically loaded components: nothing is loaded
     * dynamically here.
     */
    public void recycleDynamicComponent(Context context) {
    }

    public boolean hasInstallFail() {
        return false;
    }

    public Map getInstallFailPlugins() {
        return new HashMap<String, String>();
    }

    public boolean hasUpdate() {
        return false;
    }
}
