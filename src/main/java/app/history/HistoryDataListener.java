/*
 * Implements the history repository by forwarding to a HistoryView held through a weak reference
 * and to the per-tab HistoryPresenter that the view returns. Each call first checks that the view
 * is still alive; once it is gone, the call does nothing or returns a default. Load, delete and
 * clear requests turn loading on before reaching the presenter. Data and error results turn it
 * off, and results for a tab other than the current one are dropped.
 */
package app.history;

import android.text.TextUtils;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 观看足迹的callback，view和presenter都能调到
 */
public class HistoryDataListener implements HistoryRepository {

    /**
     * Weak, so this listener does not keep a closed view in memory.
     */
    public WeakReference<HistoryView> viewRef;

    public HistoryDataListener(HistoryView historyView) {
        viewRef = new WeakReference<>(historyView);
    }

    @Override
    public void refresh(String id, boolean minimumRefresh) {
        // Stale loads for tabs the user has already left are ignored.
        if (TextUtils.isEmpty(id) || !id.equals(getCurrentTabId())) {
            return;
        }

        if (viewRef.get() == null) {
            return;
        }
        // Loading is switched on even when no presenter exists for the tab.
        viewRef.get().setLoading(true);
        if (viewRef.get().getTabContent(id) != null) {
            viewRef.get().getTabContent(id).loadPage(id, minimumRefresh);
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d("RightContentPresenter", "loadDataFirstPage tabId=" + id
                        + " minimumRefresh=" + minimumRefresh);
            }

        }
    }

    @Override
    public void deleteItem(String id, ENode entity) {
        if (viewRef.get() == null) {
            return;
        }
        viewRef.get().setLoading(true);
        if (getTabContent(id) != null) {
            getTabContent(id).appendNode(entity);
        }
    }

    @Override
    public boolean isSelectionMode() {
        if (viewRef.get() == null) {
            return false;
        }
        return viewRef.get().isSelectionMode();
    }

    @Override
    public String getCurrentTabId() {
        if (viewRef.get() == null) {
            return null;
        }
        String tabId = viewRef.get().getCurrentTabId();
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("RightContentPresenter", "getCurTabId tabId = " + tabId);
        }
        return tabId;
    }

    /**
     * Returns null when the view is gone or has no presenter for the id, which is why callers
     * null-check the result first.
     */
    public final HistoryPresenter getTabContent(String id) {
        if (viewRef.get() == null) {
            return null;
        }
        return viewRef.get().getTabContent(id);
    }

    @Override
    public void showToast(String msg) {
        if (viewRef.get() == null) {
            return;
        }
        viewRef.get().showToast(msg);
    }

    @Override
    public String getClearMessage(String tabId) {
        if (getTabContent(tabId) != null) {
            return getTabContent(tabId).getTabTitle();
        }
        return "";
    }

    @Override
    public void clearTab(String tabId) {
        if (viewRef.get() == null) {
            return;
        }
        viewRef.get().setLoading(true);
        if (getTabContent(tabId) != null) {
            getTabContent(tabId).clearData();
        }
    }

    @Override
    public boolean canEdit(String tabId) {
        // Editing is allowed when the tab's presenter reports empty or when there is no presenter;
        // a tab with content gives false.
        if (getTabContent(tabId) != null) {
            return getTabContent(tabId).isEmpty();
        }
        return true;
    }

    @Override
    public void showErrorPage(String tabId, ENode eNode, String error) {
        if (TextUtils.isEmpty(tabId) || !tabId.equals(getCurrentTabId())) {
            return;
        }

        if (viewRef.get() == null) {
            return;
        }
        viewRef.get().setLoading(false);
        if (eNode != null) {
            // Stamping the id here means the node handed to the view always carries the tab it was
            // loaded for.
            eNode.id = tabId;
        }
        viewRef.get().showErrorPage(tabId, eNode, error);

        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("RightContentPresenter", "showErrorDataFirstPage tabId = " + tabId);
        }
    }

    @Override
    public void showDataPage(String tabId, ENode eNode, boolean hasMore, boolean isFromCache) {
        // Unlike showErrorPage, this has no empty check, so tabId must not be null.
        if (!tabId.equals(getCurrentTabId())) {
            return;
        }
        if (viewRef.get() == null) {
            return;
        }
        viewRef.get().setLoading(false);
        if (eNode != null) {
            eNode.id = tabId;
        }
        viewRef.get().showDataPage(tabId, eNode, hasMore, isFromCache);

        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("MyHistoryPresenter", "showDataFirstPage tabId = " + tabId);
        }
    }

    @Override
    public String getSpmCode(String tabId) {
        // The tracking code is the presenter's tab id, or "" when no presenter exists.
        if (getTabContent(tabId) != null) {
            return getTabContent(tabId).getTabId();
        }
        return "";
    }

    @Override
    public void trackClick(ConcurrentHashMap<String, String> trackPointMap, String buzzyType, int index) {
        if (viewRef.get() == null) {
            return;
        }
        viewRef.get().trackClick(trackPointMap, buzzyType, index);
    }

    @Override
    public void openItem(String tabId, ENode node) {
        if (getTabContent(tabId) != null) {
            // The node is set before notifyChanged so that the notified presenter already holds
            // the new node.
            getTabContent(tabId).setNode(node);
            getTabContent(tabId).notifyChanged();
        }
    }

}
