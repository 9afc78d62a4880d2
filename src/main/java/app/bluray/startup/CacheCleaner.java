/*
 * Entry points for offering to delete the old cache. The old-movie check runs on the io scheduler,
 * and its answer is delivered on the main thread to DeleteCacheConsumer, which shows the clear
 * dialog. cleanOldCacheWhenReady defers the check through an ActivityInitListener until
 * OldCacheManager's download service is bound.
 */
package app.bluray.startup;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.youku.tv.uiutils.log.Log;

import d.r.e.h.cache.OldCacheManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 删除老cache功能
 */
public class CacheCleaner {
    private static final String TAG = "DeleteHelper";

    public static void cleanOldCache(Activity activity) {
        deleteOldCache(activity);
    }

    public static void cleanOldCacheWhenReady(Activity activity) {
        Log.d(TAG, "not update, check init");
        if (OldCacheManager.getInstance().isDownloadServiceBound()) {
            deleteOldCache(activity);
        } else {
            OldCacheManager.getInstance().addInitListener(new ActivityInitListener(activity));
        }

    }

    @SuppressLint("CheckResult")
    public static void deleteOldCache(final Activity activity) {
        Log.d(TAG, "deleteOldCache");
        // The returned Disposable is dropped, which is what the CheckResult suppression covers.
        Observable.create(new CacheCheckSubscriber()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteCacheConsumer(activity));
    }
}
