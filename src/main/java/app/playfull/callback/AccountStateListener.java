package app.playfull.callback;

import com.youku.android.mws.provider.account.Account;
import com.youku.raptor.framework.event.EventKit;
import com.youku.tv.playfull.PlayFullActivity_;

import app.tv.module.common.event.AccountEvent;

/**
 * Turns a sign-in change into the global account event, which the page handles once it is back.
 */
public class AccountStateListener implements Account.OnAccountStateChangedListener {
    public final PlayFullActivity_ activity;

    public AccountStateListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountStateChanged() {
        EventKit.getGlobalInstance().post(new AccountEvent(), false);
    }
}
