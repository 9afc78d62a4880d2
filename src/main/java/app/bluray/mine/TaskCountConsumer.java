/*
 * Passes each task count it receives to the download item's refreshTaskCount; its Integer input
 * matches what TaskCountSource emits.
 */
package app.bluray.mine;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

import io.reactivex.functions.Consumer;

public class TaskCountConsumer implements Consumer<Integer> {
    public final ItemBlurayMineDownload download;

    public TaskCountConsumer(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void accept(Integer count) throws Exception {
        download.refreshTaskCount(count);
    }
}
