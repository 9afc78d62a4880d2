/*
 * Calls BlurayDbUtils.resetAllProgress first, then asks the owning presenter to show the current
 * tab with a null node and false.
 */
package app.history;

import app.bluray.cache.BlurayDbUtils;

public class RefreshRunnable implements Runnable {

    public final HistoryPresenterImpl owner;

    public RefreshRunnable(HistoryPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BlurayDbUtils.getInstance().resetAllProgress();
        owner.showNode(owner.view.getCurrentTabId(), null, false);
    }
}
