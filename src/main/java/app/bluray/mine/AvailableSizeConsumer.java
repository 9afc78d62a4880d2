/*
 * Receives the list of disks with their sizes filled in and passes it to the download item's
 * onLoadAvailableSize. Its input type matches what DiskItemLoader emits.
 */
package app.bluray.mine;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AvailableSizeConsumer implements Consumer<List<FileDiskItem>> {
    public final ItemBlurayMineDownload download;

    public AvailableSizeConsumer(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void accept(List<FileDiskItem> diskItems) throws Exception {
        download.onLoadAvailableSize(diskItems);
    }
}
