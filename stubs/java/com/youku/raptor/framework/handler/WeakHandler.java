// Stand-in for the maker's UI framework (raptor): a main-thread handler.
package com.youku.raptor.framework.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WeakHandler extends Handler {
    private Handler.Callback mCallback;

    public WeakHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * The page whose messages this handler delivers.
     */
    public void setCallback(Handler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mCallback != null) {
            mCallback.handleMessage(msg);
        }
    }
}
