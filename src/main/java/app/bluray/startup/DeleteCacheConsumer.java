/*
 * Main-thread consumer for the old-cache check: it shows OldCacheManager's clear dialog on the
 * given activity when old cache was found, and only logs otherwise.
 */
package app.bluray.startup;

import android.app.Activity;

import com.youku.tv.uiutils.log.Log;

import d.r.e.h.cache.OldCacheManager;
import io.reactivex.functions.Consumer;

public final class DeleteCacheConsumer implements Consumer<Boolean> {
    public final Activity activity;

    public DeleteCacheConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean hasOldCache) throws Exception {
        Log.d("DeleteHelper", "showDeleteCacheDialog" + hasOldCache);
        if (hasOldCache) {
            OldCacheManager.getInstance().showClearDialog(activity);
        }
    }
}
