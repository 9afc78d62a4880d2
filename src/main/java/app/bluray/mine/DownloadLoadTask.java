/*
 * Calls getDownload on the download item whenever it runs, for use wherever a Runnable is needed.
 */
package app.bluray.mine;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

public class DownloadLoadTask implements Runnable {
    public final ItemBlurayMineDownload download;

    public DownloadLoadTask(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void run() {
        download.getDownload();
    }
}
