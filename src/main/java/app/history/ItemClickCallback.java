/*
 * A finder that matches MovieRecords by show id and, for the matching record and its position,
 * calls HistoryPresenterImpl.runDelete on the owning presenter.
 */
package app.history;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class ItemClickCallback implements HistoryPresenterImpl.ItemFinder<MovieRecord> {

    public final HistoryPresenterImpl owner;

    public ItemClickCallback(HistoryPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(MovieRecord item, String show) {
        // The show argument must not be null, since equals is called on it.
        return show.equals(item.getShowId());
    }

    @Override
    public void onFound(MovieRecord item, int pos) {
        HistoryPresenterImpl.runDelete(owner, item, pos);
    }
}
