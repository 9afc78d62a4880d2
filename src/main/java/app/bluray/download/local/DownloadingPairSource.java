/*
 * Builds the data for the downloading list from the cache tasks: an ordered list of show ids and a
 * map from each id to its records. Tasks are grouped by show id; the first task of a show decides
 * the row, and later tasks join it only when that row is a collection. It emits exactly one pair
 * and then completes, so an empty task list yields an empty pair rather than no item.
 */
package app.bluray.download.local;

import android.util.Pair;

import app.bluray.cache.BlurayDbUtils;
import app.download.trial.CacheTaskConverter;
import app.bluray.playability.ShowDataUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadingPairSource implements ObservableOnSubscribe<Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>>> {

    public final BlurayDownloadingPresenter presenter;

    public DownloadingPairSource(final BlurayDownloadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(final ObservableEmitter<Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>>> emitter) throws Exception {
        final Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>> movies = new Pair<>(new ArrayList<String>(), new LinkedHashMap<String, List<MovieRecord>>());
        final List<CacheTaskItem> cacheTaskItems = BlurayDownloadingPresenter.getTaskManager(presenter).getTasks();
        Log.d("BlurayDownloadingPresenter", "CacheTaskItem size=" + cacheTaskItems.size());
        if (!cacheTaskItems.isEmpty()) {
            String showId;
            for (final CacheTaskItem cacheTaskItem : cacheTaskItems) {
                showId = ShowDataUtils.getTaskShowId(cacheTaskItem);
                // The id list keeps ids in first-seen order, and every id in it has a non-empty
                // list in the map; the adapter relies on this when it calls get(0).
                if (movies.first.contains(showId)) {
                    final List<MovieRecord> movieRecords = movies.second.get(showId);
                    final MovieRecord first = movieRecords.get(0);
                    // For a single-video show, a repeated task is dropped; for example, two tasks
                    // that map to the same non-collection show give one row holding only the
                    // first.
                    if (first.isMulti()) {
                        final MovieRecord movieRecord = CacheTaskConverter.createRecord(cacheTaskItem);
                        movieRecord.setPicUrlH(first.getPicUrlH());
                        movieRecords.add(movieRecord);
                    }
                } else {
                    MovieRecord movieRecord ;
                    // A stored single record is reused with the task attached, while a stored
                    // collection only lends its poster to a new record built from the task.
                    final MovieRecord dbMovie = BlurayDbUtils.getInstance().getRecordByMovieId(showId);
                    if (dbMovie != null) {
                        if (!dbMovie.isMulti()) {
                            dbMovie.setCacheTaskItem(cacheTaskItem);
                            movieRecord = dbMovie;
                        } else {
                            movieRecord = CacheTaskConverter.createRecord(cacheTaskItem);
                            movieRecord.setPicUrlH(dbMovie.getPicUrlH());
                        }
                    } else {
                        movieRecord = CacheTaskConverter.createRecord(cacheTaskItem);
                    }
                    movies.first.add(showId);

                    final List<MovieRecord> movieRecords = new ArrayList<>();
                    movieRecords.add(movieRecord);
                    movies.second.put(showId, movieRecords);
                }
            }
        }
        emitter.onNext(movies);
        emitter.onComplete();
    }
}
