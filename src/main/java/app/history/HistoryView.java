/*
 * The view side of the history screen. It shows a tab's data or error page, toasts, the loading
 * state and click tracking, and returns the presenter behind each tab id.
 */
package app.history;

import com.youku.raptor.framework.model.entity.ENode;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 观看足迹view层
 */
public interface HistoryView {

    /**
     * 展示某个tab页内容
     */
    void showDataPage(String id, ENode eNode, boolean hasMore, boolean isFromCache);

    /**
     * 展示错误页
     */
    void showErrorPage(String id, ENode eNode, String msg);

    void showToast(String msg);

    HistoryPresenter getTabContent(String id);

    boolean isSelectionMode();

    void setLoading(boolean loading);

    String getCurrentTabId();

    void trackClick(ConcurrentHashMap<String, String> trackPointMap, String buzzyType, int index);
}
