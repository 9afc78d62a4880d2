/*
 * Observer for a source that gives lists of records; values are only logged. On completion it
 * moves the view to playback and starts downloadMovies with the stored movies, position and save
 * path. Error handling is left to ToastErrorObserver.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import app.loading.LoadingView;
import app.detail.observer.ToastErrorObserver;

import java.util.List;

public class PlayListObserver extends ToastErrorObserver<List<MovieRecord>> {
    public final DownloadPresenter<?> presenter;
    public final List movies;
    public final int position;
    public final String savePath;

    public PlayListObserver(DownloadPresenter presenter, LoadingView loading, List movies, int position, String savePath) {
        super(loading);
        this.presenter = presenter;
        this.movies = movies;
        this.position = position;
        this.savePath = savePath;
    }

    @Override
    public void onNext(List<MovieRecord> movieList) {
        // Values are not used; all the work waits for onComplete. RecordInfoLoader-style sources
        // complete without emitting anything.
        Log.d("IDownloadPresenter", "movieList=" + movieList);
    }

    @Override
    public void onComplete() {
        if (presenter.view != null) {
            presenter.view.onGotoPlayMovie();
        }
        // Runs even when no view is attached, unlike PlayMovieObserver, which stops early.
        presenter.downloadMovies(movies, position, savePath);
    }
}
