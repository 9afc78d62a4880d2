/*
 * Proxy activity that gives its plugin base class the activity name
 * com.youku.tv.resource.activity.CornerActivity and an empty plugin name.
 */
package com.youku.tv.resource.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class CornerActivity extends PluginProxyActivity_ {

    @Override
    public String getActivityName() {
        return "com.youku.tv.resource.activity.CornerActivity";
    }

    @Override
    public String getPluginName() {
        return "";
    }

}
