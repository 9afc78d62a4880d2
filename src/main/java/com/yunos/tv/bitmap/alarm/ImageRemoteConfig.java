/*
 * Holds one image-module remote switch, openAlarm, in an enum singleton. Call initConfig before
 * relying on it: it seeds the value from a private preferences store named ImageRemoteConfig,
 * defaulting to "0", and then registers a RemoteConfigListener for the ImageRemoteConfig
 * namespace, passing it this instance and the context.
 */
package com.yunos.tv.bitmap.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.orange.OrangeConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import lib.tv.base.image.alarm.RemoteConfigListener;
import lib.tv.base.image.tools.DebugSwitch;

public enum ImageRemoteConfig {
	instance;

	public final String DEFAULT_OPEN_ALARM = "0";

	/**
	 * 远程配置项openAlarm，"1"表示开启
	 */
	public String openAlarm = DEFAULT_OPEN_ALARM;

	public void initConfig(Context context) {
		SharedPreferences prefs = MMKVPluginHelpUtils.change(context, "ImageRemoteConfig", Context.MODE_PRIVATE);
		openAlarm = prefs.getString("openAlarm", DEFAULT_OPEN_ALARM);
		if (DebugSwitch.enabled) {
			LogProviderAsmProxy.e("ImageRemoteConfig", "********* 初始化完毕 *********");
			LogProviderAsmProxy.e("ImageRemoteConfig", "openAlarm: " + openAlarm);
		}
		OrangeConfig.getInstance().registerListener(new String[] { "ImageRemoteConfig" }, new RemoteConfigListener(this, context));
	}

	/**
	 * True only for the exact string "1", so "0", "true" and null all give false.
	 */
	public boolean openAlarm() {
		return "1".equals(openAlarm);
	}
}
