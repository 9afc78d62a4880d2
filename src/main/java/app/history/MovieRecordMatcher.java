/*
 * A finder that matches MovieRecords by show id. It reports a click for the matching record with
 * its position, show id and name, passing false as the last argument.
 */
package app.history;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class MovieRecordMatcher implements HistoryPresenterImpl.ItemFinder<MovieRecord> {

    public final HistoryPresenterImpl owner;

    public MovieRecordMatcher(HistoryPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(MovieRecord item, String showId) {
        return showId.equals(item.getShowId());
    }

    @Override
    public void onFound(MovieRecord item, int pos) {
        owner.reportItemClick(pos, item.getShowId(), item.getName(), false);
    }

}
