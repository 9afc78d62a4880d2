// Stand-in for the plug-in container's host-side proxy service: the plug-in is built into this APK, so a started
// proxy hands its intent (data and extras) to the plug-in service that it names, the build's class of that name with
// "_" added when there is one, and stops.
package com.calbetra.agileplugin.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class PluginProxyService_ extends Service {
    public abstract String getPluginName();

    public abstract String getServiceName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent target = PluginProxyActivity_.pluginIntent(this, intent, getServiceName(), Service.class);
        if (target != null) {
            startService(target);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
