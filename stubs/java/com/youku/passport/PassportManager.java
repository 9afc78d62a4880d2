// Stand-in for the maker's sign-in SDK binding (not rebuilt here): it binds to no sign-in service,
// so connection stays null; the calls only log.
package com.youku.passport;

import android.content.ServiceConnection;
import android.util.Log;

public class PassportManager {
    private static final PassportManager sInstance = new PassportManager();
    private ServiceConnection connection;

    public static PassportManager getInstance() {
        return sInstance;
    }

    public void bindUnionAidl() {
        Log.i("PassportManager", "bind: no sign-in service here");
    }

    public void unbindUnionAidl() {
        connection = null;
    }
}
