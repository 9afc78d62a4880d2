/*
 * Moves download entries from the old downloader store into the new record database and cache
 * service. transformOldCacheSync is the core pass, and the other entry points run it directly or
 * through OldCacheTransformSource on the io scheduler. checkUpdate runs UpdateCheckSource and
 * passes its flag to UpdateDialogConsumer on the main thread. transformExtra rewrites a record's
 * extra JSON during the pass.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;

import app.cache.activity.disk.DiskManager;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.bluray.data.RequestManager;
import app.bluray.cache.BlurayDbUtils;
import oldcache.OldCacheManager;
import app.bluray.playability.ShowDataUtils;
import app.offline.core.convert.task.CacheTaskItemFactory;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlurayUpdateHelper {

    /**
     * Runs the migration on the calling thread; OldCacheTransformSource and UpdateCheckSource call
     * it from the io scheduler.
     */
    public static void transformOldCache() {
        transformOldCacheSync();
    }

    /**
     * Reached from UpdateCheckCallback once the cache service reports it is ready.
     */
    public static void onCacheTransformRequested() {
        transformOldCacheAsync();
    }

    /**
     * Skips the migration unless OldCacheManager reports isOldDataUpdated; UpdateCheckSource calls
     * markOldDataUpdated when it finds a pending update.
     */
    public static void transformOldCacheIfUpdated() {
        if (!OldCacheManager.getInstance().isOldDataUpdated()) {
            Log.d("BlurayUpdateHelper", "do not show dialog, not update");
            return;
        }

        transformOldCacheAsync();
    }

    // Moves the movies of the old downloader into the new cache database
    public static void transformOldCacheSync() {
        Log.d("BlurayUpdateHelper", "transformOldCache");
        List<MovieItem> oldMovies = OldCacheManager.getInstance().getAllOldMovies();
        if (oldMovies == null || oldMovies.isEmpty()) {
            return;
        }

        CacheService cacheService = CacheManager.getInstance();
        List<FileDiskItem> disks = DiskManager.getInstance().getAllDisks();
        // Walks the old list from last to first; the list itself is never modified here.
        for (int i = oldMovies.size() - 1; i >= 0; i--) {
            MovieItem movie = oldMovies.get(i);
            Log.d("BlurayUpdateHelper", "" + movie);
            MovieRecord multiRecord;
            // Multi-video movies are looked up in the multi table and others in the record table,
            // both by the old movie id.
            if (ShowDataUtils.isMultiVideo(movie.getExtra())) {
                multiRecord = BlurayDbUtils.getInstance().getMultiByMovieId(movie.getId());
            } else {
                multiRecord = BlurayDbUtils.getInstance().getRecordByMovieId(movie.getId());
            }
            if (multiRecord != null) {
                Log.d("BlurayUpdateHelper", "cache exist");
                // A record not flagged isOldCache is already owned by the new store, so the old
                // copy is deleted; a record still flagged old stays in both stores, and neither
                // case creates a new record.
                if (!multiRecord.isOldCache) {
                    Log.d("BlurayUpdateHelper", "cache exist, delete");
                    OldCacheManager.getInstance().deleteMovie(movie);
                } else {
                    Log.d("BlurayUpdateHelper", "is old cache update, do not delete");
                }
                continue;
            }

            FileDiskItem oldDisk = null;
            // There is no break, so if several disks match, the last one wins; a null movie disk
            // id never matches.
            for (FileDiskItem diskItem : disks) {
                if (diskItem.getId().equals(movie.getDiskId())) {
                    oldDisk = diskItem;
                }
            }
            // A movie whose disk is no longer attached falls back to disk id "0" rooted at
            // blueRayDir.
            if (oldDisk == null) {
                oldDisk = new FileDiskItem("0", 0, DiskManager.blueRayDir);
            }

            MovieRecord record = new MovieRecord();
            CacheTaskItemFactory.fillRecord(movie, record);

            record.setDiskId(oldDisk.getId());
            // Old statuses 4 and 5 become 1, which skips the download step below; every other old
            // status becomes -2 and gets a paused task.
            if (movie.getStatus() == 4 || movie.getStatus() == 5) {
                record.setStatus(1L);
            } else {
                record.setStatus(-2L);
            }

            // Must follow setStatus, because transformExtra copies the status into extra and adds
            // m3u8_url and drm_key only when it is 1.
            transformExtra(record);

            // Multi-video entries are stored under the show id and again per episode
            if (record.isMulti()) {
                // One record object is reused, so the show-id insert must happen before the movie
                // id is restored. The episode index is the numeric tail after the show id: show
                // "abc" and id "abc12" give 12. Because contains is used, id "xabc1" gives
                // substring "c1", and the NumberFormatException is logged with the index left
                // unchanged.
                record.setMoveId(movie.getShowId());
                BlurayDbUtils.getInstance().insertRecord(record);
                record.setMoveId(movie.getId());
                if (movie.getShowId() != null && movie.getId() != null && movie
                        .getId().contains(movie.getShowId())) {
                    try {
                        record.setIndex(Integer.parseInt(movie.getId().substring(movie
                                .getShowId().length())));
                    } catch (Exception e) {
                        Log.d("BlurayUpdateHelper", "transformOldCache error" + e);
                    }
                }
                BlurayDbUtils.getInstance().insertMultiRecord(record);
            } else {
                BlurayDbUtils.getInstance().insertRecord(record);
            }

            // The task points at the chosen disk's root path, and its extra JSON carries the
            // episode flag and index plus the picture URLs that transformExtra may have split out.
            if (record.getStatus() != 1) {
                Log.d("BlurayUpdateHelper", "add download");
                CacheTaskItem cacheTask = CacheTaskItemFactory.createTaskItem(movie, oldDisk
                        .getRootPath());
                JSONObject extraJson = new JSONObject();
                try {
                    extraJson.put("isEpisode", record.isMulti());
                    if (record.isMulti()) {
                        extraJson.put("multivideo_index", record.getIndex());
                    }
                    extraJson.put("pic_h", record.getPicUrlH());
                    extraJson.put("pic", record.getPicUrl());
                } catch (Exception e) {
                    Log.d("BlurayUpdateHelper", "transformOldCache error" + e);
                }
                cacheTask.extraJsonStr = extraJson.toString();
                Log.d("BlurayUpdateHelper", "cacheTask =" + cacheTask);
                // The old entry is deleted only after the task is handed to the cache service, so
                // status-1 movies keep their old entry.
                cacheService.pauseTaskItem(cacheTask);
                OldCacheManager.getInstance().deleteMovie(movie);
            }
        }
    }

    /**
     * No error consumer is given, so an exception from the migration goes to RxJava's global error
     * handler.
     */
    public static void transformOldCacheAsync() {
        Observable.create(new OldCacheTransformSource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @SuppressLint("CheckResult")
    public static void checkUpdate(@Nullable Activity activity) {
        Log.d("BlurayUpdateHelper", "checkUpdate");
        Observable.create(new UpdateCheckSource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateDialogConsumer(activity));
    }

    /**
     * Only the JSON parse can realistically throw here, and in that case the record is left
     * untouched because setExtra runs last.
     */
    public static void transformExtra(MovieRecord record) {
        try {
            JSONObject extra = new JSONObject(record.getExtra());
            extra.put("isOldCache", "1");
            extra.put("status", record.getStatus());
            if (record.getStatus() == 1) {
                extra.put("m3u8_url", record.getM3u8Local());
                String oldKey = extra.optString("drm_key", "");
                // Logs only whether an old key exists, never the key itself.
                Log.d("BlurayUpdateHelper", "oldKey present = " + !oldKey.isEmpty());
                String key = RequestManager.getInstance().getCachedValue("", oldKey);
                Log.d("BlurayUpdateHelper", "drm key converted");
                extra.put("drm_key", key);
            }
            String picStr = extra.optString("moviePicUrl", "");
            Log.d("BlurayUpdateHelper", "picStr = " + picStr);
            // Old records keep "horizontalUrl|verticalUrl" in moviePicUrl
            String[] pics = picStr.split("\\|");
            // Example: "h.jpg|v.jpg" sets the horizontal URL to h.jpg and the other to v.jpg; a
            // value with no pipe, or "h.jpg|" since split drops trailing empties, yields one
            // element and leaves both URLs unchanged.
            if (pics.length >= 2) {
                record.setPicUrlH(pics[0]);
                record.setPicUrl(pics[1]);
            }

            record.setExtra(extra.toString());
        } catch (JSONException e) {
            Log.e("BlurayUpdateHelper", "transformExtra error " + e.getMessage());
        }
    }


    /**
     * Converts the record to a MovieItem and removes the matching entry from the old store;
     * nothing is written.
     */
    public static void saveAsOldItem(MovieRecord record) {
        MovieItem item = CacheTaskItemFactory.toMovieItem(record);
        OldCacheManager.getInstance().deleteMovie(item);
    }

}
