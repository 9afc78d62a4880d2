package app.media.page.detail.data.refresh;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;

import app.media.page.detailv2.DetailView;

/**
 * Refreshes the detail page on the changes that alter what it shows: the user signing in or out
 * (rights, purchases, history), while a page is attached.
 */
public class SpecialRefreshManager implements Account.OnAccountStateChangedListener {
    /** The page that refreshes. */
    public interface Container {
        void refreshPage();
    }

    public final Container container;
    public DetailView view;

    public SpecialRefreshManager(Container container) {
        this.container = container;
    }

    public void attachView(DetailView view) {
        this.view = view;
        AccountProxy.getProxy().registerLoginChangedListener(this);
    }

    @Override
    public void onAccountStateChanged() {
        if (view != null) {
            container.refreshPage();
        }
    }

    public void release() {
        AccountProxy.getProxy().unregisterLoginChangedListener(this);
        view = null;
    }
}
