// Stand-in for the Skyworth (Tianci) settings SDK: a setting with a number in a range.
package com.youku.bluray.PQSettings.tc;

public class TCRangeSetData extends TCSetData {
    private int mCurrent;

    public int getCurrent() {
        return mCurrent;
    }

    public void setCurrent(int current) {
        mCurrent = current;
    }
}
