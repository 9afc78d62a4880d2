/*
 * Builds the downloaded-episode list for one show when subscribed. It takes records converted from
 * the show's cache tasks, adds database records that are not among those tasks, sorts the result
 * by episode index and emits it once.
 */
package app.episode.dialog;

import app.bluray.cache.BlurayDbUtils;
import app.download.trial.CacheTaskConverter;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadDownloadedEpisodes implements ObservableOnSubscribe<List<MovieRecord>> {
    public final DownloadManager presenter;
    public final String showId;

    public LoadDownloadedEpisodes(DownloadManager presenter, String showId) {
        this.presenter = presenter;
        this.showId = showId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> emitter) throws Exception {
        List<CacheTaskItem> tasks = presenter.getDataSource().getTaskByUrl(showId);
        List<MovieRecord> records = new ArrayList<>();
        records.addAll(CacheTaskConverter.createRecords(tasks));
        List<MovieRecord> movieRecords = BlurayDbUtils.getInstance().getMultiRecordsByShowId(showId);
        Log.d("EpisodePresenter", "CacheTaskItem size = " + tasks.size() + "sql size=" + movieRecords.size());
        // 去重合并
        Set<String> existedVideoId = new HashSet<>();
        for (CacheTaskItem task : tasks) {
            existedVideoId.add(task.vid);
        }
        for (MovieRecord record : movieRecords) {
            if (!existedVideoId.contains(record.getVideoId()) && record.isOldResource && record.isOldCacheExist()) {
                records.add(record);
            }
        }
        Collections.sort(records, new EpisodeIndexComparator(this));
        emitter.onNext(records);
    }
}
