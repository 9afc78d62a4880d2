/*
 * Deletion work for deleteOldCache: it lists the old movies, asks the download service to delete
 * each one on its recorded storage type, then emits true.
 */
package d.r.e.h.cache;

import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class OldMovieSubscriber implements ObservableOnSubscribe<Boolean> {
    public final OldCacheManager cacheManager;

    public OldMovieSubscriber(OldCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        List<MovieItem> items = cacheManager.getMovies();
        // A null or empty list skips the loop but still emits true, so the completion toast
        // appears even when nothing was deleted.
        if (items != null && !items.isEmpty()) {
            Log.d("OldCacheManager", "movie size " + items.size());
            for (MovieItem item : items) {
                Log.d("OldCacheManager", "movie = " + item);
                cacheManager.deleteMovieFromCache(item.getId(), item.getIsChoice());
            }
        }
        // Delete failures are swallowed inside deleteMovie and never change the emitted value.
        e.onNext(true);
    }
}
