/*
 * A broadcast receiver created and registered by OldCacheManager for storage-mount broadcasts.
 * Each time a volume is reported mounted, it asks BlurayUpdateHelper to run the old-cache
 * transformation.
 */
package oldcache;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youku.tv.uiutils.log.Log;

import app.update.BlurayUpdateHelper;

public class MediaMountTransformReceiver extends BroadcastReceiver {

    public final OldCacheManager manager;

    public MediaMountTransformReceiver(OldCacheManager manager) {
        this.manager=manager;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.i("OldCacheManager", "receive broadcast" + action);
        // Any other action is only logged. The filter built in OldCacheManager.register admits
        // only the mount action with a file: data scheme.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            Log.d("OldCacheManager", "check old cache");
            BlurayUpdateHelper.transformOldCacheIfUpdated();
        }
    }
}
