package app.history;

import com.youku.raptor.framework.model.entity.ENode;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Called by both view and presenter. Implementations must cope with the view being gone.
 */
public interface HistoryRepository {

    /**
     * 加载数据
     */
    void refresh(String id, boolean notify);

    /**
     * 追加数据
     */
    void deleteItem(String id, ENode entity);

    /**
     * Whether the view is in selection (delete) mode.
     */
    boolean isSelectionMode();

    /**
     * 获取当前选中的tab id
     * 
     * @return tab id
     */
    String getCurrentTabId();

    /**
     * toast
     */
    void showToast(String msg);

    /**
     * 获取tab 资源
     * 
     * @param tabId tab id
     */
    String getClearMessage(String tabId);

    /**
     * clear
     *
     * @param tabId tab id
     */
    void clearTab(String tabId);

    /**
     * isTabEmpty
     *
     * @param tabId tab id
     */
    boolean canEdit(String tabId);

    /**
     * error
     *
     * @param tabId tab id
     */
    void showErrorPage(String tabId, ENode eNode, String error);

    /**
     * showDataPage
     *
     * @param tabId tab
     * @param eNode node
     */
    void showDataPage(String tabId, ENode eNode, boolean hasMore, boolean isFromCache);

    /**
     * HistoryDataListener returns the presenter's tab id here, or an empty string.
     */
    public String getSpmCode(String tabId);

    /**
     * Dialog button clicks pass -1 as the index.
     */
    public void trackClick(ConcurrentHashMap<String, String> trackPointMap, String buzzyType, int index);

    /**
     * 刷新tab
     */
    void openItem(String tabId, ENode node);
}
