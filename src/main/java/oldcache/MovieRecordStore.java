/*
 * Read-and-delete access to old movie records; OldMovieDatabase implements it and OldCacheManager
 * holds it.
 */
package oldcache;

import com.yunos.tv.offline_downloader.model.MovieItem;

import java.util.List;

public interface MovieRecordStore {
    List<MovieItem> getAllRecords();
    boolean deleteRecord(MovieItem mi);
}
