/*
 * Chooses where focus goes in the history item. A visible login button is preferred; otherwise, on
 * a logged-in trial build, focus goes to the view found upward from the history item.
 */
package app.bluray.mine;

import android.view.View;

import app.cache.disk.settings.PlatformUtil;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineHistory;

public class HistoryLoginFocusTask implements Runnable {
    public final ItemBlurayMineHistory history;

    public HistoryLoginFocusTask(ItemBlurayMineHistory history) {
        this.history = history;
    }

    @Override
    public void run() {
        View loginBtn = history.getRootView().findViewWithTag("loginBtn");
        if (loginBtn != null && loginBtn.getVisibility() == View.VISIBLE) {
            loginBtn.requestFocus(View.FOCUS_UP);
        } else {
            // With no visible login button, on any other platform or with a logged-out account,
            // focus is left where it is.
            if (PlatformUtil.isPidBlurayTrial()
                    && AccountProxy.getProxy().isLogin()) {
                View searchView = history.focusSearch(View.FOCUS_UP);
                if (searchView != null) {
                    searchView.requestFocus(View.FOCUS_UP);
                }
            }
        }
    }
}
