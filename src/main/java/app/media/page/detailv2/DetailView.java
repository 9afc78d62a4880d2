package app.media.page.detailv2;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.defination.TypeDef;
import com.youku.uikit.model.entity.ETabNode;
import com.yunos.tv.entity.ProgramRBO;

import app.media.page.detail.mvp.BasePresenter;

/**
 * The detail page as its presenter sees it: it takes the program's pages (the head page is index
 * 1, further pages follow), changed nodes and load errors, on its UI thread.
 */
public interface DetailView {
    void setPresenter(BasePresenter presenter);

    void runOnUiThread(Runnable runnable);

    void onDataLoaded(int categoryIndex, ENode data, ProgramRBO programRBO);

    void onPageDataLoaded(String categoryName, int categoryIndex, ENode data);

    void errorOnLoadingProgram(Throwable ex);

    void updateData(ENode data, TypeDef.NodeUpdateType updateType);

    void onItemDataChanged(ENode node, TypeDef.NodeUpdateType updateType);

    void onModuleDataChanged(ENode node, TypeDef.NodeUpdateType updateType);

    void onTabDataChanged(ETabNode node, TypeDef.NodeUpdateType updateType);

    void registerRefreshNode(ENode node);

    void unregisterRefreshNode(ENode node);
}
