// Stand-in for the maker's UI framework (raptor): a main-thread handler.
package com.youku.raptor.framework.handler;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler extends Handler {
    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
