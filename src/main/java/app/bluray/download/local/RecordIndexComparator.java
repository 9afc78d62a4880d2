/*
 * Orders episode records by getIndex through CompareUtils.compareInts;
 * EpisodeListDialog.sortByIndex uses it to sort the shared episode list in place.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.Comparator;

import app.bluray.playability.CompareUtils;

public class RecordIndexComparator implements Comparator<MovieRecord> {
    public final EpisodeListDialog dialog;

    public RecordIndexComparator(EpisodeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int compare(MovieRecord o1, MovieRecord o2) {
        return CompareUtils.compareInts(o1.getIndex(), o2.getIndex());
    }
}
