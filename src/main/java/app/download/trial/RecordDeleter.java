/*
 * Prepares MovieRecords for local playback. Each record's local play URL is taken from its local
 * m3u8 path, and a DRM key is looked up by video id only when the record has none yet. The list
 * and single-record forms do the same work, but only the list form also logs the whole record.
 */
package app.download.trial;

import android.text.TextUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;

import app.download.drm.DrmKeyUtils;

import java.util.List;

public class RecordDeleter {

    public static void buildPlayUrls(List<MovieRecord> list) {
        for (MovieRecord movie : list) {
            movie.setLocalPlayUrl(movie.getM3u8Local());
            // A key already on the record is kept, so repeated calls don't query DrmKeyUtils again
            // for it.
            if (TextUtils.isEmpty(movie.getDrmKey())) {
                String drmKey = DrmKeyUtils.getDrmKey(Raptor.getAppCxt(), movie.getVideoId());
                movie.setDrmKey(drmKey);
            }
            // the DRM key itself is not logged
            Log.v("PlayUrlBuilderHelper", "drmType:" + movie.getDrmType() + ",drmKey:" + (TextUtils.isEmpty(movie.getDrmKey()) ? "empty" : "***") + ",Vid:" + movie.getVideoId());
            Log.d("PlayUrlBuilderHelper", "movie=" + movie);
        }
    }

    public static void buildPlayUrl(MovieRecord record) {
        record.setLocalPlayUrl(record.getM3u8Local());
        if (TextUtils.isEmpty(record.getDrmKey())) {
            String drmKey = DrmKeyUtils.getDrmKey(Raptor.getAppCxt(), record.getVideoId());
            record.setDrmKey(drmKey);
        }
        // the DRM key itself is not logged
        Log.v("PlayUrlBuilderHelper", "drmType:" + record.getDrmType() + ",drmKey:" + (TextUtils.isEmpty(record.getDrmKey()) ? "empty" : "***") + ",Vid:" + record.getVideoId());
    }

}
