// Stand-in for the host's analytics spm node: where a click came from and the page's own spm.
package com.youku.android.mws.provider.ut;

public class SpmNode {
    private String mSpmFrom;
    private String mSpmSelf;

    public SpmNode(String spmFrom, String spmSelf) {
        mSpmFrom = spmFrom;
        mSpmSelf = spmSelf;
    }

    public String getSpmFrom() {
        return mSpmFrom;
    }

    public String getSpmSelf() {
        return mSpmSelf;
    }

    public void setSpmSelf(String spmSelf) {
        mSpmSelf = spmSelf;
    }
}
