/*
 * Supplies the plugin package name and the activity class name that its proxy base class requests
 * through the two overridden getters.
 */
package com.youku.tv.feedback;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class UserFeedbackActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.feedback.UserFeedbackActivity";
    }
}
