/*
 * Drives one masthead ad overlay as a state machine whose phases, listed in ADState, run from IDLE
 * through loading, appear animations, picture display and video playback, then through disappear
 * animations. Callback and task objects, each built with this handler, reach its state through the
 * static call/get/set helpers. The main-looper handler carries message 102, which is re-armed with
 * the video timeout when playback starts and with the picture duration when the video ends. Hiding
 * cancels pending messages, stops playback, dismisses the overlay and then either downloads
 * missing material or requests a config update. reset clears the ad data and views and returns to
 * IDLE.
 */
package com.youku.tv.home.mastheadAD;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alimm.xadsdk.base.model.AdvInfo;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.activity.BusinessActivity;
import com.youku.tv.home.mastheadAD.entity.EAdControl;
import com.youku.tv.home.mastheadAD.entity.EAdInfoItem;
import com.youku.tv.home.mastheadAD.helper.AdCacheHelper;
import com.youku.tv.resource.widget.YKToast;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.youku.uikit.item.impl.video.interfaces.IVideoHolder;
import com.youku.uikit.item.impl.video.interfaces.OnVideoActionListener;
import com.youku.uikit.item.impl.video.interfaces.OnVideoChangedListener;
import com.yunos.tv.bitmap.Ticket;

import app.adsdk.base.callback.AdLoadCallback;
import app.tv.home.modules.masthead.IMastheadADHandler;
import app.tv.home.modules.masthead.MastheadADConfig;
import app.tv.home.modules.masthead.MastheadADDisappearCallback;
import app.tv.home.modules.masthead.MastheadADLoadCallback;
import app.tv.home.modules.masthead.MastheadADMainHandler;
import app.tv.home.modules.masthead.MastheadADPageCallback;
import app.tv.home.modules.masthead.MastheadADPageController;
import app.tv.home.modules.masthead.MastheadADRefreshTask;
import app.tv.home.modules.masthead.MastheadADShowTask;
import app.tv.home.modules.masthead.MastheadADStateListener;
import app.tv.home.modules.masthead.MastheadADUtil;
import app.tv.home.modules.masthead.MastheadHolderCallback;
import app.tv.home.modules.masthead.MastheadHolderListener;
import app.tv.home.modules.masthead.MastheadVideoActionListener;
import app.tv.home.modules.masthead.MastheadVideoChangedListener;
import app.tv.home.modules.masthead.MastheadVideoHolderListener;
import app.tv.home.modules.masthead.PageAnimCallback;
import app.tv.home.modules.masthead.anim.DisappearCallback;
import app.tv.home.modules.masthead.anim.MastheadADPlayer;
import app.tv.home.modules.masthead.helper.AdCloseHelper;
import app.tv.home.modules.masthead.helper.AdErrorCode;
import app.tv.home.modules.masthead.helper.AdvInfoHelper;
import app.tv.home.modules.masthead.helper.MastheadADUtReporter;
import app.tv.home.modules.masthead.helper.WindowHelper;
import app.tv.home.modules.masthead.listener.AdStateListener;
import app.tv.home.modules.masthead.listener.HolderCallback;
import app.tv.home.modules.masthead.listener.HolderListener;
import app.tv.home.modules.masthead.manager.AdControlManager;
import app.tv.home.modules.masthead.manager.AdFatigueManager;
import app.tv.home.modules.masthead.manager.AdMonitorReporter;
import app.tv.home.modules.masthead.manager.CmsControlManager;
import app.tv.home.modules.masthead.video.MastheadVideoHolder;
import app.tv.home.modules.masthead.video.VideoHolderListener;
import app.tv.home.modules.masthead.view.MastheadADView;
import app.tv.home.modules.utils.HandlerUtil;
import app.tv.home.modules.utils.LogUtil;

public class MastheadADHandler implements IMastheadADHandler {
    public static final String TAG = MastheadADUtil.getTag("Handler");
    public final RaptorContext raptorContext;

    /**
     * Read once per instance from a system property, defaulting to false.
     */
    public final boolean debugClose = SystemProperties.getBoolean("debug.masthead.close", false);

    /**
     * In this class it changes only through updateADState, which ignores same-state updates.
     */
    public ADState state = ADState.IDLE;
    public EAdControl adControl;
    public AdvInfo advInfo;
    public Ticket ticket;

    public MastheadADPageController pageController;
    public MastheadADPlayer adPlayer;
    public MastheadADView videoContainer;
    public MastheadVideoHolder videoHolder;
    public VideoList videoList;
    public ViewGroup rootView;

    public YKToast hintToast;
    public YKToast tipToast;
    /**
     * View to give focus back to; reset requests focus on it and then drops the reference.
     */
    public View focusView;

    /**
     * Restored to true by reset.
     */
    public boolean firstRun = true;

    /**
     * Both flags gate the timeout error report in handleVideoTimeOut and are cleared when the ad
     * is hidden; the static setters let callback classes change them.
     */
    public boolean hasAdPlayed;
    public boolean hasAdOnError;

    /**
     * 主线程消息处理
     */
    @SuppressLint("HandlerLeak")
    public final Handler mainHandler = new MastheadADMainHandler(this, Looper.getMainLooper());

    /**
     * isADShown and isADAppearing are both defined by excluding members of this enum, so a new
     * state counts as shown and appearing unless they are updated too.
     */
    public enum ADState {
        IDLE,                   // 未触发时的空闲状态
        PIC_LOADING,            // 大图加载状态
        APPEAR_PAGE_ANIM,       // 页面出现动画
        APPEAR_AD_ANIM,         // 广告出现动画
        PIC_SHOWING,            // 大图展示
        VIDEO_PLAYING,          // 视频播放中
        DISAPPEAR_AD_ANIM,      // 广告退出动画
        DISAPPEAR_PAGE_ANIM     // 页面退出动画
    }

    /**
     * rootView is taken from the activity only when the context is a BaseActivity; otherwise it
     * stays null. The shared UT reporter is initialized with the same context.
     */
    public MastheadADHandler(RaptorContext context, MastheadADPageController controller) {
        this.raptorContext = context;
        this.pageController = controller;

        if(context.getContext() instanceof BaseActivity) {
            this.rootView = ((BaseActivity) context.getContext()).getRootView();
        }

        MastheadADUtReporter.getInstance().init(raptorContext);
    }

    // 供外部回调类访问内部状态
    public static void callPlayAdVideo(MastheadADHandler handler) {
        handler.playAdVideo();
    }

    public static void callHandleVideoTimeOut(MastheadADHandler handler) {
        handler.handleVideoTimeOut();
    }

    public static EAdControl getAdControl(MastheadADHandler handler) {
        return handler.adControl;
    }

    public static AdvInfo getAdvInfo(MastheadADHandler handler) {
        return handler.advInfo;
    }

    public static Handler getMainHandler(MastheadADHandler handler) {
        return handler.mainHandler;
    }

    public static void callHandleVideoEnd(MastheadADHandler handler) {
        handler.handleVideoEnd();
    }

    public static MastheadADView getVideoContainer(MastheadADHandler handler) {
        return handler.videoContainer;
    }

    public static ADState getStateOf(MastheadADHandler handler) {
        return handler.getADState();
    }

    public static RaptorContext getRaptorContext(MastheadADHandler handler) {
        return handler.raptorContext;
    }

    public static void callPostRefresh(MastheadADHandler handler) {
        handler.postRefresh();
    }

    public static MastheadADPageController getPageController(MastheadADHandler handler) {
        return handler.pageController;
    }

    public static void callUpdateADState(MastheadADHandler handler, ADState state) {
        handler.updateADState(state);
    }

    /**
     * Stores the flag and returns the same value, so the call can sit inside an expression.
     */
    public static boolean setHasAdOnError(MastheadADHandler handler, boolean hasAdOnError) {
        handler.hasAdOnError = hasAdOnError;
        return hasAdOnError;
    }

    public static void callPostShowAD(MastheadADHandler handler, boolean isAnimation) {
        handler.postShowAD(isAnimation);
    }

    public static boolean setHasAdPlayed(MastheadADHandler handler, boolean hasAdPlayed) {
        handler.hasAdPlayed = hasAdPlayed;
        return hasAdPlayed;
    }

    /**
     * Acts only while VIDEO_PLAYING, so a repeated or late end event does nothing. It switches to
     * PIC_SHOWING, re-arms message 102 with PIC_DURATION_AFTER_VIDEO, and reports the video end to
     * both reporters.
     */
    public final void handleVideoEnd() {
        if (getADState() == ADState.VIDEO_PLAYING) {
            LogUtil.debug(TAG, "handleVideoEnd");
            updateADState(ADState.PIC_SHOWING);

            // Removing first keeps the message armed by playAdVideo with the video timeout from
            // firing on its old schedule.
            mainHandler.removeMessages(102);
            mainHandler.sendEmptyMessageDelayed(102, MastheadADConfig.PIC_DURATION_AFTER_VIDEO.getValue().intValue());

            AdMonitorReporter.getInstance().reportVideoEnd(advInfo);
            MastheadADUtReporter.getInstance().reportVideoEnd(adControl, AdvInfoHelper.getReportInfo(advInfo));
        }
    }

    /**
     * 视频播放超时
     */
    public final void handleVideoTimeOut() {
        if (DebugConfig.isDebug()) {
            LogUtil.debug(TAG, "handleVideoTimeOut: isADAppearing = " + isADAppearing() + ", hasAdPlayed = " + hasAdPlayed + ", hasAdOnError = " + hasAdOnError);
        }

        // The timeout counts as a video error only when a container exists, the ad is still
        // appearing, no play or error has been recorded and video is enabled in config. In every
        // case the ad is then hidden with animation.
        if (videoContainer != null && isADAppearing() && !hasAdPlayed && !hasAdOnError) {
            if (MastheadADConfig.VIDEO_CONTROL.getValue().intValue() == MastheadADConst.VIDEO_ENABLED) {
                AdErrorCode.ErrorInfo errorInfo = AdErrorCode.VIDEO_TIMEOUT;
                AdMonitorReporter.getInstance().reportVideoError(advInfo, errorInfo.code, errorInfo.message);
                MastheadADUtReporter.getInstance().reportVideoError(AdErrorCode.VIDEO_TIMEOUT, MastheadADUtReporter.getInstance().getReportPage(), adControl, AdvInfoHelper.getReportInfo(advInfo));
            }
        }
        hideMastheadAD(true);
    }

    /**
     * 广告是否已出现
     */
    public boolean isADShown() {
        // Unlike isADAppearing, this still counts the two disappear-animation phases as shown.
        return getADState() != ADState.IDLE
                && getADState() != ADState.PIC_LOADING;
    }

    public final void postRefresh() {
        // Hands a MastheadADRefreshTask to HandlerUtil.post on the context's weak handler instead
        // of refreshing inline.
        HandlerUtil.post(raptorContext.getWeakHandler(), new MastheadADRefreshTask(this));
    }

    /**
     * True from the appear animations through picture and video phases, false when idle, loading
     * or disappearing; playAdVideo and hideMastheadAD both depend on it.
     */
    public final boolean isADAppearing() {
        return getADState() != ADState.IDLE
                && getADState() != ADState.PIC_LOADING
                && getADState() != ADState.DISAPPEAR_PAGE_ANIM
                && getADState() != ADState.DISAPPEAR_AD_ANIM;
    }

    /**
     * Each guard below logs a warning and returns before any timer is armed: video disabled in
     * config, empty video list, no video container, ad not appearing, or uptime below the boot
     * delay.
     */
    public final void playAdVideo() {
        if (MastheadADConfig.VIDEO_CONTROL.getValue().intValue() == MastheadADConst.VIDEO_DISABLED) {
            LogUtil.warn(TAG, "startPlay ignore, mastheadAD video is disable");
            return;
        }

        if (videoList == null || videoList.getList() == null || videoList.getList().size() == 0) {
            LogUtil.warn(TAG, "startPlay ignore, mVideoList is null");
            return;
        }

        if (videoContainer == null || videoContainer.getVideoContainer() == null) {
            LogUtil.warn(TAG, "startPlay ignore, VideoWindowContainer is null");
            return;
        }

        if (!isADAppearing()) {
            LogUtil.warn(TAG, "startPlay ignore, masthead ad not started");
            return;
        }

        // BOOT_PLAY_DELAY is in seconds and elapsedRealtime in milliseconds, hence the factor
        // 1000; e.g. with a 60 s delay and 45000 ms since boot, 45000 < 60000 and playback is
        // skipped.
        if (SystemClock.elapsedRealtime() < MastheadADConfig.BOOT_PLAY_DELAY.getValue() * 1000) {
            LogUtil.warn(TAG, "startPlay ignore, current time after boot is " + SystemClock.elapsedRealtime() / 1000
                + "s, need delay time is " + MastheadADConfig.BOOT_PLAY_DELAY.getValue() + "s");
            return;
        }

        LogUtil.info(TAG, "startPlay");

        // The timeout message is armed before the holder is looked up, so it stays pending even
        // when no holder is found or attaching fails.
        mainHandler.removeMessages(102);
        mainHandler.sendEmptyMessageDelayed(102, MastheadADConfig.VIDEO_TIMEOUT.getValue().intValue());

        // A holder is fetched only when the context is a BusinessActivity and the result is a
        // MastheadVideoHolder; otherwise any holder kept from an earlier call stays in use.
        if (raptorContext.getContext() instanceof BusinessActivity) {
            IVideoHolder holder = ((BusinessActivity) raptorContext.getContext()).getVideoHolder(5, null);
            if (holder instanceof MastheadVideoHolder) {
                this.videoHolder = (MastheadVideoHolder) holder;
            }
        }

        if (videoHolder != null) {
            videoHolder.setScreenAlwaysOn(true);
            // 修改视频窗口背板
            videoHolder.setVideoBgColor(AdControlManager.getInstance().getVideoStyle() == MastheadADConst.STYLE_BACKGROUND ? 0 : -16777216);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Listeners, ratio, video list and selection are applied only after addToParent
            // reports success.
            if (videoHolder.addToParent(videoContainer.getVideoContainer(), 0, params)) {
                // 视频状态监听
                videoHolder.registerVideoChangedListener(videoChangedListener);

                // 视频事件监听
                videoHolder.registerVideoActionListener(videoActionListener);

                // 其它状态监听
                videoHolder.setVideoHolderListener(videoHolderListener);

                // 覆盖样式时修改视频填充模式
                if (AdControlManager.getInstance().getVideoStyle() == MastheadADConst.STYLE_SCALED) {
                    // Ratio 1 is set only for the scaled style; the background style keeps the
                    // holder's own setting.
                    videoHolder.setRatio(1);
                }

                // 更新视频列表
                videoHolder.updateVideoList(videoList);

                // 不显示图标和文字
                videoHolder.setNeedShowMediaCenterInfo(false, false);

                videoHolder.setSelected(true);
            } else {
                LogUtil.warn(TAG, "startPlay videoWindow is null");
            }
        } else {
            LogUtil.warn(TAG, "startPlay videoWindowHolder is null");
        }
    }

    /**
     * Undoes playAdVideo: it deselects and detaches the holder, unregisters the three listeners,
     * drops keep-screen-on and clears the reference so the next play fetches a holder again. It
     * does nothing when the container or its video container is missing.
     */
    public final void stopPlay() {
        LogUtil.info(TAG, "stopPlay");

        if (videoContainer == null || videoContainer.getVideoContainer() == null) {
            return;
        }

        if (videoHolder != null) {
            videoHolder.setSelected(false);
            videoHolder.removeFromParent(videoContainer.getVideoContainer());
            videoHolder.unregisterVideoChangedListener(videoChangedListener);
            videoHolder.unRegisterVideoActionListener(videoActionListener);
            videoHolder.setVideoHolderListener((VideoHolderListener) null);
            videoHolder.setScreenAlwaysOn(false);

            videoHolder = null;
        }
    }


    /**
     * 大厅广告浮层隐藏
     */
    @Override
    public void hideMastheadAD(boolean isAnimation) {
        if (DebugConfig.isDebug()) {
            LogUtil.info(TAG, "hideMastheadAD: needAnim = " + isAnimation);
        }

        // Pending messages are dropped before the state check, so even a call while idle or
        // already disappearing cancels the timers.
        mainHandler.removeCallbacksAndMessages(null);
        // Returning here keeps a second hide during a disappear animation from restarting it.
        if (!isADAppearing()) {
            return;
        }

        if (hintToast != null) {
            hintToast.hide();
        }
        if (tipToast != null) {
            tipToast.hide();
        }

        // Cleared so the next ad starts with a fresh timeout check.
        hasAdPlayed = false;
        hasAdOnError = false;
        stopPlay();
        AdFatigueManager.getInstance().onAdHidden();

        MastheadADPageController ctrl = pageController;
        if (ctrl != null) {
            ctrl.onADHide();
        }

        // Captured first because the non-animated dismiss runs reset, which nulls advInfo before
        // AdCloseHelper would read it.
        AdvInfo closedAdvInfo = advInfo;
        dismiss(isAnimation);

        AdCloseHelper.onAdClosed(raptorContext.getContext(), closedAdvInfo);

        // 配置未过期时补下载物料，否则立即更新配置
        if (!CmsControlManager.getInstance().isExpired() && !AdControlManager.getInstance().isControlOutdated()) {
            EAdInfoItem adInfoItem = AdControlManager.getInstance().getAdInfoItem();
            if (adInfoItem != null) {

                // Each material is downloaded only when not already cached; RS also requires video
                // to be enabled, while BRS is fetched regardless.
                if (!AdControlManager.getInstance().isBRSCached()) {
                    LogUtil.debug(TAG, "hideMastheadAD: cms control is updated, try download BRS resource");
                    AdCacheHelper.getInstance().download(adInfoItem.BRSOrinPath, adInfoItem.BRSLocalPath);
                }

                if (MastheadADConfig.VIDEO_CONTROL.getValue().intValue() == MastheadADConst.VIDEO_ENABLED
                        && !AdControlManager.getInstance().isRSCached()) {
                    LogUtil.debug(TAG, "hideMastheadAD: cms control is updated, try download RS resource");
                    AdCacheHelper.getInstance().download(adInfoItem.RSOrinPath, adInfoItem.RSLocalPath);
                }
            }
        } else {
            if (DebugConfig.isDebug()) {
                LogUtil.debug(TAG, "hideMastheadAD: cms control is expired, update it");
            }

            // 立即更新配置
            CmsControlManager.getInstance().requestUpdate(0);
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Callback objects are built during field initialization, before the constructor body runs,
     * and each holds this handler. The three video listeners are the ones playAdVideo registers
     * and stopPlay removes.
     */
    public final AdStateListener adStateListener = new MastheadADStateListener(this);

    public final HolderListener holderListener = new MastheadHolderListener(this);

    public final HolderCallback holderCallback = new MastheadHolderCallback(this);

    /**
     * Given to the ad player's disappear animation by dismiss.
     */
    public final DisappearCallback disappearCallback = new MastheadADDisappearCallback(this);

    /**
     * Given to restorePage by dismiss when the page animation runs.
     */
    public final PageAnimCallback pageCallback = new MastheadADPageCallback(this);

    public final VideoHolderListener videoHolderListener = new MastheadVideoHolderListener(this);

    public final OnVideoActionListener videoActionListener = new MastheadVideoActionListener(this);

    public final OnVideoChangedListener videoChangedListener = new MastheadVideoChangedListener(this);

    public final AdLoadCallback adLoadCallback = new MastheadADLoadCallback(this);

    /**
     * Hands a MastheadADShowTask with the animation flag to the context's weak handler instead of
     * showing inline.
     */
    public final void postShowAD(boolean isAnimation) {
        HandlerUtil.post(raptorContext.getWeakHandler(), new MastheadADShowTask(this, isAnimation));
    }

    // 重置状态和数据
    public final void reset() {
        // Steps run in order inside one try. A Throwable from any step is printed and skips the
        // steps after it, so a failing videoContainer cleanup leaves focus, cache, window and page
        // unrestored.
        try {
            // State goes to IDLE first, so isADAppearing is already false for anything the later
            // cleanup triggers.
            updateADState(ADState.IDLE);
            adControl = null;
            advInfo = null;
            firstRun = true;

            if (ticket != null) {
                ticket.cancel();
                ticket = null;
            }
            if (adPlayer != null) {
                adPlayer.release();
                adPlayer = null;
            }
            if (videoContainer != null) {
                videoContainer.unbindData();
                videoContainer.removeFromParent();
                videoContainer.setTouchClickBackListener(null);
                videoContainer = null;
            }
            if (focusView != null) {
                focusView.requestFocus();
                focusView = null;
            }

            AdCacheHelper.getInstance().clearCache();

            Context context = raptorContext.getContext();
            // Window changes are restored only when the context is an Activity.
            if (context instanceof Activity) {
                WindowHelper.restore((Activity) context);
            }

            //重置页面状态
            if (pageController != null) {
                pageController.resetPage();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final ADState getADState() {
        return state;
    }

    /**
     * A change to the current state is ignored, so repeated updates neither log nor reassign.
     */
    public final void updateADState(ADState state) {
        if (this.state == state) {
            return;
        }
        if (DebugConfig.isDebug()) {
            LogUtil.debug(TAG, "updateADState: from " + this.state + " to " + state);
        }
        this.state = state;
    }

    /**
     * Animated path: enter DISAPPEAR_AD_ANIM and play the player's disappear animation. Without a
     * player it goes to DISAPPEAR_PAGE_ANIM, hides the container and restores the page with
     * pageCallback. Without a controller it resets at once. The non-animated path resets first,
     * then restores the page without animation.
     */
    public final void dismiss(boolean isAnimation){
        if(isAnimation) {
            updateADState(ADState.DISAPPEAR_AD_ANIM);
            if(adPlayer != null) {
                adPlayer.playDisappearAnim(disappearCallback);
            } else {
                if(pageController != null){
                    updateADState(ADState.DISAPPEAR_PAGE_ANIM);
                    if(videoContainer != null) {
                        videoContainer.setVisibility(View.INVISIBLE);
                    }
                    pageController.restorePage(true, pageCallback);
                }else{
                    reset();
                }
            }
        } else {
            reset();
            pageController.restorePage(false, null);
        }
    }
}
