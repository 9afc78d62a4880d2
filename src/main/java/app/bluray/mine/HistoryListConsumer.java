/*
 * Swaps the history item's record list for a freshly loaded one and issues range notifications to
 * the history adapter. It then shows either the empty layout or the list, in the same way as
 * DownloadListConsumer.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineHistory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HistoryListConsumer implements Consumer<List<MovieRecord>> {
    public final ItemBlurayMineHistory history;

    public HistoryListConsumer(ItemBlurayMineHistory history) {
        this.history = history;
    }

    @Override
    public void accept(List<MovieRecord> records) throws Exception {
        final int previousCount = history.mHistoryAdapter.getItemCount();
        history.mHistoryList.clear();
        history.mHistoryList.addAll(records);
        // count is read after the swap, so it reflects the new list only if the adapter counts
        // mHistoryList.
        final int count = history.mHistoryAdapter.getItemCount();
        final int removeCount = previousCount - count;
        // Example: going from 4 to 6 rows inserts rows 4 and 5 and changes rows 0 to 3. Going from
        // 6 to 4 removes rows 4 and 5 and changes rows 0 to 3. From an empty adapter, everything
        // is refreshed at once.
        if (previousCount != 0) {
            if (removeCount > 0) {
                history.mHistoryAdapter.notifyItemRangeRemoved(count, removeCount);
            } else if (removeCount < 0) {
                history.mHistoryAdapter.notifyItemRangeInserted(previousCount, -removeCount);
            }
            history.mHistoryAdapter.notifyItemRangeChanged(0, Math.min(previousCount, count));
        } else {
            history.mHistoryAdapter.notifyDataSetChanged();
        }

        history.layoutEmpty.setVisibility(count == 0? View.VISIBLE: View.GONE);
        history.rvList.setVisibility(count != 0? View.VISIBLE: View.GONE);
    }
}
