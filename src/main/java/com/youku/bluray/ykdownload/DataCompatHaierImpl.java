/*
 * Implements BlurayService mostly by handing work to the OldCacheManager singleton and to static
 * UpdateHelper and CacheCleaner helpers. init creates the singleton early, so the later listener,
 * playback and deletion calls all reach the same manager. checkDataUpdate uses a remote config
 * value to pick one of two startup paths.
 */
package com.youku.bluray.ykdownload;

import android.app.Activity;
import android.support.annotation.Keep;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.cache.usb.BlurayService;
import app.offline.core.convert.task.CacheTaskItemFactory;
import app.ups.dao.UpsDao;
import app.bluray.startup.CacheCleaner;
import app.bluray.startup.UpdateHelper;
import app.bluray.data.RequestManager;
import app.cache.task.TaskListener;
import d.r.e.h.cache.OldCacheManager;

@Keep
public class DataCompatHaierImpl implements BlurayService {

    public static final String TAG = "DataCheckImpl";

    @Override
    public void init() {
        // Called only so the singleton gets created; the returned instance is discarded.
        OldCacheManager.getInstance();
    }

    @Override
    public void checkDataUpdate(Activity act) {
        // Only the exact string "0" selects cache cleaning. If the key is missing the default "1"
        // applies, and that value or any other value takes the update path.
        String mode = ConfigProxy.getProxy().getValue("bluray_update_mode", "1");
        if ("0".equals(mode)) {
            CacheCleaner.cleanOldCacheWhenReady(act);
        } else {
            UpdateHelper.checkUpdateWhenReady(act);
        }
    }

    @Override
    public boolean checkUsbAuth(final FileDiskItem item) {
        return true;
    }

    public void playOldCache(Object obj) {
        // The caller must pass a MovieRecord; any other type throws ClassCastException here.
        MovieRecord record = (MovieRecord) obj;
        MovieItem item = CacheTaskItemFactory.toMovieItem(record);
        // Carries the record's last play position over to the item handed to the external player.
        item.setPlayProgress(record.getLastplayPosition());

        // The DRM key parsed from the record's extra data is used with the record's local m3u8
        // path to look up the m3u8 value passed to the player.
        String drmKey = UpsDao.parseDrmKey(record.getExtra());
        String m3u8 = RequestManager.getInstance().queryCachedValue(drmKey,
                record.getM3u8Local());
        OldCacheManager.getInstance().gotoExternalPlayer(item, m3u8);
    }

    @Override
    public void registerObserver(TaskListener listener) {
        OldCacheManager.getInstance().addTaskListener(listener);
    }

    @Override
    public void unregisterObserver(TaskListener listener) {
        OldCacheManager.getInstance().removeTaskListener(listener);
    }

    @Override
    public void deleteMovie(Object obj) {
        // As in playOldCache, obj must be a MovieRecord.
        MovieRecord record = (MovieRecord) obj;
        UpdateHelper.syncRecordDisk(record);
    }

}
