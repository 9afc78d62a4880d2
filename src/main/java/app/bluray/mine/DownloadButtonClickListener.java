/*
 * Handles clicks on the download item's button: it records a "tvCache" click, then opens the
 * downloading screen.
 */
package app.bluray.mine;

import android.view.View;

import app.bluray.playability.ActivityJumper;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

public class DownloadButtonClickListener implements View.OnClickListener {
    public final ItemBlurayMineDownload download;

    public DownloadButtonClickListener(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than mButton are ignored.
        if (v == download.mButton) {
            download.clickButton("tvCache");
            ActivityJumper.openDownloading(download.mRaptorContext.getContext());
        }
    }
}
