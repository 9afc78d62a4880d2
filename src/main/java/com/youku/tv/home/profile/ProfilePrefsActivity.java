/*
 * Tells the proxy base class which plugin, and which activity class inside it, to run here.
 */
package com.youku.tv.home.profile;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class ProfilePrefsActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.home.profile.ProfilePrefsActivity";
    }
}
