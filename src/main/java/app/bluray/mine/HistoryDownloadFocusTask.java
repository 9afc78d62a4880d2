/*
 * Moves focus to the download button in the history item's view tree, found by its
 * "downloadTasBtn" tag. It does so only when the button exists and is visible; otherwise focus
 * stays where it is.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineHistory;

public class HistoryDownloadFocusTask implements Runnable {
    public final ItemBlurayMineHistory history;

    public HistoryDownloadFocusTask(ItemBlurayMineHistory history) {
        this.history = history;
    }

    @Override
    public void run() {
        final View viewDownload = history.getRootView().findViewWithTag("downloadTasBtn");
        if (viewDownload != null && viewDownload.getVisibility() == View.VISIBLE) {
            viewDownload.requestFocus();
        }
    }
}
