/*
 * Reacts to any login state change by having the manager request membership info again; if the
 * user is now logged out, that request notifies listeners with null.
 */
package app.bluray.account;

import com.youku.android.mws.provider.account.Account;
import com.youku.tv.uiutils.log.Log;

public class VipAccountListener implements Account.OnAccountStateChangedListener {
    public final BlurayVipManager manager;

    public VipAccountListener(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAccountStateChanged() {
        Log.d("BlurayVipManager", "OnAccountStateChange");
        BlurayVipManager.reloadVipInfo(manager);
    }
}
