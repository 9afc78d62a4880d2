// Stand-in for the Skyworth (Tianci) settings SDK: one named setting sent to or answered by the TV.
package com.youku.bluray.PQSettings.tc;

public class TCSetData {
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
