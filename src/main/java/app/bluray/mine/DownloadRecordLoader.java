/*
 * Builds the list shown in the download item. It pairs stored movie records with finished cache
 * tasks and keeps old-format records whose cache is still present. It then lets the download item
 * merge in further items, sorts the result, and emits it once before completing.
 */
package app.bluray.mine;

import app.cache.CacheManager;
import app.bluray.playability.ShowDataUtils;
import app.bluray.cache.BlurayDbUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class DownloadRecordLoader implements ObservableOnSubscribe<List<MovieRecord>> {
    public final ItemBlurayMineDownload download;

    public DownloadRecordLoader(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> emitter) {
        List<CacheTaskItem> cacheItems = CacheManager.getInstance().getFinishedTasks();

        Log.d("ItemBlurayMineDownload", "CacheTaskItem size=" + cacheItems.size());

        List<MovieRecord> localRecords = new ArrayList<>();

        List<MovieRecord> sqlRecords = BlurayDbUtils.getInstance().getAllMovieRecords();
        Log.d("ItemBlurayMineDownload", "MovieRecord sql size=" + sqlRecords.size());

        // keep records that match a cache task, or old resources whose cache still exists
        for (MovieRecord sqlRecord : sqlRecords) {
            // Each stored record takes the first finished task that matchesRecord accepts; that
            // task is attached to the record and the record is kept.
            boolean matched = false;
            for (CacheTaskItem item : cacheItems) {
                if (ShowDataUtils.matchesRecord(item, sqlRecord)) {
                    sqlRecord.setCacheTaskItem(item);
                    localRecords.add(sqlRecord);
                    matched = true;
                    break;
                }
            }
            if (matched) {
                continue;
            }
            // A record with no matching task survives only if it is an old resource whose old
            // cache still exists. For example, a new-format record with no finished task is
            // dropped.
            if (sqlRecord.isOldResource && sqlRecord.isOldCacheExist()) {
                localRecords.add(sqlRecord);
            }
        }

        // Merging happens before sorting, so anything mergeNotExistItems adds is ordered along
        // with the rest.
        download.mergeNotExistItems(localRecords, cacheItems);

        download.sortMovieRecordByCreateTime(localRecords);

        emitter.onNext(localRecords);
        emitter.onComplete();
    }
}
