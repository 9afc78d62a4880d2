package app.page.presenter;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;

/**
 * What a page hears from its data presenter: a tab page, the tab list or the top bar has loaded
 * (srcType "server" or "cache"), or a tab page failed.
 */
public interface PresenterCallback {
    void onTabListLoaded(String srcType);

    void onTabPageLoaded(String tabId, ENode pageNode, int pageNo, String srcType);

    void onTabPageFailed(String tabId);

    void onTopBarLoaded(EToolBarInfo toolBarInfo, String srcType);
}
