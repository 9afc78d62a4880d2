/*
 * Gives a channel page its tabs from the gateway's node set. refreshTabList fetches the channels
 * through worker, then posts to mainHandler, where it replaces tabList and reports "server" to the
 * callback. getTabList hands out a copy of that list. Requests are built by DataRequestHelper with
 * the page name as scope key, no extra param, and cacheKeyPrefix passed for both key arguments.
 * readCacheFile always returns null.
 */
package app.tv.lib.home.data.presenter;

import com.youku.uikit.model.entity.ETabNode;

import java.util.ArrayList;
import java.util.List;

import app.page.presenter.BaseDataPresenter;
import app.page.presenter.PresenterCallback;
import app.request.helper.DataRequestHelper;
import bluray.mtop.api.BlurayDataManager;
import bluray.mtop.api.HomeTabInfo;

/**
 * A channel page's data: its tabs are the channels of the gateway's node set, each tab's page the
 * gateway's page of that channel; there is no bundled copy.
 */
public class TabDataPresenter extends BaseDataPresenter {
    /**
     * Starts empty and stays so until the first refresh's posted runnable replaces its contents.
     */
    public final List<ETabNode> tabList = new ArrayList<>();

    public TabDataPresenter(String pageName, PresenterCallback callback) {
        super(pageName, callback);
    }

    @Override
    public String getScopeKey() {
        return pageName;
    }

    @Override
    public String getExtraParam() {
        return null;
    }

    @Override
    public String requestData(String cacheKeyPrefix, int cacheTtl, int level, int delayed, String requestId, String srcType) {
        return DataRequestHelper.buildRequest(cacheKeyPrefix, cacheKeyPrefix, getExtraParam(), getScopeKey(), cacheTtl, level, delayed, requestId, srcType);
    }

    @Override
    public String readCacheFile(String cacheKey, String requestId) {
        return null;
    }

    @Override
    public List<ETabNode> getTabList() {
        // A copy, so a caller can neither change tabList nor see a later refresh alter a list it
        // already holds.
        return new ArrayList<>(tabList);
    }

    /** The channels of the gateway's node set as tabs, in its order; none while it gives none. */
    public static List<ETabNode> fetchChannelTabs() {
        HomeTabInfo info = BlurayDataManager.getInstance().fetchHomeTabInfo(0);
        List<ETabNode> tabs = new ArrayList<>();
        // When info is null the loop never runs, so the result is an empty list rather than null;
        // otherwise the tabs keep the gateway's order.
        for (int i = 0; info != null && i < info.tabs.size(); i++) {
            ETabNode tab = new ETabNode();
            tab.id = info.tabs.get(i).getTabId();
            tab.title = info.tabs.get(i).getTitle();
            tabs.add(tab);
        }
        return tabs;
    }

    @Override
    public void refreshTabList(boolean force) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final List<ETabNode> tabs = fetchChannelTabs();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding replaces the tabs rather than appending, so
                        // repeated refreshes never duplicate them; force does not change this
                        // path.
                        tabList.clear();
                        tabList.addAll(tabs);
                        if (callback != null) {
                            callback.onTabListLoaded("server");
                        }
                    }
                });
            }
        });
    }
}
