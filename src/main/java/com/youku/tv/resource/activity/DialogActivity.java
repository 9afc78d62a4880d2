/*
 * Proxy activity that gives its plugin base class the activity name
 * com.youku.tv.resource.activity.DialogActivity and an empty plugin name.
 */
package com.youku.tv.resource.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class DialogActivity extends PluginProxyActivity_ {

    @Override
    public String getActivityName() {
        return "com.youku.tv.resource.activity.DialogActivity";
    }

    @Override
    public String getPluginName() {
        return "";
    }

}
