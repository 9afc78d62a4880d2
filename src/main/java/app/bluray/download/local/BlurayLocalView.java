/*
 * View callbacks for the local list: showMovies receives the loaded list, and deleteMovie receives
 * a multi-episode record clicked in delete mode.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.List;

import app.download.presenter.DownloadView;

public interface BlurayLocalView extends DownloadView {
    void showMovies(List<MovieRecord> records);
    void deleteMovie(MovieRecord record);
}
