/*
 * Supplies fixed plugin and service name strings to its plugin-proxy base service class.
 */
package com.youku.bluray.downloadui.service;

import com.calbetra.agileplugin.proxy.PluginProxyService_;

public class KeepAliveService extends PluginProxyService_ {
	@Override
	public String getPluginName() {
		return "com.youku.bluray.tv.plugin";
	}
	
	@Override
	public String getServiceName() {
		return "com.youku.bluray.downloadui.service.KeepAliveService";
	}
}
