/*
 * Loads a fixed tab page and passes the VIP candidate node found in it to a ResultListener. The
 * constructor builds a TabDataPresenter with this model as its callback. When the presenter
 * reports ready, it is initialised and asked to load tab page "1495". When that page loads,
 * VipNodeRouter picks the candidate node from the returned data and hands it on.
 */
package app.bluray.viphead;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.ETabList;
import com.youku.tv.common.entity.EToolBarInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.download.list.VipNodeRouter;
import app.tv.feed.page.tab.TabDataPresenter;
import app.tv.home.tab.presenter.BaseDataPresenter;
import app.tv.home.tab.presenter.PresenterCallback;

/**
 * @Type public
 * @Title VipHeadModel
 */
public class VipHeadModel implements PresenterCallback {
    public ResultListener resultListener;
    public BaseDataPresenter pageView;
    public RaptorContext raptorContext;

    public VipHeadModel(RaptorContext raptorContext, ResultListener result) {
        this.raptorContext = raptorContext;
        resultListener = result;
        // This data source is replaced when onTabPresenterReady runs; only a non-null bound presenter is
        // initialised and asked for the fixed tab page.
        pageView = new TabDataPresenter("bluray", this);
    }

    @Override
    public void onTabPresenterReady(BaseDataPresenter pageView) {
        this.pageView = pageView;
        if (pageView != null) {
            this.pageView.init();
            this.pageView.loadTabPage("1495");
        }
    }

    @Override
    public RaptorContext getRaptorContext() {
        return raptorContext;
    }

    /**
     * The tab list, node and toolbar bindings carry nothing this model uses, so these callbacks
     * are empty.
     */
    @Override
    public void onTabListBound(ETabList tabList, String tabCode) {
    }

    @Override
    public void onNodeBound(ENode moduleDataList) {

    }

    @Override
    public void onToolBarBound(EToolBarInfo eToolBarInfo, String s) {

    }

    @Override
    public void onTabPageLoaded(String tabCode, ENode userInfo, int pagesinfo, String itemPropsInfoJsonObject) {
        LogProviderAsmProxy.v("VipHeadModel", "onTabPageLoaded tabId = " + tabCode + " ret data = " + userInfo);
        ENode node = VipNodeRouter.getVipCandidateNode(userInfo);
        // No result is delivered when the router finds no candidate node or when no listener was
        // given.
        if (node != null && resultListener != null) {
            resultListener.onResult(node);
        }
    }

    /**
     * Receives the single node picked from the loaded page, on whatever thread delivers
     * onTabPageLoaded.
     */
    public interface ResultListener {
        void onResult(ENode node);
    }
}
