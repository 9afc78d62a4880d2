/*
 * Reloads the detail page's program through its fragment's presenter whenever the refresh manager
 * asks.
 */
package app.media.page.detailv2.fragment;

import com.youku.tv.detailV2.fragment.DetailBaseFragment;

import app.media.page.detail.data.refresh.SpecialRefreshManager;

/**
 * The detail page refreshes by loading its program again.
 */
public class SpecialRefreshContainerImpl implements SpecialRefreshManager.Container {
    public final DetailBaseFragment fragment;

    public SpecialRefreshContainerImpl(DetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refreshPage() {
        // A change that arrives while the fragment has no presenter or is not in the foreground is
        // dropped, not deferred.
        if (fragment.presenter != null && fragment.isOnForeground()) {
            fragment.presenter.reload();
        }
    }
}
