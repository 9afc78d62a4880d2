// Stand-in for the plug-in container's host-side proxy activity: the plug-in is built into this APK, so a started
// proxy hands its intent (data and extras) to the plug-in screen that it names, the build's class of that name with
// "_" added when there is one, and finishes.
package com.calbetra.agileplugin.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class PluginProxyActivity_ extends Activity {
    public abstract String getPluginName();

    public abstract String getActivityName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = pluginIntent(this, getIntent(), getActivityName(), Activity.class);
        if (target != null) {
            startActivity(target);
        }
        finish();
    }

    /** The proxy's intent sent on to the plug-in's class {@code name + "_"}, or null when the build has no such type. */
    static Intent pluginIntent(android.content.Context context, Intent intent, String name, Class<?> type) {
        try {
            Class<?> cls = Class.forName(name + "_");
            if (type.isAssignableFrom(cls)) {
                return new Intent(intent == null ? new Intent() : intent).setClass(context, cls);
            }
        } catch (ClassNotFoundException e) {
            // this plug-in component is not in the build
        }
        return null;
    }
}
