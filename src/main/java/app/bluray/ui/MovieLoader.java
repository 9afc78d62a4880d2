/*
 * Refills the movie list of DownLoadTestActivity_ from the download service's local movie list,
 * called with argument 0, and logs each item. It changes the activity's list directly and emits
 * nothing to the emitter. Any code that reads the list must therefore run after subscribe returns.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.test.DownLoadTestActivity_;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import d.r.e.h.cache.DownloadManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class MovieLoader implements ObservableOnSubscribe<Object> {
    public final DownLoadTestActivity_ activity;

    public MovieLoader(DownLoadTestActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        DownLoadTestActivity_.getMovieItems(this.activity).clear();
        DownLoadTestActivity_.getMovieItems(this.activity).addAll(DownloadManager.ensureService().getLocalMovieList(0));
        for (MovieItem item : (List<MovieItem>) DownLoadTestActivity_.getMovieItems(this.activity)) {
            Log.d("DownLoadTestActivity", item.toString());
        }
    }
}
