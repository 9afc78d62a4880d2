/*
 * Keeps the screen awake for a mini-program fragment on request. A WavelockUtil is created on the
 * first enable request, only if the fragment's activity is attached, and is then reused for later
 * enables and clears. Both public methods assert that they run on the main thread. closeObj clears
 * the always-on state.
 */
package com.youku.tv.minibridge.wavelock;

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogExDef;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.WavelockUtil;
import com.youku.ott.miniprogram.minp.biz.fragment.MinpFragment;

public class MinpJsWaveLock {
    // vars
    public final MinpFragment mCaller;
    /**
     * Stays null until the first successful enable, and clearing keeps it for reuse.
     */
    public WavelockUtil mWaveLock;

    // func
    public MinpJsWaveLock(MinpFragment caller) {
        AssertEx.logic(caller != null);
        LogEx.i(tag(), "hit");
        this.mCaller = caller;
    }

    private String tag() {
        return LogEx.tag("MinpJsWaveLock", this);
    }

    public void closeObj() {
        LogEx.i(tag(), "hit");
        setScreenAlwaysOn(false);
    }

    public boolean isScreenAlwaysOn() {
        AssertEx.logic(ThreadUtil.isMainThread());
        // Reports false while no helper exists, including after an enable request that was dropped
        // for lack of an activity.
        return mWaveLock != null && mWaveLock.isScreenAlwaysOn();
    }

    public void setScreenAlwaysOn(boolean alwaysOn) {
        AssertEx.logic(ThreadUtil.isMainThread());
        if (LogEx.need(LogExDef.LogLvl.INFO)) {
            LogEx.i(tag(), "set always on, always on: " + alwaysOn);
        }
        if (alwaysOn) {
            if (mWaveLock == null) {
                // Without an attached activity the request is only logged, and mWaveLock stays
                // null so a later call can try again.
                if (!mCaller.stat().isActivityAttached()) {
                    LogEx.w(tag(), "set always on, no activity");
                } else {
                    mWaveLock = new WavelockUtil(mCaller.activity());
                    mWaveLock.setScreenAlwaysOn();
                }
            } else {
                mWaveLock.setScreenAlwaysOn();
            }
        } else {
            // Clearing before any successful enable does nothing.
            if (mWaveLock != null) {
                mWaveLock.clearScreenAlwaysOnIf();
            }
        }
        if (LogEx.need(LogExDef.LogLvl.INFO)) {
            LogEx.i(tag(), "set always on, done");
        }
    }
}
