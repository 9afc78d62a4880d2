/*
 * Delivers one tab result to the presenter's view. A non-null node is shown as a data page, and a
 * null node becomes an error page built from the presenter's empty node with no message.
 */
package app.history;

import com.youku.raptor.framework.model.entity.ENode;

public class ShowItemRunnable implements Runnable {

    public final HistoryPresenterImpl owner;
    public final ENode node;
    public final String tabId;
    public final boolean refresh;
    public final boolean keepCache;

    public ShowItemRunnable(HistoryPresenterImpl owner, ENode node, String tabId, boolean refresh, boolean keepCache) {
        this.owner = owner;
        this.node = node;
        this.tabId = tabId;
        this.refresh = refresh;
        this.keepCache = keepCache;
    }

    @Override
    public void run() {
        if (node != null) {
            // refresh is passed as hasMore and keepCache as isFromCache.
            owner.view.showDataPage(tabId, node, refresh, keepCache);
        } else {
            owner.view.showErrorPage(tabId, HistoryPresenterImpl.getEmptyNode(owner), null);
        }
    }
}
