/*
 * Loads the locally downloaded movies for the local download screen, and handles clicks on them.
 * loadLocalMovies builds an Observable from MovieLoader, which reads the finished cache tasks and
 * stored records off this presenter. The emitted list then goes to MovieListConsumer, which hands
 * it to the view. MovieLoader calls back into addOldRecords and sortByCreateTime to finish the
 * list. Clicks either open the detail page or start a delete, depending on the record's delete
 * flag.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import app.cache.activity.DownloadFlags;
import app.cache.CacheService;
import app.download.presenter.DownloadPresenter;
import app.download.trial.CacheTaskConverter;
import app.bluray.playability.ActivityJumper;
import app.loading.LoadingView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlurayLocalPresenter extends DownloadPresenter<BlurayLocalView> {

    public BlurayLocalPresenter(RaptorContext raptorContext) {
        super(raptorContext);
        // Key set on the inherited showId field for this presenter.
        showId = "KEY_BlurayLocalPresenter";
    }

    /**
     * Static accessor so MovieLoader can reach the inherited cacheTaskManager and read finished
     * tasks.
     */
    public static CacheService getTaskManager(BlurayLocalPresenter presenter) {
        return presenter.cacheTaskManager;
    }

    /**
     * Static accessor so MovieListConsumer can reach the inherited view, which it casts to
     * BlurayLocalView.
     */
    public static LoadingView getView(BlurayLocalPresenter presenter) {
        return presenter.view;
    }

    // Adds records converted from cache tasks that have no stored record
    public final void appendTaskOnlyRecords(List<MovieRecord> records, List<CacheTaskItem> allTasks) {
        // While the USB path flag is on, no task-only records are added, and the list keeps only
        // what MovieLoader matched.
        if (!DownloadFlags.isUsbPathEnabled()) {
            List<MovieRecord> oldRecords = findOldRecords(records, allTasks);
            if (oldRecords != null && oldRecords.size() > 0) {
                records.addAll(oldRecords);
            }
        }
    }

    @Override
    public void loadData() {
        loadLocalMovies();
    }

    public void loadLocalMovies() {
        Log.d("BlurayLocalPresenter", "getLocalMovie");
        // Work runs inside MovieLoader.subscribe when the inherited subscribe helper subscribes,
        // and MovieListConsumer receives the result.
        Observable observable = Observable.create(new MovieLoader(this));
        subscribe(observable, new MovieListConsumer(this));
    }

    public static void addOldRecords(BlurayLocalPresenter presenter, List records, List allTasks) {
        presenter.appendTaskOnlyRecords(records, allTasks);
    }

    /**
     * Builds records only for tasks whose show id has no record yet. Example: records for shows A
     * and B, tasks for A and C, gives one record built from C's task.
     */
    public final List<MovieRecord> findOldRecords(List<MovieRecord> records, List<CacheTaskItem> allTasks) {
        Map<String, MovieRecord> map = mapByShowId(records);

        List<CacheTaskItem> filtered = filterUncachedTasks(map, allTasks);
        return CacheTaskConverter.createRecords(filtered);
    }

    /**
     * Keeps the tasks whose show id is not a key in map, in task order. Duplicate tasks for the
     * same missing show are all kept.
     */
    public final List<CacheTaskItem> filterUncachedTasks(Map<String, MovieRecord> map, List<CacheTaskItem> allTasks) {
        List<CacheTaskItem> filtered = new ArrayList<>();
        for (CacheTaskItem task : allTasks) {
            MovieRecord inMap = map.get(task.showId);
            if (inMap == null) {
                filtered.add(task);
            }
        }
        return filtered;
    }

    /**
     * If two records share a show id, the later one overwrites the earlier. This does not change
     * filtering, which only checks that the key is present.
     */
    public final Map<String, MovieRecord> mapByShowId(List<MovieRecord> records) {
        Map<String, MovieRecord> map = new HashMap<>();
        for (MovieRecord r : records) {
            map.put(r.getShowId(), r);
        }
        return map;
    }

    /**
     * Sorts in place, newest cache creation time first.
     */
    public void sortByCreateTime(List<MovieRecord> records) {
        Collections.sort(records, new CreateTimeComparator(this));
    }

    public void onMovieClicked(MovieRecord record) {
        Log.d("BlurayLocalPresenter", record.toString());
        // In delete mode a multi-episode record goes to the view, and a single record asks for
        // confirmation as a whole movie. Outside delete mode the record opens its detail page by
        // show id.
        if (record.isDelete()) {
            if (record.isMulti()) {
                view.deleteMovie(record);
            } else {
                showDeleteConfirm(DeleteMode.MODE_MOVIE, record);
            }
        } else {
            String uri = "bluraytv_yingshi://bluray_detail_full?id=" + record.getShowId();
            ActivityJumper.openDetail(context, uri);
        }
    }
}
