/*
 * Observer that starts playback of a movie list after its source completes. It does nothing when
 * no view is attached. It shows a "no source found" toast for an empty list and otherwise goes to
 * playback and calls downloadMovies with a null save path.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import app.loading.LoadingView;
import app.detail.observer.ToastErrorObserver;

import java.util.List;

public class PlayMovieObserver extends ToastErrorObserver<MovieRecord> {
    public final DownloadPresenter<?> presenter;
    public final List movies;
    public final int position;

    public PlayMovieObserver(DownloadPresenter presenter, LoadingView loading, List movies, int position) {
        super(loading);
        this.presenter = presenter;
        this.movies = movies;
        this.position = position;
    }

    @Override
    public void onNext(MovieRecord movie) {
        // Emitted values are only logged.
        Log.d("IDownloadPresenter", "movie=" + movie);
    }

    @Override
    public void onComplete() {
        // Without a view nothing happens, not even the downloadMovies call.
        if (presenter.view == null) {
            return;
        }
        // The loading dialog is closed before either outcome, so it closes on the empty case too.
        presenter.view.dismissLoadingDialog();
        if (movies.isEmpty()) {
            presenter.view.showToast("未找到节目源，请检查U盘连接或者缓存文件是否正常");
            return;
        }
        presenter.view.onGotoPlayMovie();
        // A null save path is passed here, where PlayListObserver passes its own.
        presenter.downloadMovies(movies, position, null);
    }
}
