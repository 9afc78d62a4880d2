// Stand-in for the maker's sign-in SDK binding (not rebuilt here): it binds to no sign-in service,
// so a bind is only logged and an unbind has nothing to drop.
package com.youku.passport;

import android.util.Log;

public class PassportManager {
    private static final PassportManager sInstance = new PassportManager();

    public static PassportManager getInstance() {
        return sInstance;
    }

    public void bindUnionAidl() {
        Log.i("PassportManager", "bind: no sign-in service here");
    }

    public void unbindUnionAidl() {
    }
}
