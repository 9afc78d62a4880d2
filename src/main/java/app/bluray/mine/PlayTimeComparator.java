/*
 * Orders movie records by last play timestamp. It passes the second record's timestamp first, so
 * records come out in the reverse of compareLongs' order for (o1, o2).
 */
package app.bluray.mine;

import app.bluray.playability.CompareUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.Comparator;

public class PlayTimeComparator implements Comparator<MovieRecord> {
    public final HistoryLoader loader;

    public PlayTimeComparator(HistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(MovieRecord o1, MovieRecord o2) {
        return CompareUtils.compareLongs(o2.getLastPlayTimestamp(), o1.getLastPlayTimestamp());
    }
}
