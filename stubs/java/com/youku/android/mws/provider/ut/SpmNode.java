// Stand-in for the host's analytics spm node: the page's own spm (where a click came from is not
// reported here).
package com.youku.android.mws.provider.ut;

public class SpmNode {
    private String mSpmSelf;

    public SpmNode(String spmFrom, String spmSelf) {
        mSpmSelf = spmSelf;
    }

    public String getSpmSelf() {
        return mSpmSelf;
    }

    public void setSpmSelf(String spmSelf) {
        mSpmSelf = spmSelf;
    }
}
