/*
 * Callback a page implements to hear from its tab data presenter: that the presenter is ready,
 * each loaded tab page, and the bound tab lists, nodes and tool bars.
 */
package app.tv.home.tab.presenter;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.ETabList;
import com.youku.tv.common.entity.EToolBarInfo;

/**
 * What a page hears from its tab data presenter.
 */
public interface PresenterCallback {
    void onTabPresenterReady(BaseDataPresenter tabPresenter);

    /**
     * TabDataPresenter calls this on the main thread, passing an empty node and a count of 0 when
     * the load failed.
     */
    void onTabPageLoaded(String tabCode, ENode node, int childCount, String errCode);

    void onTabListBound(ETabList tabInfo, String tabCode);

    void onNodeBound(ENode node);

    void onToolBarBound(EToolBarInfo toolBarInfo, String tabCode);

    RaptorContext getRaptorContext();
}
