package com.evvidor.tv;

import com.yunos.tv.yingshi.boutique.BuildConfig_;

import app.container.core.AppConfig;

/**
 * The application: the container with the bluray plug-in built in, so it runs in non-plug-in mode.
 */
public class BlurayApplication extends ContainerApplication_ {
    @Override
    public void setupEnvironment() {
        AppConfig.channel = BuildConfig_.FLAVOR;
        AppConfig.liteMode = BuildConfig_.IS_LITE_MODE;
        AppConfig.daemonEnabled = BuildConfig_.OPEN_DAEMON_ALIVE;
        AppConfig.pluginModeEnabled = BuildConfig_.IS_PLUGIN_MODE;
        AppConfig.mainPluginName = BuildConfig_.MAIN_PLUGIN_NAME;
    }

    /**
     * The container scales the display to its 1280-wide design in attachBaseContext (in non-plug-in mode its only
     * scaling); Robolectric, the host here, sets the display's metrics again after that, so it is made once more.
     */
    @Override
    public void onCreate() {
        updateDensity(getBaseContext());
        super.onCreate();
    }
}
