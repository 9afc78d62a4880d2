// Stand-in for the host's analytics page-trace info: the source info of com.yunos.tv.ut, plus the
// page's spm node.
package com.youku.android.mws.provider.ut;

public class TBSInfo extends com.yunos.tv.ut.TBSInfo {
    private SpmNode mSpm;

    public SpmNode getSpm() {
        return mSpm;
    }

    public void setSpm(SpmNode spm) {
        mSpm = spm;
    }
}
