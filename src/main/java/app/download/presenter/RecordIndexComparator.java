/*
 * Orders movie records by ascending getIndex using CompareUtils.compareInts.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.Comparator;

import app.bluray.playability.CompareUtils;

public class RecordIndexComparator implements Comparator<MovieRecord> {
    public final DownloadPresenter presenter;

    public RecordIndexComparator(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(MovieRecord a, MovieRecord b) {
        return CompareUtils.compareInts(a.getIndex(), b.getIndex());
    }
}
