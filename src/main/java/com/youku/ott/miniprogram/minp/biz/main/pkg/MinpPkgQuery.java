/*
 * Runs one blocking mtop request for mini-program package info and returns its response. The
 * constructor asserts that the request is present and valid. start() then sends it with
 * mMtopListener as the callback and parks the calling thread on mLocker. It stays there until the
 * success or failure callback stores the result and sets the done flag. Each instance supports a
 * single start() call, which returns the parsed response on success, or null on failure or
 * interruption.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogExDef;
import com.youku.ott.miniprogram.minp.biz.main.pkg.mtop.MinpPkgReqDo;
import com.youku.ott.miniprogram.minp.biz.main.pkg.mtop.MinpPkgRespDo;
import com.youku.ott.ottarchsuite.support.api.MtopPublic;
import com.youku.ott.ottarchsuite.support.api.SupportApiBu;

/**
 * data query for minp pkg info list
 */
public class MinpPkgQuery {

    public final MinpPkgReqDo mPkgReq;
    /**
     * Written by the callbacks under mLocker and read by start() after the wait ends.
     */
    public MinpPkgRespDo mPkgResp;

    /**
     * Set by the first start(), so a second call trips the assertion.
     */
    public boolean mIsStart = false;
    public final Object mLocker = new Object();
    /**
     * Guarded by mLocker; lets start() tell a real completion from a spurious wakeup.
     */
    private boolean mIsDone = false;

    private String tag() { return LogEx.tag("MinpPkgQuery", this); }

    public MinpPkgQuery(MinpPkgReqDo pkgReq) {
        if (LogEx.need(LogExDef.LogLvl.INFO)) LogEx.i(tag(), "hit, query req: " + pkgReq);

        AssertEx.logic(pkgReq != null);
        AssertEx.logic(pkgReq.checkValid());

        mPkgReq = pkgReq;
    }

    @Nullable
    public synchronized MinpPkgRespDo start() {
        AssertEx.logic("duplicated called", !mIsStart);
        mIsStart = true;

        synchronized (mLocker) {
            // The request is sent while mLocker is held, so even a fast callback blocks on the
            // lock until wait() releases it, and its notify cannot be lost before the wait begins.
            SupportApiBu.api().mtop().sendReq(mPkgReq, MinpPkgRespDo.class, mMtopListener);
            try {
                while (!mIsDone) {
                    mLocker.wait();
                }
            } catch (InterruptedException e) {
                // On interruption the wait stops early, and start() returns whatever mPkgResp
                // holds, which may still be null.
                LogEx.w(tag(), "start, InterruptedException: " + e.toString());
                e.printStackTrace();
            }
        }

        return mPkgResp;
    }

    public final MtopPublic.IMtopListener<MinpPkgRespDo> mMtopListener = new MtopPublic.IMtopListener<MinpPkgRespDo>() {
        @Override
        public void onMtopSucc(MtopPublic.MtopBaseReq req, @NonNull MinpPkgRespDo resp, MtopPublic.MtopDataSource src) {
            if (LogEx.need(LogExDef.LogLvl.INFO)) LogEx.i(tag(), "mtop succ, resp: " + resp);
            synchronized (mLocker) {
                mPkgResp = resp;
                mIsDone = true;
                mLocker.notify();
            }
        }

        @Override
        public void onMtopFailed(MtopPublic.MtopBaseReq req, MtopPublic.MtopErr err) {
            LogEx.e(tag(), "mtop failed, err: " + err);
            synchronized (mLocker) {
                // A failure stores null, so start() returns null to its caller.
                mPkgResp = null;
                mIsDone = true;
                mLocker.notify();
            }
        }
    };
}
