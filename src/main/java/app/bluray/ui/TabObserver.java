/*
 * Shows the loaded tabs, then starts the program list for the first tab with page 1 and page size
 * 12, which chains the two loads of IndexPresenterImpl.
 */
package app.bluray.ui;

import app.detail.observer.ToastErrorObserver;
import app.loading.LoadingView;
import bluray.mtop.api.HomeTabInfo;

public class TabObserver extends ToastErrorObserver<HomeTabInfo> {
    public final IndexPresenterImpl presenter;

    public TabObserver(IndexPresenterImpl presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HomeTabInfo homeTabInfo) {
        ((IndexView) IndexPresenterImpl.getView(this.presenter)).showTabs(homeTabInfo);
        // getTab(0) requires at least one tab to be present.
        this.presenter.loadPrograms(homeTabInfo.getTab(0).getTabId(), 1, 12);
    }
}
