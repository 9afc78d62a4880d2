/*
 * Bridges account state changes to the info item: each login or logout notification makes
 * ItemBlurayMineInfo run its login check again.
 */
package app.bluray.mine;

import com.youku.android.mws.provider.account.Account;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;

public class AccountStateListener implements Account.OnAccountStateChangedListener {
    public final ItemBlurayMineInfo info;

    public AccountStateListener(ItemBlurayMineInfo info) {
        this.info = info;
    }

    @Override
    public void onAccountStateChanged() {
        info.checkLogin();
    }
}
