/*
 * Moves focus to the view tagged "downloadTasBtn" under the mine-info item's root view, but only
 * when that view exists and is visible. As a Runnable it can be posted to run later.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;

public class DownloadTaskFocusRunner implements Runnable {
    public final ItemBlurayMineInfo mineInfo;

    public DownloadTaskFocusRunner(ItemBlurayMineInfo mineInfo) {
        this.mineInfo = mineInfo;
    }

    @Override
    public void run() {
        View btn = mineInfo.getRootView().findViewWithTag("downloadTasBtn");
        if(btn != null && btn.getVisibility() == View.VISIBLE) {
            btn.requestFocus();
        }
    }
}
