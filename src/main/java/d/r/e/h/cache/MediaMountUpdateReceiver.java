/*
 * Receiver registered by OldCacheManager that calls UpdateHelper.showUpdateIfNeeded when storage
 * is mounted; any other action is only logged.
 */
package d.r.e.h.cache;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youku.tv.uiutils.log.Log;

import app.bluray.startup.UpdateHelper;

/**
 * 媒体挂载接收器
 */
public class MediaMountUpdateReceiver extends BroadcastReceiver {
    public final OldCacheManager cacheManager;

    public MediaMountUpdateReceiver(OldCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("OldCacheManager", "recevie acme broadcast" + action);
        // Only ACTION_MEDIA_MOUNTED is acted on, matching the filter OldCacheManager registers.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            Log.d("OldCacheManager", "check old cache");
            UpdateHelper.showUpdateIfNeeded();
        }
    }
}
