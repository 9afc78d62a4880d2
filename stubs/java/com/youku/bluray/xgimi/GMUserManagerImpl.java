// Stand-in for the trial device partner's account bridge (its sign-in service), which the trial
// build registers by name: it connects, but no one signs in through it, so the user stays signed out.
package com.youku.bluray.xgimi;

import android.util.Log;

import app.bluray.account.AccountBridge;

public class GMUserManagerImpl implements AccountBridge {
    private boolean connected;

    /** No one signs in through this bridge, so there is nothing to tell a listener. */
    @Override
    public void addListener(AccountBridgeListener listener) {
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void connect() {
        connected = true;
    }

    /** The partner's sign-in page is not here: the user stays signed out. */
    @Override
    public void login() {
        Log.i("GMUserManagerImpl", "login: no partner sign-in, still signed out");
    }
}
