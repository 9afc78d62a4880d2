package app.plugin.account.login;

import com.youku.android.mws.provider.account.Account;
import com.youku.raptor.framework.Raptor;

/**
 * The plug-in's account access: a manual login asks the sign-in service for its login page, and
 * the youku id is the signed-in account's id, empty when nobody is signed in.
 */
public class AccountProxy {
    private static final AccountProxy INSTANCE = new AccountProxy();

    public static AccountProxy getInstance() {
        return INSTANCE;
    }

    public void manualLogin() {
        com.youku.android.mws.provider.account.AccountProxy.getProxy().login(Raptor.getAppCxt(), "manual");
    }

    public String getYoukuID() {
        Account.AccountInfo info = com.youku.android.mws.provider.account.AccountProxy.getProxy().getAccountInfo();
        return info == null || info.id == null ? "" : info.id;
    }
}
