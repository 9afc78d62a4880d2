/*
 * Proxy entry activity that only tells its plugin proxy base class which plugin package and which
 * activity class inside it to use.
 */
package com.youku.tv.playerFullscreen;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class PlayerActivity extends PluginProxyActivity_ {
	
	@Override
	public String getActivityName() {
		return "com.youku.tv.playerFullscreen.PlayerActivity";
	}
	
	@Override
	public String getPluginName() {
		return "com.youku.bluray.tv.plugin";
	}
	
}
