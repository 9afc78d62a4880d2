// Stand-in for the Skyworth (Tianci) settings SDK: a setting with a named (enum) value.
package com.youku.bluray.PQSettings.tc;

public class TCEnumSetData extends TCSetData {
    private String mCurrent;

    public String getCurrent() {
        return mCurrent;
    }

    public void setCurrent(String current) {
        mCurrent = current;
    }
}
