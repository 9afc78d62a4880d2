/*
 * Orders movie records from the newest cache creation time to the oldest.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.Comparator;

public class CreateTimeComparator implements Comparator<MovieRecord> {
    public final BlurayLocalPresenter presenter;

    public CreateTimeComparator(BlurayLocalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(MovieRecord o1, MovieRecord o2) {
        // The operands are swapped to give descending order. Example: times 100 and 200 sort as
        // 200, 100.
        return o2.getCacheCreateTime().compareTo(o1.getCacheCreateTime());
    }
}
