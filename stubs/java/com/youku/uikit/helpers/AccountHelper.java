// Stand-in for the maker's account helpers over the sign-in stand-in.
package com.youku.uikit.helpers;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;

import java.util.Map;

public class AccountHelper {
    public static String getYoukuID() {
        Account.AccountInfo info = AccountProxy.getProxy().getAccountInfo();
        return info == null ? "" : info.id;
    }

    public static void putAccountInfo(Map<String, String> map) {
        Account.AccountInfo info = AccountProxy.getProxy().getAccountInfo();
        if (map != null && info != null && info.id != null) {
            map.put("yt_id", info.id);
        }
    }
}
