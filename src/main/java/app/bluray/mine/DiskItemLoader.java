/*
 * Observable source that reads every disk from the download item's disk manager. It stamps each
 * disk with the download manager's task size for its root path and emits the list once.
 */
package app.bluray.mine;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DiskItemLoader implements ObservableOnSubscribe<List<FileDiskItem>> {
    public final ItemBlurayMineDownload download;

    public DiskItemLoader(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void subscribe(ObservableEmitter<List<FileDiskItem>> emitter) {
        List<FileDiskItem> availableDiskList = download.mDiskManager.getAllDisks();
        for (FileDiskItem item : availableDiskList) {
            // The value stored as available size is getTaskSize for this disk's root path, looked
            // up separately for each disk.
            item.setAvailableSize(download.mDownloadManager.getTaskSize(item.getRootPath()));
        }
        Log.d("ItemBlurayMineDownload", availableDiskList.toString());
        // Only onNext is called here; this source does not signal completion.
        emitter.onNext(availableDiskList);
    }
}
