package app.history;

import com.youku.raptor.framework.model.entity.ENode;

/**
 * There is one presenter per tab, looked up by tab id through HistoryView.getTabContent.
 */
public interface HistoryPresenter {

    /**
     * presenter第一次加载数据
     * 
     * @param id tab id
     */
    void loadPage(String id, boolean notify);

    /**
     * 是否为空
     */
    boolean isEmpty();

    /**
     * 获取tab 标题
     */
    String getTabTitle();

    /**
     * setCallback
     *
     * @param callback repo
     */
    void setRepository(HistoryRepository callback);

    /**
     * 通知adapter 数据源发生改变
     */
    void notifyChanged();

    /**
     * Adds a further page of nodes to the tab's data.
     */
    void appendNode(ENode eNode);

    /**
     * 获取tab id
     */
    String getTabId();

    /**
     * setNode
     */
    void setNode(ENode eNode);

    /**
     * clearData
     */
    void clearData();
}
