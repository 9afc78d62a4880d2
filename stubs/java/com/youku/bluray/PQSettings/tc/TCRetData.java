// Stand-in for the Skyworth (Tianci) settings SDK: the TV's answer whether a setting was taken.
package com.youku.bluray.PQSettings.tc;

public class TCRetData extends TCSetData {
    private boolean mSuccess;

    public TCRetData(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
