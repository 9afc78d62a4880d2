/*
 * Builds the episode list for loadEpisodes. It reads the cache tasks stored under the show id,
 * reads the show's records from the database, and has the presenter merge the two. If the merge is
 * empty, records are made from the task items alone. The first record's default stream is stored
 * on the presenter, and then the list is emitted once.
 */
package app.download.list;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheService;
import app.download.trial.CacheTaskConverter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class EpisodeListSubscriber implements ObservableOnSubscribe<List<MovieRecord>> {
    public final MyBlurayMultiPresenter presenter;
    public final String                 showId;

    public EpisodeListSubscriber(MyBlurayMultiPresenter presenter, String showId) {
        this.presenter = presenter;
        this.showId = showId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> e) throws Exception {
        CacheService cacheService = MyBlurayMultiPresenter.getTaskManager(presenter);
        // Tasks are looked up by using the constructor's showId as their path.
        List taskItemList = cacheService.getTasksByPath(showId);
        Log.d("MyBlurayMultiActivity", "getDownloadEpisodeList list=" + taskItemList);
        BlurayDbUtils blurayDbPa = BlurayDbUtils.getInstance();
        // The database is read with the presenter's currentShowId, which loadEpisodes set to this same
        // id just before.
        List<MovieRecord> cacheRecords
            = blurayDbPa.getMultiRecordsByShowId(MyBlurayMultiPresenter.getShowId(presenter));
        List<MovieRecord> movieRecordList = presenter.mergeRecordsWithCache(
            cacheRecords,
            taskItemList
        );
        // If the task items also yield no records, an empty list is still emitted and the source
        // type is left as it was.
        if (movieRecordList.isEmpty()) {
            movieRecordList.addAll(CacheTaskConverter.createRecords(taskItemList));
        }
        if (!movieRecordList.isEmpty()) {
            MovieRecord record = movieRecordList.get(0);
            MyBlurayMultiPresenter.setSourceType(presenter, record.getDefTry());
        }
        e.onNext(movieRecordList);
    }
}
