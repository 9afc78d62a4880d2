/*
 * Forwards each download count reported by the cache layer to the download item's
 * refreshTaskCount. The count is logged first when the debug flag is on.
 */
package app.bluray.mine;

import app.cache.task.DownloadCountListener;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

public class DownloadCountChangeListener implements DownloadCountListener {
    public final ItemBlurayMineDownload download;

    public DownloadCountChangeListener(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void onDownloadCount(int count) {
        if (DebugConfig.isDebug()) {
            Log.d("ItemBlurayMineDownload", "onDownloadCountChange:" + count);
        }
        download.refreshTaskCount(count);
    }
}
