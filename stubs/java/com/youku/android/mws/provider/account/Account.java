// Stand-in for the maker's sign-in service interface (not rebuilt here): the calls the app makes.
package com.youku.android.mws.provider.account;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface Account {
    boolean isInited();

    boolean isLogin();

    boolean isOldLogin();

    AccountInfo getAccountInfo();

    String getSToken();

    void login(Context context, String from);

    void launchLoginUiForResult(Context context, int requestCode, String from);

    void unionLogin();

    void logout();

    void logout(Context context, String from);

    void setLoginGuideDrawable(Drawable drawable);

    void registerLoginChangedListener(OnAccountStateChangedListener listener);

    void unregisterLoginChangedListener(OnAccountStateChangedListener listener);

    interface OnAccountStateChangedListener {
        void onAccountStateChanged();
    }

    class AccountInfo {
        public String id;
        public String userName;
        public String avatar;

        public AccountInfo() {
        }

        public AccountInfo(String id, String userName) {
            this.id = id;
            this.userName = userName;
        }
    }
}
