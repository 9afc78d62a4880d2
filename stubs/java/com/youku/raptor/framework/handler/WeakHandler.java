// Stand-in for the maker's UI framework (raptor): a handler on the main thread (or the given
// looper) that hands its messages to the page's callback.
package com.youku.raptor.framework.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WeakHandler extends Handler {
    public interface IHandleMessage {
        void handleMessage(Message msg);
    }

    private Handler.Callback mCallback;
    private IHandleMessage mHandleMessage;

    public WeakHandler() {
        super(Looper.getMainLooper());
    }

    public WeakHandler(Looper looper, IHandleMessage handleMessage) {
        super(looper);
        mHandleMessage = handleMessage;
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
        if (mHandleMessage != null) {
            mHandleMessage.handleMessage(msg);
        }
    }

    public boolean sendMessage(int what, Object obj, long delayMillis) {
        return sendMessageDelayed(obtainMessage(what, obj), delayMillis);
    }

    public boolean sendMessage(int what, int arg1, int arg2, Object obj, long delayMillis) {
        return sendMessageDelayed(obtainMessage(what, arg1, arg2, obj), delayMillis);
    }
}
