// Stand-in for the Skyworth (Tianci) settings SDK: the TV's answer with a setting's current value.
package com.youku.bluray.PQSettings.tc;

public class TCInfoSetData extends TCSetData {
    private String mCurrent;

    public String getCurrent() {
        return mCurrent;
    }

    public void setCurrent(String current) {
        mCurrent = current;
    }
}
