// Stand-in for the maker's image loader: one running load, which may be cancelled.
package com.yunos.tv.bitmap;

public class Ticket {
    private volatile boolean mCancel;

    public boolean isCancel() {
        return mCancel;
    }

    public void cancel() {
        mCancel = true;
    }
}
