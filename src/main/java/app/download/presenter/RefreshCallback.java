/*
 * Reloads the presenter's data once CacheService reports it is ready.
 */
package app.download.presenter;

import app.cache.CacheService;

public class RefreshCallback implements CacheService.Callback {
    public final DownloadPresenter presenter;

    public RefreshCallback(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReady() {
        presenter.loadData();
    }
}
