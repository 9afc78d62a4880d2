/*
 * A service that runs in the foreground with a fixed notification, asks to be restarted after
 * being killed, and refuses binding.
 */
package com.youku.bluray.downloadui.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.youku.tv.uiutils.log.Log;

public class KeepAliveService_ extends Service {
	
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY has the system recreate the service after killing it, with a null intent;
		// the intent is never read here.
		return Service.START_STICKY;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// 以前台服务方式运行
		startForeground(111, createNotification());
		Log.e("KeepAliveService", "startForeground");
	}
	
	/**
	 * Builds the ongoing notification that startForeground needs to keep the service in the
	 * foreground.
	 */
	public final Notification createNotification() {
		Notification.Builder builder = new Notification.Builder(
		        this.getApplicationContext());
		// 标题
		builder.setContentTitle("download").setContentText("正在后台运行")
		        .setWhen(System.currentTimeMillis());
		
		// 获取构建好的Notification
		Notification notification = null;
		// Builder.build() exists from Jelly Bean onward; older releases use getNotification.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			notification = builder.build();
		} else {
			notification = builder.getNotification();
		}
		return notification;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("KeepAliveService", "onDestroy");
		// Passing true removes the foreground notification as well.
		stopForeground(true);
	}
	
}
