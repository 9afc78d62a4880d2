// Stand-in for the maker's sign-in service (not rebuilt here). Nobody is signed in: a login request
// is only logged, and the account stays logged out unless a test's own call signs in.
package com.youku.android.mws.provider.account;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountProxy implements Account {
    private static final AccountProxy sProxy = new AccountProxy();

    private final List<OnAccountStateChangedListener> mListeners = new CopyOnWriteArrayList<OnAccountStateChangedListener>();
    private AccountInfo mAccountInfo;
    private Application mApplication;

    public static Account getProxy() {
        return sProxy;
    }

    /**
     * For a test's own call: signs the given account in (null signs out) and tells the listeners.
     */
    public static void signIn(AccountInfo info) {
        sProxy.mAccountInfo = info;
        sProxy.notifyChanged();
    }

    private void notifyChanged() {
        followRunningApplication();
        for (OnAccountStateChangedListener listener : mListeners) {
            listener.onAccountStateChanged();
        }
    }

    @Override
    public boolean isInited() {
        return true;
    }

    @Override
    public boolean isLogin() {
        return mAccountInfo != null;
    }

    @Override
    public boolean isOldLogin() {
        return false;
    }

    @Override
    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    @Override
    public String getSToken() {
        return mAccountInfo == null ? "" : mAccountInfo.id;
    }

    @Override
    public void login(Context context, String from) {
        Log.i("AccountProxy", "login requested from " + from + ": no sign-in service here");
    }

    @Override
    public void launchLoginUiForResult(Context context, int requestCode, String from) {
        login(context, from);
    }

    @Override
    public void unionLogin() {
        login(null, "union");
    }

    @Override
    public void logout() {
        signIn(null);
    }

    @Override
    public void logout(Context context, String from) {
        logout();
    }

    /** There is no sign-in screen here to show it. */
    @Override
    public void setLoginGuideDrawable(Drawable drawable) {
    }

    @Override
    public void registerLoginChangedListener(OnAccountStateChangedListener listener) {
        followRunningApplication();
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** The pages of an application that has ended (an earlier run or test in this process) hear no more changes. */
    private void followRunningApplication() {
        if (mApplication != ActivityThread.currentApplication()) {
            mApplication = ActivityThread.currentApplication();
            mListeners.clear();
        }
    }

    @Override
    public void unregisterLoginChangedListener(OnAccountStateChangedListener listener) {
        mListeners.remove(listener);
    }
}
