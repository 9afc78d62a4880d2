/*
 * Plays a pause-screen video ad in a picture-in-picture player layered under the base pause ad
 * view, or sends a skip event when video ads are disabled or a pop video is already showing.
 * initVideoView builds the player lazily and wires listener objects that hold this view, so player
 * callbacks come back here. showAdView attaches the player at index 0 and starts it through
 * setVideoInfo, while hideAdView, onPause and onDestroy stop or release it. The static
 * pause-video-playing flag in PauseAdConfig is raised on show and cleared on hide, and replay and
 * onVideoStateChanged post their work onto the RaptorContext's weak handler.
 */
package com.youku.xadsdk.pauseAd.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alimm.xadsdk.base.model.AdvItem;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.Config;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.animation.AnimUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.xadsdk.pauseAd.entity.EAdvItem;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.proxy.PiPVideoViewProxy;
import com.yunos.tv.player.proxy.VideoViewProxy;

import support.common.sdk.base.util.AdvItemProps;
import support.tv.ad.pause.PauseAdConfig;
import support.tv.ad.pause.ut.UtTracker;
import support.tv.ad.pause.listener.CompletionListener;
import support.tv.ad.pause.listener.ErrorListener;
import support.tv.ad.pause.listener.FadeOutRunnable;
import support.tv.ad.pause.listener.FirstFrameListener;
import support.tv.ad.pause.listener.PlayerUTListener;
import support.tv.ad.pause.listener.ReplayRunnable;
import support.tv.ad.pause.listener.VideoStateChangeListener;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PauseAdVideoView extends BasePauseAdView {
    public static final String TAG = "PauseAdVideoView";

    //for video view
    public PiPVideoViewProxy mVideoView;
    /**
     * Created in initVideoView and reset to zero on hide; it is reported as play_loop_count, which
     * reads "null" before any player has been built.
     */
    public AtomicInteger playCount;//暂停视频播放次数
    /**
     * When true, the next state change to 0, 5 or -1 posts one FadeOutRunnable and clears the
     * flag, so each setting triggers the fade once.
     */
    public boolean mIsBgFadeOut;

    public PauseAdVideoView(Context context) {
        super(context);
    }

    public PauseAdVideoView(RaptorContext rc, VideoViewProxy videoViewProxy) {
        super(rc, videoViewProxy);
    }

    @Override
    public void initView() {
        // The player is built only when pause video ads are enabled; a construction failure is
        // logged and leaves mVideoView null, and showAdView tries again.
        if (PauseAdConfig.enablePauseVideoAd) {
            try {
                initVideoView();
            } catch(Exception e) {
                Log.w(TAG, "initView, initVideoView error");
            }
        }
    }

    private void initVideoView() throws Exception {
        if (DebugConfig.DEBUG) {
            Log.i(TAG, "initVideoView");
        }

        // This guard makes init idempotent: a repeat call keeps the existing player and its play
        // count instead of replacing them.
        if (mVideoView != null) {
            return;
        }

        // playCount is recreated together with the player, so each new player starts counting from
        // zero.
        playCount = new AtomicInteger(0);
        mVideoView = new PiPVideoViewProxy(getContext());
        // Each listener receives this view so first-frame, error, completion, state and UT
        // callbacks route back here; releaseVideoView clears all five again.
        mVideoView.setOnFirstFrameListener(new FirstFrameListener(PauseAdVideoView.this));
        mVideoView.setOnErrorListener(new ErrorListener(PauseAdVideoView.this));
        mVideoView.setOnCompletionListener(new CompletionListener(PauseAdVideoView.this));
        mVideoView.setOnVideoStateChangeListener(new VideoStateChangeListener(PauseAdVideoView.this));
        mVideoView.setOnPlayerUTListener(new PlayerUTListener(PauseAdVideoView.this));
    }

    @Override
    public FrameLayout.LayoutParams getVideoWindowBgParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    public FrameLayout.LayoutParams getVideoViewParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public FrameLayout.LayoutParams getAdViewLayoutParams() {
        // A fixed 711.33 x 400 dp box, a ratio of about 1.778, or 16:9, sits 110 dp from the top
        // and is centred horizontally.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ResUtil.dp2px(711.33f), ResUtil.dp2px(400f));
        lp.topMargin = ResUtil.dp2px(110f);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        return lp;
    }

    @Override
    public void bindData(EAdvItem advItem, AdvItem advItemOri) {
        // eAdvItem is assigned before the validity check, so it keeps the new item even when the
        // check fails and the base bindData is skipped.
        eAdvItem = advItem;
        if (isAdInValid()) {
            Log.w(TAG, "bindData, ad info is not valid");
            return;
        }

        super.bindData(advItem, advItemOri);
    }

    @Override
    public void unbindData() {
        if (DebugConfig.DEBUG) {
            Log.i(TAG, "unbindData");
        }

        super.unbindData();
    }

    @Override
    public void showAdView() {
        if (isAdInValid()) {
            Log.w(TAG, "startPlay, ad info is not valid");
            return;
        }

        // The flag is raised before the enable/pop-video branch, so it stays true even when
        // playback is skipped, until hideAdView clears it.
        PauseAdConfig.setPauseVideoPlaying(true);

        showCoverBg();

        boolean isPopVideoShowing = PauseAdConfig.isPopVideoShowing();
        if (DebugConfig.DEBUG) {
            Log.i(TAG, "showAdView, enable = " + PauseAdConfig.enablePauseVideoAd + ", isPopVideoShowing = " + isPopVideoShowing + ", adv item: " + advItem.toString());
        }

        // The video plays only when the feature is enabled and no pop video is on screen.
        // Otherwise a skip_pause_ad_video UT event carries isPopVideoShowing, and the base
        // showAdView still runs.
        if (PauseAdConfig.enablePauseVideoAd && !isPopVideoShowing) {
            if (mVideoView == null) {
                try {
                    initVideoView();
                } catch (Exception e) {
                    Log.w(TAG, "showAdView, initVideoView error");
                }
            }

            if (mVideoView == null) {
                Log.w(TAG, "showAdView, mVideoView is null, skip");
                return;
            }

            // Detaching from any earlier parent first avoids the exception addView throws for a
            // view that already has one; index 0 places the video beneath the other children.
            if (mVideoView.getParent() != null) {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            }
            addView(mVideoView, 0, getVideoViewParams());
            setVideoInfo();
        } else {
            ConcurrentHashMap<String, String> argsMap = new ConcurrentHashMap<>(16);
            argsMap.putAll(getUTProperties());
            MapUtils.putValue(argsMap, "isPopVideoShowing", String.valueOf(isPopVideoShowing));
            UtTracker.track("skip_pause_ad_video", getTBSInfo(), eAdvItem, getPageName(), argsMap);
        }

        super.showAdView();
    }

    @Override
    public void hideAdView() {
        // Teardown runs base hide, stop, count reset and detach, in that order. The player is
        // released only if it was attached; a detached player is just stopped and kept.
        super.hideAdView();

        PauseAdConfig.setPauseVideoPlaying(false);

        // Stop errors are swallowed so the count reset, detach and cover hiding still run.
        try {
            if (mVideoView != null) {
                mVideoView.stopPlayback();
            }
        } catch(Exception e) {
            // hide exception
        }

        if (playCount != null) {
            playCount.set(0);
        }

        if (mVideoView != null && mVideoView.getParent() != null) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            releaseVideoView();
        }

        hideCoverBg();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mVideoView == null) {
            return;
        }

        if (DebugConfig.DEBUG) {
            Log.i(TAG, "onPause, isPlaying = " + mVideoView.isPlaying());
        }

        // Only a playing player is stopped, and the window background fades in over 100 ms as
        // playback stops.
        if (mVideoView.isPlaying()) {
            AnimUtils.fadeIn(mVideoWindowBg, 100);
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(mVideoView != null) {
            releaseVideoView();
        }

        // The field is nulled even when no player existed, so a later showAdView builds a fresh
        // one.
        mVideoView = null;

    }

    private void releaseVideoView() {
        // Listeners are cleared before release so no player callback reaches this view after
        // it is released.
        mVideoView.setOnFirstFrameListener(null);
        mVideoView.setOnErrorListener(null);
        mVideoView.setOnCompletionListener(null);
        mVideoView.setOnVideoStateChangeListener(null);
        mVideoView.setOnPlayerUTListener(null);

        // After release the field is nulled, so the next initVideoView creates a new player rather
        // than reusing a released one.
        mVideoView.release();
        mVideoView = null;
    }

    public final void onVideoStateChanged(int state){
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "onVideoStateChanged: state = " + state);
        }
        // States 0, 5 and -1 clear isPipVideoPlaying and, if a fade-out was requested, post a
        // FadeOutRunnable. State 3 only sends a play_pause_ad_video UT event carrying the state.
        if (state == 0
                || state == 5
                || state == -1) {
            if(mIsBgFadeOut && mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
                mIsBgFadeOut = false;
                mRaptorContext.getWeakHandler().post(new FadeOutRunnable(PauseAdVideoView.this));
            }
            isPipVideoPlaying = false;
        }
        if (state == 3) {
            ConcurrentHashMap<String, String> argsMap = new ConcurrentHashMap<>(16);
            argsMap.putAll(getUTProperties());
            MapUtils.putValue(argsMap, "play_state", state);
            UtTracker.track("play_pause_ad_video", getTBSInfo(), eAdvItem, getPageName(), argsMap);
        }
    }

    // 循环播放广告
    public final void replay() {
        // Playback is re-posted through ReplayRunnable after 300 ms; without a context or weak
        // handler nothing is scheduled.
        if(mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().postDelayed(new ReplayRunnable(PauseAdVideoView.this), 300L);
        }
    }

    public final void setVideoInfo() {
        if(mVideoView == null) {
            return;
        }

        // The playback info built from eAdvItem turns ads off for this playback and carries the
        // video URL. It sets isUmax true only for ad type 3 and adds the advert's log properties
        // as logInfoEx when advItem is set. eAdvItem must be non-null, and playback starts right
        // away.
        PlaybackInfo playbackInfo = new PlaybackInfo();
        playbackInfo.putBoolean("need_ad", false);
        playbackInfo.putInt("video_type", 3);
        playbackInfo.putString("uri", eAdvItem.videoUrl);
        playbackInfo.putBoolean("isUmax", eAdvItem.type == 3);
        playbackInfo.putString("videoType", "pause_ad");
        if (advItem != null) {
            HashMap<String, String> logParams = new HashMap<>();
            AdvItemProps.addAdvItemProp(logParams, advItem);
            playbackInfo.putSerializable("logInfoEx", logParams);
        }

        mVideoView.setVideoInfo(playbackInfo, getPageName());
        mVideoView.start();
    }

    @Override
    public ConcurrentHashMap<String, String> getUTProperties() {
        // Adds the loop count and the current pause-video config values to the base properties, so
        // every UT event from this view carries them.
        ConcurrentHashMap<String, String> argsMap = super.getUTProperties();
        MapUtils.putValue(argsMap, "play_loop_count", String.valueOf(playCount));
        MapUtils.putValue(argsMap, "enable_pause_video_ad", String.valueOf(PauseAdConfig.enablePauseVideoAd));
        MapUtils.putValue(argsMap, "pause_video_ad_loop", String.valueOf(PauseAdConfig.pauseVideoAdLoop));
        MapUtils.putValue(argsMap, "pause_video_ad_dq", String.valueOf(PauseAdConfig.pauseVideoAdDq));
        return argsMap;
    }
}
