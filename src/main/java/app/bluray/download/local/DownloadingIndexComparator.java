/*
 * Sorts downloading movie records by their index number, with CompareUtils comparing the two ints.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;

import app.bluray.playability.CompareUtils;

import java.util.Comparator;

/**
 * Orders records by ascending getIndex; compare does not use the activity reference.
 */
public class DownloadingIndexComparator implements Comparator<MovieRecord> {
    public final BlurayDownloadingActivity_ activity;

    public DownloadingIndexComparator(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public int compare(MovieRecord o1, MovieRecord o2) {
        // Both records must be non-null, since getIndex is called on each without a check.
        return CompareUtils.compareInts(o1.getIndex(), o2.getIndex());
    }
}
