/*
 * Builds the local movie list for one subscription and emits it once before completing. Each
 * stored record is matched against the finished cache tasks. Records not stored yet are then added
 * from the tasks, and the whole list is sorted newest first.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import app.bluray.cache.BlurayDbUtils;
import app.bluray.playability.ShowDataUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class MovieLoader implements ObservableOnSubscribe<List<MovieRecord>> {
    public final BlurayLocalPresenter presenter;

    public MovieLoader(BlurayLocalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> e) throws Exception {
        // Finished tasks only, read through the presenter's task manager.
        List<CacheTaskItem> tasks = BlurayLocalPresenter.getTaskManager(presenter).getFinishedTasks();
        Log.d("BlurayLocalPresenter", "CacheTaskItem size=" + tasks.size());
        List<MovieRecord> records = new ArrayList<>();
        List<MovieRecord> sqlRecords = BlurayDbUtils.getInstance().getAllMovieRecords();
        Log.d("BlurayLocalPresenter", "MovieRecord sql size=" + sqlRecords.size());
        // For each stored record the first matching task wins, so the cost grows with records
        // times tasks.
        for (MovieRecord sqlRecord : sqlRecords) {
            CacheTaskItem matchedTask = null;
            if (tasks != null) {
                for (CacheTaskItem item : tasks) {
                    if (ShowDataUtils.matchesRecord(item, sqlRecord)) {
                        matchedTask = item;
                        break;
                    }
                }
            }
            // A matched record gets its task attached. An unmatched one is kept only if it is an
            // old resource whose old cache still exists, and any other is dropped.
            if (matchedTask != null) {
                sqlRecord.setCacheTaskItem(matchedTask);
                records.add(sqlRecord);
            } else if (sqlRecord.isOldResource && sqlRecord.isOldCacheExist()) {
                records.add(sqlRecord);
            }
        }
        // Adds records built from tasks whose show has no record yet, unless the USB path flag is
        // on. It must run before sorting so these records are ordered too.
        BlurayLocalPresenter.addOldRecords(presenter, records, tasks);
        presenter.sortByCreateTime(records);
        // Emits exactly one list, then completes.
        e.onNext(records);
        e.onComplete();
    }
}
