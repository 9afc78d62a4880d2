/*
 * Orders MovieRecords by their getIndex() values through CompareUtils.compareInts;
 * LoadDownloadedEpisodes uses it to sort the merged records before emitting them.
 */
package app.episode.dialog;

import app.bluray.playability.CompareUtils;
import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.Comparator;

public class EpisodeIndexComparator implements Comparator<MovieRecord> {
    public final LoadDownloadedEpisodes owner;

    public EpisodeIndexComparator(LoadDownloadedEpisodes owner) {
        this.owner = owner;
    }

    @Override
    public int compare(MovieRecord o1, MovieRecord o2) {
        return CompareUtils.compareInts(o1.getIndex(), o2.getIndex());
    }
}
