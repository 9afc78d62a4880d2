package app.history;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.bluray.playability.CompareUtils;

import java.util.Comparator;

/**
 * Sorts play-history records for fetchRecords by last-play timestamp. It swaps the two records'
 * timestamps when calling CompareUtils.compareLongs, so the order runs opposite to that helper's
 * comparison.
 */
public class RecordTimeComparator implements Comparator<MovieRecord> { public final HistoryPresenterImpl presenter;

    // Newest first
    @Override
    public int compare(MovieRecord record, MovieRecord other) {
        return CompareUtils.compareLongs(
                other.getLastPlayTimestamp(),
                record.getLastPlayTimestamp());
    }

    public RecordTimeComparator(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
