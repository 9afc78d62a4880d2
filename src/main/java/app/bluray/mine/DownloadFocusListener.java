/*
 * Tracks which view last held focus in the download item. A view that gains focus is stored in
 * lastFocusView, and losing focus clears it to null.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

public class DownloadFocusListener implements View.OnFocusChangeListener {
    public final ItemBlurayMineDownload download;

    public DownloadFocusListener(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        download.lastFocusView = hasFocus ? v : null;
    }
}
