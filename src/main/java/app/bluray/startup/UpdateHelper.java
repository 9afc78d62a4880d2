/*
 * Moves download entries from the old offline cache into the new record database and drives the
 * update dialog. showUpdateDialog runs UpdateCheckSource on an io thread and passes its result to
 * UpdateCheckConsumer on the main thread; scheduleOldCacheTransform runs OldCacheSource the same
 * way. checkUpdateWhenReady delays the dialog until the old download service is bound, through
 * InitCompleteListener. The migration, transformOldCache, blocks while it reads and writes both
 * stores, so the scheduled paths run it on io threads.
 */
package app.bluray.startup;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.cache.activity.disk.DiskManager;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.bluray.data.RequestManager;
import app.bluray.cache.BlurayDbUtils;
import app.bluray.playability.ShowDataUtils;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.offline.core.convert.task.CacheTaskItemFactory;
import d.r.e.h.cache.OldCacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateHelper {

    private static final String TAG = "UpdateHelper";

    public static void checkUpdate(Activity activity) {
        showUpdateDialog(activity);
    }

    public static void transformOldCacheAsync() {
        scheduleOldCacheTransform();
    }

    /**
     * The returned Disposable is not kept, hence the lint suppression; the check and the migration
     * run on io, and the dialog runs on the main thread.
     */
    @SuppressLint("CheckResult")
    public static void showUpdateDialog(Activity activity) {
        Log.d(TAG, "checkUpdate");
        Observable.create(new UpdateCheckSource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckConsumer(activity));
    }

    /**
     * 不能在ui线程操作
     */
    public static void transformOldCache() {
        // Walks the old entries from the last index to the first. If a new record already exists,
        // the old entry is deleted or kept. Otherwise the entry is converted and inserted with a
        // chosen disk, and an unfinished one also gets a cache task and has its old entry deleted.
        Log.d(TAG, "transformOldCache");
        List<MovieItem> oldCacheList = OldCacheManager.getInstance().getMovies();
        // A null or empty list means there is nothing to migrate.
        if (oldCacheList == null || oldCacheList.isEmpty()) {
            return;
        }
        CacheService cn = CacheManager.getInstance();
        List<FileDiskItem> disks = DiskManager.getInstance().getAllDisks();
        for (int i = oldCacheList.size() - 1; i >= 0; i--) {
            MovieItem old = oldCacheList.get(i);
            Log.d(TAG, "" + old);
            MovieRecord record;
            // The old entry's extra decides which table is checked: multi-video entries are looked
            // up among episode records, and all others among single records.
            if (ShowDataUtils.isMultiVideo(old.getExtra())) {
                record = BlurayDbUtils.getInstance().getMultiByMovieId(old.getId());
            } else {
                record = BlurayDbUtils.getInstance().getRecordByMovieId(old.getId());
            }
            if (record != null) {
                Log.d(TAG, "cache exist");
                // A record not flagged as old cache makes the old entry redundant, so it is
                // deleted; a flagged record keeps its old entry.
                if (!record.isOldCache) {
                    Log.d(TAG, "cache exist, delete");
                    OldCacheManager.getInstance().deleteMovieFromCache(
                            old.getId(), old.getIsChoice());   // 已经是新cache, 删除老cache
                } else {
                    Log.d(TAG, "is old cache update, do not delete");
                }
                continue;
            }
            FileDiskItem diskItem = null;
            // Takes the last disk whose id-is-0 test differs from the choice flag: with disks 0
            // and 7, a choice entry gets 7 and a non-choice entry gets 0.
            for (FileDiskItem disk : disks) {
                if (("0".equals(disk.getId())) != old.getIsChoice()) {
                    diskItem = disk;
                }
            }
            if (diskItem == null) {
                // Falls back to a disk with id 0 in the default directory when no disk matched,
                // including when the disk list is empty.
                diskItem = new FileDiskItem("0", 0, DiskManager.blueRayDir);
            }
            MovieRecord newCache = new MovieRecord();

            CacheTaskItemFactory.fillRecord(old, newCache);
            newCache.setDiskId(diskItem.getId());
            // Old statuses 4 and 5 map to 1 and all others map to -2; only status 1 skips the task
            // creation below.
            if (old.getStatus() == 4 || old.getStatus() == 5) {
                newCache.setStatus(1L);
            } else {
                newCache.setStatus(-2L);
            }
            // Must run after the status is set, since transformExtra copies the status into extra
            // and adds local playback fields only for status 1.
            transformExtra(newCache);
            // A multi entry is inserted twice: once as the host under the show id, then under the
            // old entry id as an episode.
            if (newCache.isMulti()) {
                newCache.setMoveId(old.getShowId());
                BlurayDbUtils.getInstance().insertRecord(newCache);
                newCache.setMoveId(old.getId());
                // The index is the old id's tail after the show id's length: show abc and id abc5
                // give 5. A non-numeric tail is logged and leaves the index as filled from the old
                // entry.
                if (old.getShowId() != null && old.getId() != null && old.getId().contains(old.getShowId())) {
                    try {
                        newCache.setIndex(Integer.parseInt(old.getId().substring(old.getShowId().length())));
                    } catch (Exception e) {
                        Log.d(TAG, "transformOldCache error" + e);
                    }
                }
                BlurayDbUtils.getInstance().insertMultiRecord(newCache);
            } else {
                BlurayDbUtils.getInstance().insertRecord(newCache);
            }
            // An unfinished entry becomes a cache task rooted at the chosen disk, with extra
            // carrying the episode flag, the index and both pictures, and is passed to the cache
            // service through pauseTaskItem. The old entry is then deleted by the new record's id,
            // which for a multi entry is the old id again.
            if (newCache.getStatus() != 1) {
                Log.d(TAG, "add download");
                CacheTaskItem cacheTask = CacheTaskItemFactory.createTaskItem(old, diskItem.getRootPath());
                JSONObject extra = new JSONObject();
                try {
                    extra.put("isEpisode", newCache.isMulti());
                    if (newCache.isMulti()) {
                        extra.put("multivideo_index", newCache.getIndex());
                    }
                    extra.put("pic_h", newCache.getPicUrlH());
                    extra.put("pic", newCache.getPicUrl());
                } catch (Exception e) {
                    Log.d(TAG, "transformOldCache error" + e);
                }
                cacheTask.extraJsonStr = extra.toString();
                Log.d(TAG, "cacheTask =" + cacheTask);
                cn.pauseTaskItem(cacheTask);
                // The old entry is deleted under the item's own choice flag, which may differ from
                // the disk chosen above when the fallback disk is used.
                boolean isChoiceDisk = old.getIsChoice();
                // 删除老记录
                OldCacheManager.getInstance().deleteMovieFromCache(newCache.getMoveId(), isChoiceDisk);
            }
        }
    }

    /**
     * Fire-and-forget: OldCacheSource runs on an io thread and no result or error handler is
     * attached.
     */
    public static void scheduleOldCacheTransform() {
        Observable.create(new OldCacheSource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs the migration on the caller's thread.
     */
    public static void transformOldCacheNow() {
        transformOldCache();
    }

    /**
     * Shows the dialog now if the old download service is bound; otherwise it registers a listener
     * that runs the check once player init completes.
     */
    public static void checkUpdateWhenReady(Activity activity) {
        if (OldCacheManager.getInstance().isDownloadServiceBound()) {
            showUpdateDialog(activity);
        } else {
            OldCacheManager.getInstance().addInitListener(new InitCompleteListener(activity));
        }
    }

    /**
     * Deletes the old cache entry matching a record, deriving the choice flag from the disk id:
     * disk 0 means not chosen, and any other id means chosen.
     */
    public static void syncRecordDisk(MovieRecord record) {
        // 删除老缓存记录
        boolean isChoiceDisk = !"0".equals(record.getDiskId());
        OldCacheManager.getInstance().deleteMovieFromCache(record.getMoveId(), isChoiceDisk);
    }

    /**
     * Marks a migrated record's extra JSON with isOldCache and its status. For status 1 it also
     * records the local m3u8 path and replaces drm_key with the value RequestManager returns for
     * it. A moviePicUrl like h.jpg|v.jpg sets the horizontal picture to h.jpg and the other to
     * v.jpg, while fewer than two parts leave the pictures as they are. Extra that is not valid
     * JSON is logged and left unchanged.
     */
    public static void transformExtra(MovieRecord record) {
        try {
            JSONObject extra = new JSONObject(record.getExtra());
            extra.put("isOldCache", "1");
            extra.put("status", record.getStatus());
            if (record.getStatus() == 1) {
                extra.put("m3u8_url", record.getM3u8Local());
                String oldKey = extra.optString("drm_key", "");
                String newKey = RequestManager.getInstance().getCachedValue("", oldKey);
                extra.put("drm_key", newKey);
            }
            String moviePicUrl = extra.optString("moviePicUrl", "");
            Log.d(TAG, "picStr = " + moviePicUrl);
            // The pipe is a regex metacharacter, so it is escaped.
            String[] split = moviePicUrl.split("\\|");
            if (split.length >= 2) {
                record.setPicUrlH(split[0]);
                record.setPicUrl(split[1]);
            }
            record.setExtra(extra.toString());
        } catch (JSONException e) {
            Log.e(TAG, "transformExtra error " + e.getMessage());
        }
    }

    /**
     * Schedules the migration in the background only when the old-update mark is set; it shows no
     * dialog itself.
     */
    public static void showUpdateIfNeeded() {
        if (!OldCacheManager.getInstance().isOldUpdateMarked()) {
            Log.d(TAG, "do not show dialog, not update");
            return;
        }
        scheduleOldCacheTransform();
    }
}
