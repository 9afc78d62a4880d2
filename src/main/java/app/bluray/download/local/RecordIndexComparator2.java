package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;

import app.bluray.playability.CompareUtils;

import java.util.Comparator;

/**
 * Orders records by ascending getIndex; compare does not use the activity reference.
 */
public class RecordIndexComparator2 implements Comparator<MovieRecord> {
    public final BlurayDownloadingActivity_ activity;

    public RecordIndexComparator2(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public int compare(MovieRecord record, MovieRecord t1) {
        return CompareUtils.compareInts(record.getIndex(), t1.getIndex());
    }
}
