/*
 * Receives the media broadcasts DiskManager.init registers for. It hands mounted, unmounted and
 * eject intents to DiskManager.handleIntent; other actions are only logged.
 */
package app.cache.activity.disk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youku.tv.uiutils.log.Log;

public class StorageReceiver extends BroadcastReceiver {
    public final DiskManager manager;

    public StorageReceiver(DiskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver registered without a handler runs onReceive on the main thread, so
        // handleIntent's synchronized work runs there too.
        String action = intent.getAction();
        Log.d("DiskManager", "onReceive action=" + action);
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            manager.handleIntent(intent);
        } else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
            manager.handleIntent(intent);
        } else if (Intent.ACTION_MEDIA_EJECT.equals(action)) {
            manager.handleIntent(intent);
        }
    }
}
