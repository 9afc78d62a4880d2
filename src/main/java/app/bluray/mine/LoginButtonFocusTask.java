/*
 * Requests focus, searching upward, on the view tagged "loginBtn" under the download item's root
 * view. It does this only if that view exists and is visible; otherwise it does nothing.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineDownload;

public class LoginButtonFocusTask implements Runnable {
    public final ItemBlurayMineDownload download;

    public LoginButtonFocusTask(ItemBlurayMineDownload download) {
        this.download = download;
    }

    @Override
    public void run() {
        final View btnLogin = download.getRootView().findViewWithTag("loginBtn");
        if (btnLogin != null && btnLogin.getVisibility() == View.VISIBLE) {
            btnLogin.requestFocus(View.FOCUS_UP);
        }
    }
}
