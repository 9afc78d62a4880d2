/*
 * Makes an activity that hands its work to a plugin proxy, naming the activity class and plugin
 * package to load.
 */
package com.youku.bluray.usersettings;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class UserSettingsActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return "com.youku.bluray.usersettings.UserSettingsActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

}
