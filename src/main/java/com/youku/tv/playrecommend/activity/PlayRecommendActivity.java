/*
 * Supplies the plugin proxy base class with the activity class name and plugin name for this
 * screen.
 */
package com.youku.tv.playrecommend.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class PlayRecommendActivity extends PluginProxyActivity_ {
	@Override
	public String getActivityName() {
		return "com.youku.tv.playrecommend.activity.PlayRecommendActivity";
	}

	@Override
	public String getPluginName() {
		return "com.youku.bluray.tv.plugin";
	}
}
