/*
 * Replaces the download item's record list with a freshly loaded one and notifies the adapter with
 * range updates where it can. It then shows either the empty layout or the list.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DownloadListConsumer implements Consumer<List<MovieRecord>> {
    public final ItemBlurayMineDownload download;

    public DownloadListConsumer(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void accept(List<MovieRecord> records) throws Exception {
        final int originCount = download.adapter.getItemCount();
        download.mDownloadList.clear();
        download.mDownloadList.addAll(records);
        // newCount is read after the swap, so it reflects the new records only if the adapter
        // counts mDownloadList.
        final int newCount = download.adapter.getItemCount();
        final int removeCount = originCount - newCount;
        // Example: going from 5 rows to 3 removes rows 3 and 4 and marks rows 0 to 2 changed.
        // Going from 3 to 5 inserts rows 3 and 4 and marks rows 0 to 2 changed. Starting from 0
        // rows uses a full refresh instead.
        if (originCount != 0) {
            if (removeCount > 0) {
                download.adapter.notifyItemRangeRemoved(newCount, removeCount);
            } else if (removeCount < 0) {
                download.adapter.notifyItemRangeInserted(originCount, -removeCount);
            }
            download.adapter.notifyItemRangeChanged(0, Math.min(originCount, newCount));
        } else {
            download.adapter.notifyDataSetChanged();
        }
        download.layoutEmpty.setVisibility(newCount == 0? View.VISIBLE: View.GONE);
        download.rvList.setVisibility(newCount != 0? View.VISIBLE: View.GONE);
    }
}
