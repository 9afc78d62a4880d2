/*
 * Inflates and runs a video window that turns the current EVideo of a VideoList into a
 * PlaybackInfo for a TVBoxVideoView, moves through the list on completion or on request, and can
 * preload the next entry. getVideoWindowLayout has to run first, because it creates mVideoView,
 * mMediaCenterView, the masks, mProgress and mHintView, and most methods here check those for
 * null. Player state changes go through notifyStateChanged, which sets screen keep-on and then
 * informs FloatViewManager and an optional VideoStateListener. destroy clears every player
 * listener registered here and releases the float, hint, ASR and image-loading helpers. Several
 * members, such as onPrepareInfo, isPreloadAllowed and getAdDelayTime, are empty or return fixed
 * defaults in this class.
 */
package app.player.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.video.VideoFloatType;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.animation.AnimUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.helpers.PageTrackHelper;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.youku.uikit.item.impl.video.videoHolder.impl.VideoHolderBase;
import com.youku.uikit.router.ActivityJumperUtils;
import com.youku.uikit.utils.PerformaceStrategyHelper;
import com.youku.uikit.utils.PlayerUtil;
import com.youku.uikit.utils.ReportUtil;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Loader;
import com.yunos.tv.bitmap.Ticket;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.VideoTypeEnum;
import com.yunos.tv.error.ErrorCodes;
import com.yunos.tv.media.view.MediaCenterView;
import com.yunos.tv.media.view.MediaController;
import com.yunos.tv.media.view.TVBoxVideoView;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.entity.Definition;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.listener.IAdActionListener;
import com.yunos.tv.player.listener.IAdStateChangeListener;
import com.yunos.tv.player.listener.OnVideoInfoListener;
import com.yunos.tv.player.media.IMediaPlayer;
import com.yunos.tv.player.proxy.CloudConfigProxy;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.playvideo.tools.MalvPreferenceUtils;
import com.yunos.tv.ut.ISpm;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.player.common.video.config.RatioHelper;
import app.player.common.video.definition.DefinitionHolder;
import app.player.common.video.tracking.ProgressTracker;
import app.video.ui.holder.event.VideoListEvent;
import app.video.ui.manager.PlayerManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Fields such as mVideoView, mVideoList, mVideoLayout, mMediaCenterView, mRaptorContext, mPtoken
 * and mStoken are inherited from VideoHolderBase. This class overrides that base class's
 * lifecycle, key and state methods and adds video-list navigation on top of them.
 */
public class VideoHolderFrame extends VideoHolderBase {
    /**
     * Set only when the RaptorContext's context is a BaseActivity. Otherwise it stays null, so
     * getTbsInfo and getActivity return null and setupAsr does nothing.
     */
    public BaseActivity mBaseActivity;
    public VideoStateListener mVideoStateListener;
    public ImageView mBgImageView;

    /**
     * Holds URLs indexed by definition number and is filled by fillDefinitionUrls. A definition of
     * 10 or more does not fit the array and is skipped. Entries from an earlier fill stay in place
     * unless a later fill overwrites the same index.
     */
    public String[] mDefinitionUrls = new String[10];

    public TextView mTitleView;

    public ImageView mTopMask;
    public ImageView mBottomMask;

    /**
     * Starts as true, so the first hideBgImage call hides the image, and showBgImage does nothing
     * until a hide has happened.
     */
    public boolean mBgImageShown = true;
    /**
     * Duration passed to AnimUtils.fadeOut in hideBgImage. The field is static, so changing it
     * affects every instance.
     */
    public static int fadeDuration = 1000;

    public FloatViewManager mFloatViewManager;
    public AsrController mAsrController;
    public Ticket mImageTicket;
    public boolean mTrailerMode = false;//默认置false
    public CompletionListener mOnCompletionListener;

    /**
     * Set by resumePlay and cleared by switchToVideo and playSingleLoop. onError only logs it.
     */
    public boolean mIsResumePlay = false;

    /**
     * mCurrSelection and mLastOffset below are plain storage, read and written only through
     * setLastSlot/getLastSlot and setLastOffset/getLastOffset.
     */
    public int mCurrSelection = 0;
    public int mLastOffset = 0;

    /**
     * When non-empty, applyVideoInfo writes it as "language" after any language read from
     * video.extra, so it takes precedence. preloadNextVideo copies it into the preload info.
     */
    public String mLanguageCode;

    public boolean mHomeOrTabPage;

    /**
     * Becomes "zeal_try_look" 1 or 0 in applyVideoInfo. A videoId played while isBlurayType is
     * true forces the value to 1 regardless of this field.
     */
    public boolean mTryLook = false;

    public FloatingHintView mHintView;

    /**
     * Subscribed to "full_play_set_language" in the constructor and removed with unsubscribeAll in
     * destroy.
     */
    public ISubscriber mEventSubscriber = new EventSubscriber(this);

    /**
     * Created together with the layout and reset at the start of each applyVideoInfo.
     * fillUtProperties reads its drag time and drag detail.
     */
    public ProgressTracker mProgress;

    public VideoHolderFrame(RaptorContext raptorContext) {
        super(raptorContext);

        // The activity reference is kept only when the context is a BaseActivity. Any other
        // context leaves mBaseActivity null.
        if (mRaptorContext.getContext() != null && mRaptorContext.getContext() instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) mRaptorContext.getContext();
        }

        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            // Registers for the language event. destroy undoes this registration with
            // unsubscribeAll on the same subscriber.
            mRaptorContext.getEventKit().subscribe(mEventSubscriber, new String[]{
                    "full_play_set_language"
            }, 1, false, 0);
        }

        // Created before any layout exists. getVideoWindowLayout later hands this manager the
        // video view and the center view.
        mFloatViewManager = new FloatViewManager();
    }

    public int getLayoutId() {
        return R.layout.video_window_layout;
    }

    /**
     * Acts only when the image is currently hidden. clearAnimation stops any view animation still
     * attached before the view is made visible again.
     */
    public void showBgImage() {
        if (mBgImageView != null && !mBgImageShown) {
            mBgImageShown = true;
            mBgImageView.clearAnimation();
            mBgImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroy() {
        // After the base cleanup, the shared fullscreen flag in PlayerManager is reset to false,
        // so later readers do not see a leftover true from this holder.
        super.destroy();

        PlayerManager.getInstance().getVideoState().setVideoFullScreen(false);

        // Clears the twelve listeners set in getVideoWindowLayout plus the UT listener set in
        // applyVideoInfo, so the video view stops calling back into this holder.
        if (mVideoView != null) {
            mVideoView.setOnAdStateChangeListener(null);
            mVideoView.setAdActionListener(null);
            mVideoView.setOnPositionChangedListener(null);
            mVideoView.setOnVideoInfoListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnErrorListener(null);
            mVideoView.setOnVideoStateChangeListener(null);
            mVideoView.setOnSeekCompleteListener(null);
            mVideoView.setVideoListener(null);
            mVideoView.setOnFirstFrameListener(null);
            mVideoView.setOnAdRemainTimeListener(null);
            mVideoView.setOnPlayerUTListener(null);
        }

        // The hint view is hidden before it is released.
        if (mHintView != null) {
            mHintView.hide();
            mHintView.release();
        }

        // Cancels a pending background-image load. Nulling the field keeps a later loadImage from
        // cancelling the same ticket again.
        if (mImageTicket != null) {
            mImageTicket.cancel();
            mImageTicket = null;
        }

        if (mFloatViewManager != null) {
            mFloatViewManager.release();
        }

        if (mAsrController != null) {
            mAsrController.release();
        }

        if (getMediaController() != null) {
            getMediaController().dispose();
        }

        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().unsubscribeAll(mEventSubscriber);
        }

        AnimDetailUtils.resetAnimations();
    }

    @Override
    public MediaCenterView getCenterView() {
        return mMediaCenterView;
    }

    @Override
    public String getPageName() {
        // Prefers the RaptorContext for the page name, falls back to the activity, and returns an
        // empty string when neither is available.
        if (mRaptorContext != null) {
            return PageTrackHelper.getPageName(mRaptorContext, mRaptorContext.getContext());
        }
        if (mBaseActivity != null) {
            return PageTrackHelper.getPageName(null, mBaseActivity);
        }
        return "";
    }

    @Override
    public ConcurrentHashMap<String, String> getUTExtraProperties(BaseEntity entity) {
        // Starts from the base properties or from a new map. Entries are added only for an EVideo
        // whose playType is 3. String.valueOf turns a null name into the text "null", so the
        // ConcurrentHashMap, which rejects null values, never receives one. Channel fields are
        // added only when non-empty. Any exception is printed, and the map is returned with
        // whatever it holds at that point.
        ConcurrentHashMap<String, String> properties = super.getUTExtraProperties(entity);
        if (properties == null) {
            properties = new ConcurrentHashMap<>();
        }
        try {
            if (entity instanceof EVideo && ((EVideo) entity).playType == 3) {
                EVideo video = (EVideo) entity;
                properties.put("pt", String.valueOf(video.playType));
                properties.put("video_name", String.valueOf(video.videoName));
                if (!TextUtils.isEmpty(video.channelName)) {
                    properties.put("lb_channel", String.valueOf(video.channelName));
                }
                if (!TextUtils.isEmpty(video.channelId)) {
                    properties.put("lb_channel_id", String.valueOf(video.channelId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    @Override
    public TVBoxVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public ViewGroup getVideoWindowLayout(final Context context) {
        // Builds the layout lazily. Later calls return the cached layout even if they pass a
        // different context. A null context returns null before anything is created.
        if (mVideoLayout != null) {
            return mVideoLayout;
        }
        if (null == context) {
            Log.w("VideoHolderFrame", "context is null.");
            return null;
        }
        // addView
        android.view.LayoutInflater mInflater = android.view.LayoutInflater.from(context);
        // Inflated with a null parent, so addToParent can attach it to any container later.
        mVideoLayout = (ViewGroup) com.calbetra.agileplugin.redirect.LayoutInflater.inflate(mInflater, getLayoutId(), null);

        mBgImageView = (ImageView) mVideoLayout.findViewById(R.id.video_bg_view);
        mBottomMask = (ImageView) mVideoLayout.findViewById(R.id.video_bottom_mask);
        mTopMask = (ImageView) mVideoLayout.findViewById(R.id.video_top_mask);
        mVideoView = (TVBoxVideoView) mVideoLayout.findViewById(R.id.fi_video_view);
        mTitleView = (TextView) mVideoLayout.findViewById(R.id.video_title);
        mMediaCenterView = (MediaCenterView) mVideoLayout.findViewById(R.id.video_center_view);
        // The center view hides its progress and gets the retry interface before
        // setMediaCenterView and setupMediaCenterView configure it further.
        mMediaCenterView.setShowProgress(false);
        mMediaCenterView.setMediaretryInterface(mMediaRetryInterface);
        setMediaCenterView();

        // The tracker is bound to this video view, and the skip-head flag from RatioHelper is
        // pushed into the view before any video is set.
        mProgress = new ProgressTracker(mVideoView);
        mVideoView.onTrailerChange(RatioHelper.isSkipHead());

        // This holder itself handles prepared, error, state-change and seek-complete callbacks.
        // Completion, ad state, ad action, position and video-info callbacks go through the
        // handler objects declared as fields.
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(completionHandler);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnVideoStateChangeListener(this);
        mVideoView.setOnSeekCompleteListener(this);
        mVideoView.setVideoListener(mVideoListener);
        mVideoView.setOnFirstFrameListener(mOnFirstFrameListener);
        mVideoView.setOnAdRemainTimeListener(mOnAdRemainTimeListener);
        mVideoView.setOnAdStateChangeListener(adStateHandler);
        mVideoView.setAdActionListener(adActionHandler);
        mVideoView.setOnPositionChangedListener(positionHandler);
        mVideoView.setOnVideoInfoListener(videoInfoHandler);
        // The page name is cached at layout time. applyVideoInfo recomputes mHomeOrTabPage for
        // each video.
        mPageName = getPageName();
        mHomeOrTabPage = isHomeOrTabPage(mPageName);
        setupMediaCenterView(context, mMediaCenterView);

        mHintView = new FloatingHintView(mVideoLayout.findViewById(R.id.video_recommend_view));

        // The two checks below hand the manager the video view and the center view that were just
        // inflated.
        if (mFloatViewManager != null) {
            mFloatViewManager.updateVideoView(mVideoView);
        }

        if (mFloatViewManager != null) {
            mFloatViewManager.updateMediaCenterView(mMediaCenterView);
        }

        // ASR
        if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            // With a weak handler available, ASR setup runs after a 1000 ms delay through
            // DeferredInitTask. Otherwise it runs at once. setupAsr itself refuses a second setup
            // once mAsrController exists.
            mRaptorContext.getWeakHandler().postDelayed(new DeferredInitTask(this), 1000L);
        } else {
            setupAsr();
        }

        return mVideoLayout;
    }

    /**
     * Detect whether the home page or tab page
     */
    public boolean isHomeOrTabPage(String pageName) {
        // Matches three page names exactly. A null pageName yields false because equals is called
        // on the literals.
        return "YingshiHome".equals(pageName)
                || "yingshi_channel".equals(pageName)
                || "gdb_desktop".equals(pageName);
    }

    public MediaController getMediaController() {
        if (mVideoView != null) {
            // The cast assumes that the view's controller is a MediaController. Null is returned
            // before any layout exists.
            return (MediaController) mVideoView.getMediaController();
        }
        return null;
    }

    public int getCurrentVideoIndex() {
        // Requires mVideoList to be set; there is no null check here.
        return mVideoList.getCurrentIndex();
    }

    public String getCurrentVideoId() {
        if (mVideoList.getCurrentVideo() != null) {
            return mVideoList.getCurrentVideo().videoId;
        }
        return null;
    }

    public TBSInfo getTbsInfo() {
        if (mBaseActivity != null) {
            return mBaseActivity.getTBSInfo();
        }
        return null;
    }

    /**
     * Registered as the video view's completion listener in getVideoWindowLayout and cleared in
     * destroy.
     */
    public IMediaPlayer.OnCompletionListener completionHandler = new CompletionForwarder(this);

    public void handleCompletion(Object mediaPlayer) {
        // Ignores completion when there is no context or the activity is finishing. The cast
        // requires the context to be an Activity.
        if (mRaptorContext == null || mRaptorContext.getContext() == null ||
                ((Activity)mRaptorContext.getContext()).isFinishing()) {
            if (DebugConfig.isDebug()) {
                Log.d("VideoHolderFrame", "onCompletion when activity is finishing");
            }
            return;
        }
        if (DebugConfig.isDebug()) {
            Log.d("VideoHolderFrame", "onCompletion isAdComplete=" + isAdComplete());
        }
        // When isAdComplete is false and a controller exists, only the controller's title and
        // saved definition index are refreshed and the list does not advance. Every other case,
        // including a missing controller, marks a click and calls switchToNextVideo.
        if (!isAdComplete() && getMediaController() != null) {
            if (mVideoList != null && mVideoList.getCurrentVideo() != null) {
                getMediaController().setTitle(mVideoList.getCurrentVideo().videoName);
            }
            getMediaController().setDefinition(MalvPreferenceUtils.getSavedHuazhiIndex());
        } else {
            PlayerUtil.markClicked();
            switchToNextVideo();
        }
    }

    /**
     * Registered as the ad-state listener in getVideoWindowLayout and cleared in destroy.
     */
    public IAdStateChangeListener adStateHandler = new AdStateForwarder(this);

    @Override
    public void notifyStateChanged(int state) {
        super.notifyStateChanged(state);
        Log.d("VideoHolderFrame", "notifyStateChanged=" + state);

        // In state 3 the hint view is hidden and the player's duration is copied into the current
        // EVideo.
        if (state == 3) {
            if (mHintView != null) {
                mHintView.hide();
            }

            if (mVideoView != null && getVideoList() != null && getVideoList().getCurrentVideo() != null) {
                getVideoList().getCurrentVideo().duration = mVideoView.getDuration();
            }
        }

        // keep the screen on only in these states
        if (3 == state || 1 == state || 2 == state) {
            setScreenAlwaysOn(true);
        } else if (4 == state || -1 == state || 5 == state) {
            setScreenAlwaysOn(false);
        }

        // The float manager is told before the external listener, in that order.
        if (this.mFloatViewManager != null) {
            this.mFloatViewManager.onVideoStateChanged(state);
        }

        if (mVideoStateListener != null) {
            mVideoStateListener.onVideoStateChanged(state);
        }
    }

    public VideoFloatItem getFloatPanel() {
        if (mFloatViewManager != null) {
            return mFloatViewManager.getShowingItem();
        }
        return null;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Keys are handled only in full screen. A showing float panel gets the key and its result
        // is returned, even false. Otherwise the manager may consume the key to show a panel. BACK
        // or ESCAPE hides a shown view float. ENTER, DPAD_CENTER or SPACE go to a visible
        // controller. Everything else returns false, leaving the key to the caller.
        int what = event.getKeyCode();
        int action = event.getAction();

        int type = event.getAction();

        boolean isFullScreen = isFullScreen();

        LogProviderAsmProxy.d("VideoHolderFrame", "isFullScreen=" + isFullScreen);

        if (isFullScreen) {
            if (mFloatViewManager != null) {
                final VideoFloatItem floatPanel = getFloatPanel();
                if (floatPanel != null) {
                    if (UIKitConfig.isDebugMode()) {
                        Log.d("VideoHolderFrame", "handleKeyEvent true");
                    }

                    return floatPanel.getItem().handleKeyEvent(event);
                } else if (mFloatViewManager.handleShowKeyEvent(event)) {
                    if (UIKitConfig.isDebugMode()) {
                        Log.d("VideoHolderFrame", "handleKeyEvent handleShowKeyEvent true");
                    }

                    return true;
                }

            }
            if ((what == KeyEvent.KEYCODE_BACK || what == KeyEvent.KEYCODE_ESCAPE) && mFloatViewManager.hasShowViewFloat()) {
                mFloatViewManager.hideViewFloat();
                if (UIKitConfig.isDebugMode()) {
                    Log.d("VideoHolderFrame", "handleKeyEvent hasShowViewFloat true");
                }
                return true;
            }

            if (what == KeyEvent.KEYCODE_ENTER || what == KeyEvent.KEYCODE_DPAD_CENTER
                    || what == KeyEvent.KEYCODE_SPACE) {
                if (getMediaController() != null && getMediaController().isShowing()) {
                    if (UIKitConfig.isDebugMode()) {
                        Log.d("VideoHolderFrame", "handleKeyEvent getMediaController true");
                    }

                    return getMediaController().dispatchKeyEvent(event);
                }
            }
            if (UIKitConfig.isDebugMode()) {
                Log.d("VideoHolderFrame", "handleKeyEvent finally false");
            }
        }

        return false;
    }

    /**
     * @return 播放器是否全屏
     */
    @Override
    public boolean isFullScreen() {
        // Delegates to the video view and reports false before the layout exists.
        if (mVideoView != null) {
            return mVideoView.isFullScreen();
        }
        return false;
    }

    @Override
    public boolean addToParent(ViewGroup parentView, int index, ViewGroup.LayoutParams layoutParas) {
        // bReset decides whether the layout is added. A layout with no parent is added. A layout
        // under another parent is removed first, because Android throws when adding a view that
        // already has a parent. A layout already under parentView is not re-added, yet the params
        // are still stored and true is returned. A null layout or any Throwable returns false.
        boolean bReset = true;
        try {
            ViewGroup videoLayout = getVideoWindowLayout(parentView.getContext());
            if (videoLayout != null) {
                android.view.ViewParent oriParent = videoLayout.getParent();
                if (oriParent != null) {
                    if (oriParent != parentView) {
                        ((android.view.ViewGroup) oriParent).removeView(videoLayout);
                        bReset = true;
                    } else {
                        bReset = false;
                    }
                }
                if (bReset) {
                    parentView.addView(videoLayout, index, layoutParas);
                }
                mVideoLayoutParams = layoutParas;
                return true;
            }
        } catch (Throwable e) {
            Log.w("Business_VideoHolderBase", "addToParent", e);
        }

        return false;
    }

    @Override
    public void onStateChange(int state) {
        // Without a RaptorContext nothing runs, not even the base handling.
        if (mRaptorContext == null) {
            return;
        }

        super.onStateChange(state);

        // In this class isPreloadAllowed returns false, so neither mask branch runs here. When it
        // is true and the view is not full screen, state 3 schedules hideMaskRunnable 2000 ms out,
        // and removing the callback first keeps only one pending. Any other state cancels it.
        if (state == 3 && isPreloadAllowed() && !isFullScreen()) {
            if (mRaptorContext.getWeakHandler() != null) {
                mRaptorContext.getWeakHandler().removeCallbacks(hideMaskRunnable);
                mRaptorContext.getWeakHandler().postDelayed(hideMaskRunnable, 2000L);
            }
        } else if (state != 3 && isPreloadAllowed() && !isFullScreen()) {
            mRaptorContext.getWeakHandler().removeCallbacks(hideMaskRunnable);
        }

        // On an isBlurayType device, state 4 shows the controller if it is hidden.
        if (DModeProxy.getProxy().isBlurayType() && state == 4) {
            if (DebugConfig.isDebug()) {
                Log.i("VideoHolderFrame", "onStateChange do Pause Play");
            }
            MediaController ctrl = getMediaController();
            if (ctrl != null && !ctrl.isShowing()) {
                ctrl.show();
            }
        }
    }

    @Override
    public boolean onError(IMediaError error) {
        // The base result is returned unchanged. The hint shows an error tip only for the trial or
        // purchase error codes, with the first argument true in windowed mode.
        boolean ret = super.onError(error);
        if (isTrailBuyError()) {
            if (mHintView != null) {
                mHintView.showErrorTip(!isFullScreen(), isPauseAdError());
                Log.d("VideoHolderFrame", "onerror isResumePlay=" + mIsResumePlay);
            }
        }
        return ret;
    }

    /**
     * Returns 0 when no video view exists.
     */
    public int getVideoViewType() {
        if (mVideoView != null) {
            return mVideoView.getVideoViewType();
        }
        return 0;
    }

    /**
     * Runs at most once per holder. It needs an activity with an ASR manager that is not
     * finishing, and it registers both the play and the UI-control directives of the new
     * controller.
     */
    public void setupAsr() {
        if (mAsrController == null && mBaseActivity != null
                && mBaseActivity.getYingshiASRManager() != null
                && !mBaseActivity.isFinishing()) {

            Log.d("VideoHolderFrame","VideoHolderDetail setAsr:");

            mAsrController = new AsrController(this, mRaptorContext);
            mBaseActivity.getYingshiASRManager().setIASRPlayDirective(mAsrController.getPlayDirective());
            mBaseActivity.getYingshiASRManager().setIASRUIControlDirective(mAsrController.getUIControlDirective());
        }
        else{
            Log.w("VideoHolderFrame","VideoHolderDetail setAsr null:");
        }

    }

    public boolean isAdComplete() {
        if (mVideoView != null) {
            return mVideoView.isAdComplete();
        }
        return false;
    }

    @Override
    public boolean releasePlay() {
        return super.releasePlay();
    }

    @Override
    public boolean resumePlay() {
        // The controller is reset and mIsResumePlay is set before the base class resumes playback.
        if (getMediaController() != null) {
            getMediaController().reset();
        }

        mIsResumePlay = true;

        return super.resumePlay();
    }

    @Override
    public boolean setVideoInfo(EVideo video) {
        // Stores whether applyVideoInfo handed the video to the player, using 0 as
        // resetSurfaceType.
        mIsStartedPlay = applyVideoInfo(video, 0);

        return mIsStartedPlay;
    }

    @Override
    public boolean stopPlay() {
        // Screen keep-on is turned off before the base class stops playback.
        setScreenAlwaysOn(false);

        return super.stopPlay();
    }

    public boolean isTrailerMode() {
        return mTrailerMode;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        if (UIKitConfig.isDebugMode()) {
            Log.d("VideoHolderFrame", "setIsFullScreen:" + isFullScreen);
        }

        // The shared fullscreen flag is updated even when the video view does not exist yet. The
        // center view receives the matching window-mode string.
        PlayerManager.getInstance().getVideoState().setVideoFullScreen(isFullScreen);

        if (mVideoView != null) {
            mVideoView.setIsFullScreen(isFullScreen);
        } else {
            Log.w("VideoHolderFrame", "setIsFullScreen called when videoView not ready");
        }

        if (mMediaCenterView != null) {
            //set videocenterview full or no full screen mode
            if (isFullScreen) {
                mMediaCenterView.setWindowMode("fullscreen");
            } else {
                mMediaCenterView.setWindowMode("no_fullscreen");
            }
        }
    }

    @Override
    public void toggleVideoScreen() {

    }

    @Override
    public void updateVideoList(VideoList videoList) {
        // The base list update runs first, then the float manager receives the same list.
        super.updateVideoList(videoList);

        if (this.mFloatViewManager != null) {
            this.mFloatViewManager.updateVideoList(videoList);
        }
    }

    public OnVideoInfoListener videoInfoHandler = new VideoInfoForwarder(this);

    public IMediaPlayer.OnCurrentPositionChanged positionHandler = new PositionForwarder(this);

    public IAdActionListener adActionHandler = new AdActionForwarder(this);

    //是否是广告错误
    public boolean isPauseAdError() {
        // Returns true only for MTOP_NoSupportedTrialResource with extra 3006. Any other error, or
        // no error, is logged and returns false.
        IMediaError pMediaError = null;
        if (mVideoView != null) {
            pMediaError = mVideoView.getMediaError();
        }

        if (pMediaError != null) {
            if (pMediaError.getCode() == ErrorCodes.MTOP_NoSupportedTrialResource.getCode() &&
                    pMediaError.getExtra() == 3006) {
                return true;
            } else {
                Log.d("VideoHolderFrame", "setPauseAdPlugin code=" + pMediaError.getCode()
                        + " extra=" + pMediaError.getExtra());
            }
        } else {
            Log.d("VideoHolderFrame", "setPauseAdPlugin mMediaError==null");
        }
        return false;
    }

    /**
     * True when the video view reports type 4. Without a view the type is 0, so the result is
     * false.
     */
    public boolean isSystemPlayerType() {
        return getVideoViewType() == 4;
    }

    /**
     * True when the current media error has any of the three listed codes. No view or no error
     * returns false.
     */
    public boolean isTrailBuyError () {
        IMediaError pMediaError = null ;
        if (mVideoView != null) {
            pMediaError = mVideoView.getMediaError() ;
            if (pMediaError != null) {
                if (pMediaError.getCode() == ErrorCodes.MTOP_NoSupportedTrialResource.getCode()
                        || pMediaError.getCode() == ErrorCodes.DNA_UPS_ERR_201003001.getCode()
                        || pMediaError.getCode() == ErrorCodes.DNA_UPS_ERR_201003007.getCode()) {
                    Log.d("VideoHolderFrame","showTrailBuyDialog: MTOP_YOUKU_ERR_207 return");
                    return true ;
                }
            }
        }
        return false;
    }

    /**
     * Clears mIsResumePlay. It then removes any pending loopRunnable before posting it again, so
     * repeated calls leave at most one pending. This path needs mRaptorContext and its weak
     * handler.
     */
    public void playSingleLoop() {
        if (DebugConfig.isDebug()) {
            Log.i("VideoHolderFrame", "playSingleLoop");
        }
        mIsResumePlay = false;
        if (mVideoView != null && mVideoList != null && mVideoList.getCurrentVideo() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(loopRunnable);
            mRaptorContext.getWeakHandler().post(loopRunnable);
        }
    }

    /**
     * 重新播放本片
     */
    public void replayCurrent() {
        // reset is true with start time 0, so the current video restarts from the beginning even
        // though its id is unchanged.
        switchToVideo(getCurrentVideoIndex(), true, 0);
    }

    /**
     * 重新播放本片
     */
    public void replayFromTime(final int play_from) {
        // play_from becomes the video's currTime, which applyVideoInfo sends as "position" when
        // continue-play is enabled.
        switchToVideo(getCurrentVideoIndex(), true, play_from);
    }

    /**
     * Opens the URL as an activity, passing the activity's TBS info. Failures are logged and do
     * not propagate.
     */
    public void openVip(String url) {
        if (DebugConfig.isDebug()) {
            Log.d("VideoHolderFrame", "openVip url:" + url);
        }
        try {
            ActivityJumperUtils.startActivityByUri(mRaptorContext.getContext(), url,
                    (com.yunos.tv.ut.TBSInfo) getTbsInfo(), true);
        } catch (Exception e) {
            Log.e("VideoHolderFrame", "openVip error", e);
        }
    }

    // switch video
    public void switchToVideo(final int index, boolean reset, final int startTime) {
        // Clears the resume flag and makes the video view visible before any index check. An index
        // at or past the list size changes nothing else.
        mIsResumePlay = false;

        boolean isSelected = this.isSelected();

        if (UIKitConfig.isDebugMode()) {
            Log.d("VideoHolderFrame", "switchToNextVideo, is selected: " + isSelected + ",index=" + index
                    + ",size=" + mVideoList.getVideoListSize() + "mVideoView=" + mVideoView.getVisibility()
                    + ",startTime=" + startTime + ",isReset=" + reset);
        }

        if (mVideoView != null && mVideoView.getVisibility() != View.VISIBLE) {
            this.setVideoViewVisibility(true);
        }

        // Example: with 3 videos and index 1 current, playVideoAt(1) finds the same videoId and
        // returns without restarting, while replayCurrent passes reset true and restarts at 0.
        if (index < mVideoList.getVideoListSize()) {
            EVideo currentVideo = mVideoList.getCurrentVideo();
            // The index is updated before the same-video check, so an early return still leaves
            // the list at the requested index.
            mVideoList.setCurrentIndex(index);
            EVideo nextVideo = mVideoList.getCurrentVideo();
            if (!reset && nextVideo != null && currentVideo != null
                    && !TextUtils.isEmpty(currentVideo.videoId)
                    && currentVideo.videoId.equals(nextVideo.videoId)) {
                LogProviderAsmProxy.w("VideoHolderFrame", "playindex equals current");
                return;
            }
            if (nextVideo != null) {
                // A reset uses the caller's startTime. A plain switch uses the video's own
                // startTime.
                if (reset) {
                    nextVideo.currTime = startTime;
                } else {
                    nextVideo.currTime = nextVideo.startTime;
                }
            }

            // Current playback stops, and keep-on turns off, before the new video is handed to
            // setCurrVideo.
            stopPlay();
            this.setCurrVideo(nextVideo);

            if (mRaptorContext == null) {
                return;
            }

            // Any queued VideoListEvent is cancelled before the updated list is posted, so
            // listeners get the latest list.
            mRaptorContext.getEventKit().cancelPost(VideoListEvent.getEventType());
            mRaptorContext.getEventKit().post(new VideoListEvent(mVideoList), false);
        }
    }

    public void playVideoAt(final int index) {
        switchToVideo(index, false, 0);
    }

    /**
     * The progress tracker is reset on every call, even when nothing is played. The video plays
     * only if the holder is selected and the video is valid. The method returns true once the info
     * reaches the view, and false otherwise or on any exception.
     */
    public boolean applyVideoInfo(EVideo video, int period) {
        final boolean isSelected = this.isSelected();

        if (DebugConfig.DEBUG) {
            Log.d("VideoHolderFrame", "setVideoInfo, is selected: " + isSelected);
        }

        if (mProgress != null) {
            mProgress.reset();
            if (getMediaController() != null) {
                getMediaController().setOnMediaSeekBarChangeListener(mProgress.seekBarChangeListener);
            }
        }

        if (isSelected && video != null && video.isValid()) {
            try {
                PlaybackInfo pi = new PlaybackInfo();

                pi.putInt("resetSurfaceType", period);

                // The source is the first non-empty field in this order: videoId gives type 1,
                // playUrl type 3, liveUrl with liveId type 2, liveId alone type 2, and adInfo as
                // fastjson text type 4. Example: a video with both videoId and playUrl sends only
                // filed_id with type 1.
                if (!TextUtils.isEmpty(video.videoId)) {
                    pi.putString("filed_id", video.videoId);
                    pi.putInt("video_type", 1);
                } else if (!TextUtils.isEmpty(video.playUrl)) {
                    pi.putString("uri", video.playUrl);
                    pi.putInt("video_type", 3);
                } else if (!TextUtils.isEmpty(video.liveUrl)) {
                    pi.putString("filed_id", video.liveId);
                    pi.putString("uri", video.liveUrl);
                    pi.putInt("video_type", 2);
                } else if (!TextUtils.isEmpty(video.liveId)) {
                    pi.putString("filed_id", video.liveId);
                    pi.putInt("video_type", 2);
                } else if (video.adInfo != null) {
                    pi.putInt("video_type", 4);
                    pi.putString("pre_ad_info", JSON.toJSONString(video.adInfo));
                }
                // A muted video starts with volume 0.
                if (video.isMute) {
                    pi.putLong("volume", 0);
                }

                if (mTryLook) {
                    pi.putInt("zeal_try_look", 1);
                } else {
                    pi.putInt("zeal_try_look", 0);
                }
                // "disable_clarity_aps_ctrl" is set to 0 only for the holder named
                // VideoHolderFullDetail while the config flag, true by default, is on.
                if ("VideoHolderFullDetail".equals(getVideoHolderName())
                        && ConfigProxy.getProxy().getBoolValue("open_detail_play_aps_ctrl", true)) {
                    pi.putInt("disable_clarity_aps_ctrl", 0);
                }

                if (DebugConfig.DEBUG) {
                    Log.v("VideoHolderFrame", "video.extra:" + video.extra + ",isTryDefEnjoy="
                            + mTryLook + ",holdeName=" + getVideoHolderName());
                }

                // optString returns an empty string for missing keys, so absent fields are skipped
                // by the isEmpty checks. A nested "extra" string that fails to parse as JSON
                // leaves lan null.
                if (video.extra != null && video.extra instanceof JSONObject) {
                    JSONObject obj = video.extra;
                    String drmType = obj.optString("drmType");
                    String drmKey = obj.optString("drmKey");
                    String localCache = obj.optString("ykNCache");

                    String lan = null;
                    try {
                        JSONObject extra = new JSONObject(obj.optString("extra"));
                        lan = extra.optString("lastLangCode");
                    } catch (Exception e) {
                    }
                    String saveP = obj.optString("savePath");
                    String cacheStreamType = obj.optString("cacheStreamType");

                    if (!TextUtils.isEmpty(lan)) {
                        pi.putString("language", lan);
                    }

                    if (!TextUtils.isEmpty(saveP)) {
                        pi.putString("savePath", saveP);
                    }

                    if (!TextUtils.isEmpty(cacheStreamType)) {
                        pi.putString("cacheStreamType", cacheStreamType);
                    }

                    if (DebugConfig.DEBUG) {
                        Log.v("VideoHolderFrame", "drmType:" + drmType + " drmKey:" + drmKey + " localCache:" +
                                localCache + " video.playUrl:" + video.playUrl + " lan:" + lan + " savePath:" + saveP
                                + " cacheStreamType:" + cacheStreamType);
                        if (SystemProperties.getInt("debug.bluray.file", 0) == 1) {
                            File file = new File(video.playUrl);
                            Log.v("VideoHolderFrame", "video.playUrl:" + video.playUrl
                                    + ",file exists:" + file.exists());
                        }
                    }

                    if ("true".equals(localCache)) {
                        if (DebugConfig.DEBUG) {
                            Log.v("VideoHolderFrame", "currentPlayerType:"
                                    + OTTPlayerProxy.getInstance().getCurPlayerType());
                        }

                        pi.putString("enable_player_downgrade", "false");
                        if (drmKey != null && !TextUtils.isEmpty(drmKey)) {
                            if ("copyrightDRM".equals(drmType)) {
                                pi.putInt("drm_type", 2);
                            }
                            pi.putString("drm_key", drmKey);
                        } else {
                            pi.putInt("drm_type", 1);
                            pi.putString("drm_key", null);
                        }
                    }
                }
                if (!TextUtils.isEmpty(video.programId)) {
                    pi.putString("program_id", video.programId);
                }
                // The definition comes from RatioHelper. A videoId played while isBlurayType is
                // true overwrites it with 9 and forces try-look to 1.
                pi.putInt("definition", getDefinition());

                if (!TextUtils.isEmpty(video.videoId)
                        && DModeProxy.getProxy().isBlurayType()) {
                    pi.putInt("definition", 9);
                    pi.putInt("zeal_try_look", 1);
                }

                // Sends the currTime that switchToVideo prepared, but only when the video allows
                // continue-play.
                if (video.isEnableContinuePlay()) {
                    pi.putInt("position", video.currTime);
                }

                pi.putInt("adDelayTime", getAdDelayTime());
                pi.putInt("card_video_type", video.cardType);
                pi.putBoolean("need_ad", isNeedAd());
                pi.putString("ptoken", this.mPtoken);
                pi.putString("stoken", this.mStoken);

                // This write comes after any language taken from video.extra, so a non-empty
                // mLanguageCode wins over the saved language.
                if (!TextUtils.isEmpty(mLanguageCode)) {
                    pi.putString("language", this.mLanguageCode);
                }

                // playtrigger is 1 only when the page name is "YingshiHome", and 0 on other pages.
                if (needPlayTrigger()) {
                    pi.putInt("playtrigger", TextUtils.equals(getPageName(), "YingshiHome") ? 1 : 0);
                }

                TBSInfo tbsInfo = ReportUtil.getTbsInfo(mRaptorContext);
                String spmCnt = null;
                if (tbsInfo != null && tbsInfo.getSpm() != null) {
                    spmCnt = tbsInfo.getSpm().getSpmSelf();
                }

                // Uses the page's own spm when the TBS info has one, and a fixed fallback string
                // otherwise.
                pi.putString("spm-cnt", TextUtils.isEmpty(spmCnt) ? "a2o4r.8524885.0.0" : spmCnt);

                boolean isFullScreen = this.isFullScreen();

                if (DebugConfig.DEBUG) {
                    Log.d("VideoHolderFrame", "setVideoInfo: " + pi.toString() + ", videoFrom: "
                            + video.videoFrom + ",isFullScreen=" + isFullScreen + ",videoName=" + video.videoName
                            + ",video.currTime=" + video.currTime);
                }

                if (getMediaController() != null) {
                    getMediaController().setTitle(video.videoName);
                }

                // The name is given to the view only in full screen. Windowed playback gets an
                // empty name.
                if (isFullScreen) {
                    mVideoView.setToPlayVideoName(video.videoName);
                } else {
                    mVideoView.setToPlayVideoName("");
                }

                mVideoView.setVideoFrom(video.videoFrom, false);
                // A new UT callback bound to this video replaces the previous one on every call.
                // destroy clears it.
                mVideoView.setOnPlayerUTListener(new PlayerUtCallback(this, video));
                final String pageName = getPageName();
                mHomeOrTabPage = isHomeOrTabPage(pageName);
                // On home and tab pages, "needbf" is 0 and TimeRecorder brackets onPrepareInfo and
                // the view's setVideoInfo call.
                if (mHomeOrTabPage) {
                    TimeRecorder.startTime = System.currentTimeMillis();
                    pi.putInt("needbf", 0);
                }

                // Last point where the PlaybackInfo can be changed before the view receives it.
                // The method is empty in this class.
                onPrepareInfo(video, pi);

                mVideoView.setVideoInfo(pi, pageName);

                if (mHomeOrTabPage) {
                    TimeRecorder.endTime = System.currentTimeMillis();
                }

                // isPreloadAllowed is false here, so preloading depends only on needPreload:
                // system player type 4, video_type 1 and the enable_preload config, which is true
                // by default.
                if (!isPreloadAllowed() && needPreload(pi)) {
                    if (DebugConfig.isDebug()) {
                        Log.i("VideoHolderFrame", "needPreload=true.");
                    }
                    preloadNextVideo(pi);
                }
                // The hint view gets the ProgramRBO held in the list's extraObj when there is one.
                if (mHintView != null && getVideoList() != null && getVideoList().extraObj != null && getVideoList
                        ().extraObj instanceof ProgramRBO) {
                    mHintView.updateProgram((ProgramRBO) getVideoList().extraObj);
                }

                return true;
            } catch (Exception e) {
                Log.d("VideoHolderFrame", "setVideoInfo, failed: " + e);
            }
        } else {
            Log.e("VideoHolderFrame", "setVideoInfo, failed no valid: ");
        }

        return false;
    }

    /**
     * Posted by playSingleLoop through the weak handler.
     */
    public Runnable loopRunnable = new LoopTask(this);

    /**
     * Always stores the code. URLs are refilled only for a non-empty code with isUpdate true.
     */
    public void setLanguageCode(String languageCode, boolean isUpdate) {
        this.mLanguageCode = languageCode;

        if (DebugConfig.DEBUG) {
            Log.d("VideoHolderFrame", "setLanguageCode=" + languageCode + ",isUpdate=" + isUpdate);
        }

        // 切换字幕
        if (!TextUtils.isEmpty(languageCode) && isUpdate)
        {
            fillDefinitionUrls(getOttVideoInfo(), languageCode);
        }
    }

    /**
     * 填入URL链接的HolderBack
     *
     * @param videoInfo
     */
    public void fillDefinitionUrls(final OttVideoInfo videoInfo, final String language) {
        // The language is pushed to the view only when it is not the default one.
        boolean isDefaultLanguage = isDefaultLanguage(language);

        if (mVideoView != null && !TextUtils.isEmpty(language) && !isDefaultLanguage) {
            mVideoView.setLanguage(language);
        }

        if (mDefinitionUrls != null && videoInfo != null) {
            // A non-null language list is kept for a non-default language. Otherwise the full list
            // is used, and an empty result also falls back to the full list.
            List<Definition> definitionList = videoInfo.getDefinitions(language);
            if (definitionList != null && !isDefaultLanguage) {
                definitionList = videoInfo.getDefinitions(language);
            } else {
                definitionList = videoInfo.getDefinitions();
            }

            if (DebugConfig.isDebug()) {
                Log.d("VideoHolderFrame", "fillDefinitionUrl size=" + definitionList.size() + " langCode=" + language
                        + ",isDefaultLanguage=" + isDefaultLanguage);
            }

            if (definitionList == null || definitionList.size() <= 0) {
                definitionList = videoInfo.getDefinitions();
                if (DebugConfig.isDebug()) {
                    Log.d("VideoHolderFrame", "fillDefinitionUrl size=" + definitionList.size() + " by current, "
                            + "videoUrl length:");
                }
            }

            // Example: with a cloud maximum of 4 and definitions 1, 2, 5, 3, slots 1 and 2 are
            // written, 5 ends the fill, and 3 is never written. A definition within the maximum
            // but 10 or more is skipped without stopping.
            for (int i = 0; i < definitionList.size(); i++) {
                int nDef = definitionList.get(i).definition;

                if (nDef < 0 || nDef > CloudConfigProxy.getInstance().getMaxSupportDef()) {
                    Log.w("VideoHolderFrame", "fillDefinitionUrl return not support:" + nDef);
                    return;
                }

                if (nDef >= mDefinitionUrls.length) {
                    Log.w("VideoHolderFrame", "fillDefinitionUrl def not support:" + nDef);
                    continue;
                }

                mDefinitionUrls[nDef] = definitionList.get(i).getUrl();

                if (DebugConfig.isDebug()) {
                    Log.d("VideoHolderFrame", "fillDefinitionUrl def=" + nDef + " url=" + definitionList.get(i).getUrl());
                }
            }
        }
    }

    /**
     * An empty language, or one equal to the code of the first DefinitionHolder item, counts as
     * the default.
     */
    public boolean isDefaultLanguage(final String language) {
        DefinitionHolder holder = DefinitionHolder.ITEMS[0];
        return TextUtils.isEmpty(language) || (holder != null && language.equals(holder.code));
    }

    /**
     * Any non-empty config value closes the animation, even the text "false". Read failures leave
     * it open.
     */
    public boolean isBgAnimClosed() {
        boolean isAnimClose = false;

        try {
            String bgAnimController = ConfigProxy.getProxy().getValue("close_video_hodler_bg_anim", "");
            if (!TextUtils.isEmpty(bgAnimController)) {
                isAnimClose = true;
            } else {
                isAnimClose = false;
            }
        } catch (Exception e) {
        }

        return isAnimClose;
    }

    /**
     * Example: config "0.5" gives 0.5. An empty or unparseable value throws NumberFormatException
     * and keeps 1.0, and zero or negative values also keep 1.0.
     */
    public float getImageScale() {
        float ff = 1.0f;
        try {
            String scale = ConfigProxy.getProxy().getValue("video_hodler_bg_size", "");
            float ret = Float.valueOf(scale).floatValue();
            Log.d("VideoHolderFrame", "setImageScaleSize=" + ret);
            if (ret > 0) {
                ff = ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ff;
    }

    /**
     * Adds fixed entries plus the activity's UT data when the activity implements ISpm. Only
     * cmdtype 12003 adds the drag time and drag detail from mProgress.
     */
    public void fillUtProperties(int cmdtype, HashMap<String, String> properties) {
        if (properties != null) {
            properties.put("pt", "0");

            Activity activity = getActivity();
            if (activity != null && activity instanceof ISpm) {
                TBSInfo.getUTFromMap(properties, ((ISpm) activity).getTBSInfo());
            }
            properties.put("has_youku", "true");

            if (cmdtype == 12003) {
                if (mProgress != null) {
                    properties.put("draft_time_len", String.valueOf(mProgress.getDragTime()));
                    properties.put("drag_detail", mProgress.getDragDetail());
                }
            }
        }
    }

    /**
     * Delegates to RatioHelper. applyVideoInfo and preloadNextVideo both send this value as
     * "definition".
     */
    public int getDefinition() {
        return RatioHelper.getDefinition();
    }

    /**
     * Get ad delay time.
     */
    public int getAdDelayTime() {
        // Always 0 here. applyVideoInfo sends it as "adDelayTime".
        return 0;
    }

    public boolean isPreloadAllowed() {
        // Always false here. That disables the mask scheduling in onStateChange, adds
        // preload_ahead_time to preload info, and sets default_preload to true.
        return false;
    }

    /**
     * All three conditions must hold: system player, video_type 1 and enable_preload, which is
     * true by default.
     */
    public boolean needPreload(PlaybackInfo playPlackInfo) {
        return isSystemPlayerType() && playPlackInfo != null && playPlackInfo.getVideoType() == 1
                && ConfigProxy.getProxy().getBoolValue("enable_preload", true);
    }

    public void preloadNextVideo(PlaybackInfo playPlackInfo) {
        if (DebugConfig.isDebug()) {
            Log.d("VideoHolderFrame", "preloadNextYoukuVideo() called with: playPlackInfo = [" + playPlackInfo + "]");
        }

        if (playPlackInfo == null) {
            return;
        }

        if (mVideoView == null) {
            if (DebugConfig.isDebug()) {
                Log.i("VideoHolderFrame", "preloadNextYoukuVideo mVideoView==null, return.");
            }
            return;
        }

        if (mVideoList == null) {
            if (DebugConfig.isDebug()) {
                Log.i("VideoHolderFrame", "preloadNextYoukuVideo mVideoView==null, return.");
            }
            return;
        }

        // Preloads the entry after the current one. Example: with 5 videos and current index 4,
        // the next index 5 is not below 5, so nothing is preloaded.
        int select = getCurrentVideoIndex();

        if (select < 0) {
            if (DebugConfig.isDebug()) {
                Log.i("VideoHolderFrame", "preloadNextYoukuVideo getSelectSize<0, return. select=" + select);
            }
            return;
        }

        int index = select + 1;

        if (index >= mVideoList.getVideoListSize()) {
            if (DebugConfig.isDebug()) {
                Log.i("VideoHolderFrame", "preloadNextYoukuVideo getSelectSize invalid, return. select=" + select);
            }
            return;
        }

        try {
            PlaybackInfo nextPlaybackInfo = new PlaybackInfo();
            EVideo video = mVideoList.getList().get(index);
            if (video == null) {
                if (DebugConfig.isDebug()) {
                    Log.d("VideoHolderFrame", "preloadNextYoukuVideo getSelectSize<0, return. Next sequence info is " +
                            "null.");
                }
                return;
            }

            // The next entry is always sent as type 1 by videoId, with a VPM log call made before
            // the rest of the info is built.
            nextPlaybackInfo.putString("filed_id", video.videoId);
            nextPlaybackInfo.putInt("video_type", 1);
            nextPlaybackInfo.putString("program_id", video.programId);
            Map param = new HashMap<>();
            param.put("videoId", video.videoId);
            param.put("videoName", video.fileIndex);
            VpmLogProxy.getInstance().commonApi(7, param);

            if (getVideoList() != null && getVideoList().extraObj != null && getVideoList().extraObj instanceof
                    ProgramRBO) {
                // Ad parameters are built from the ProgramRBO with the current index and videoId.
                Bundle bundle = JujiUtil.buildPlaybackArguments((ProgramRBO) getVideoList().extraObj, select,
                        getCurrentVideoId());
                nextPlaybackInfo.putBunlde("ad_video_params", bundle);
            }
            nextPlaybackInfo.putInt("position", 0);

            if (DebugConfig.isDebug()) {
                Log.d("VideoHolderFrame", "preloadNextYoukuVideo index=" + index + " videoType=" + video.playType);
            }

            // Skip-head is requested only for EPISODE entries while RatioHelper has skip-head
            // enabled.
            if (RatioHelper.isSkipHead() && video.playType == VideoTypeEnum.EPISODE.ValueOf()) {
                nextPlaybackInfo.putBoolean("pre_load_skip_head", true);
                if (DebugConfig.isDebug()) {
                    Log.d("VideoHolderFrame", "preloadNextYoukuVideo skipHead=true");
                }
            } else {
                nextPlaybackInfo.putBoolean("pre_load_skip_head", false);
                if (DebugConfig.isDebug()) {
                    Log.d("VideoHolderFrame", "preloadNextYoukuVideo skipHead=false");
                }
            }

            if (!TextUtils.isEmpty(mLanguageCode)) {
                nextPlaybackInfo.putString("language", this.mLanguageCode);
            }

            nextPlaybackInfo.putBoolean("pre_load_video", true);
            nextPlaybackInfo.putBoolean("default_preload", !isPreloadAllowed());
            nextPlaybackInfo.putInt("definition", getDefinition());
            // Tokens and client fields are copied from the current playback info.
            nextPlaybackInfo.putString("ptoken", playPlackInfo.getPToken());
            nextPlaybackInfo.putString("stoken", playPlackInfo.getSToken());
            nextPlaybackInfo.putString("atoken", playPlackInfo.getAToken());
            nextPlaybackInfo.putString("client_id", playPlackInfo.getClientId());
            nextPlaybackInfo.putString("yktk", playPlackInfo.getYktk());
            if (!isPreloadAllowed())
                nextPlaybackInfo.putString("preload_ahead_time", ConfigProxy.getProxy().getValue("preload_ahead_time",
                        "30000"));
            nextPlaybackInfo.putString("preload_ahead_ad_time", ConfigProxy.getProxy().getValue("preload_ahead_ad_time",
                    "5000"));
            nextPlaybackInfo.putInt("ups_retry_count", ConfigProxy.getProxy().getIntValue("yingshi_ups_retry_count", 0));
            // The UPS timeout is clamped to at least 10000: a config value of 5000 becomes 10000,
            // and 15000 stays 15000.
            int upsTimeout = ConfigProxy.getProxy().getIntValue("yingshi_ups_timeout", 10000);
            if (upsTimeout < 10000) {
                upsTimeout = 10000;
            }
            nextPlaybackInfo.putInt("ups_timeout", upsTimeout);
            nextPlaybackInfo.putInt("buffer_timeout", ConfigProxy.getProxy().getIntValue("yingshi_bufferstart_timeout",
                    45 * 1000));
            nextPlaybackInfo.putInt("sys_buffer_timeout", ConfigProxy.getProxy().getIntValue
                    ("yingshi_sysplayer_bufferstart_timeout", 60 * 1000));
            nextPlaybackInfo.putInt("ad_merge_method", ConfigProxy.getProxy().getIntValue
                    ("yingshi_system_player_ad_url_merge_method", 0));
            nextPlaybackInfo.putInt("ad_preload_method", ConfigProxy.getProxy().getIntValue("ad_preload_method", 1));
            if (isHomeOrTabPage(getPageName())) {
                nextPlaybackInfo.putInt("needbf", 0);
            }

            mVideoView.setPreLoadVideoInfo(nextPlaybackInfo);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                Log.w("VideoHolderFrame", "preloadNextYoukuVideo exception=", e);
            }
        }
    }

    /**
     * Each mask is touched only when not already GONE, either animated out or hidden at once.
     */
    public void hideMask(final boolean hasAnim) {
        Log.d("VideoHolderFrame", "hideMask=" + hasAnim);

        if (mTopMask != null && mTopMask.getVisibility() != View.GONE) {
            if (hasAnim) {
                AnimDetailUtils.hideFrontAnim(mTopMask);
            } else {
                mTopMask.setVisibility(View.GONE);
            }
        }

        if (mBottomMask != null && mBottomMask.getVisibility() != View.GONE) {
            if (hasAnim) {
                AnimDetailUtils.hideTopFrontAnim(mBottomMask);
            } else {
                mBottomMask.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each mask is touched only when not already VISIBLE, either animated in or shown at once.
     */
    public void showMask(final boolean hasAnim) {
        Log.d("VideoHolderFrame", "showMask=" + hasAnim);

        if (mTopMask != null && mTopMask.getVisibility() != View.VISIBLE) {
            if (hasAnim) {
                AnimDetailUtils.showFrontAnim(mTopMask);
            } else {
                mTopMask.setVisibility(View.VISIBLE);
            }
        }

        if (mBottomMask != null && mBottomMask.getVisibility() != View.VISIBLE) {
            if (hasAnim) {
                AnimDetailUtils.showTopFrontAnim(mBottomMask);
            } else {
                mBottomMask.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scheduled and cancelled by onStateChange through the weak handler.
     */
    public Runnable hideMaskRunnable = new HideMaskTask(this);

    /**
     * Needs mBgImageView from the layout. It hides the image once per show, instantly as INVISIBLE
     * when the animation is closed by config, and as a fade otherwise.
     */
    public void hideBgImage() {
        if (mBgImageShown) {
            mBgImageShown = false;
            if (isBgAnimClosed()) {
                mBgImageView.setVisibility(View.INVISIBLE);
            } else {
                AnimUtils.fadeOut(mBgImageView, fadeDuration);
            }
        }
    }

    public void loadImage(final String url) {
        try {
            if (DebugConfig.DEBUG) {
                Log.d("VideoHolderFrame", "loadImage:url=" + url);
            }

            // A config switch or an empty URL stops the load before any ticket is touched.
            if (isBgImageClosed()) {
                Log.d("VideoHolderFrame", "loadImage set return=");
                return;
            }

            if (TextUtils.isEmpty(url)) {
                Log.e("VideoHolderFrame", "onLoadImageFailed null url");
                return;
            }

            int width = 0;
            int height = 0;

            // A size limit is computed only when the device is not isAdvancedType. Example: if
            // adjustBitmap yields 1920x1080 and the scale is 0.5, the limit is 960x540. Otherwise
            // width and height stay 0 and no limit is applied.
            if (!DModeProxy.getProxy().isAdvancedType()) {
                Point point = new Point(
                        ScreenResolutionProxy.getProxy().getScreenWidth(),
                        ScreenResolutionProxy.getProxy().getScreenHeight()
                );
                point = PerformaceStrategyHelper.adjustBitmap(point);
                width = (int) (point.x * getImageScale());
                height = (int) (point.y * getImageScale());

                if (UIKitConfig.isDebugMode()) {
                    Log.d("VideoHolderFrame", "load image: pt = " + point
                            + ", reduction ratio = " + UIKitConfig.UI_HIGH_REDUCTION_RATIO + ", width = " + width
                            + ", height = " + height + ",serverSize =" + getImageScale());
                }
            }

            // The previous load is cancelled before a new one starts, and the new ticket replaces
            // it.
            if (mImageTicket != null) {
                mImageTicket.cancel();
            }

            Loader loader = ImageLoader.create(mRaptorContext.getContext()).load(url);

            if (width > 0 && height > 0) {
                loader.limitSize(width, height);
            }

            mImageTicket = loader
                    .into(new ImageLoadCallback(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference directly without the base update. The list is reset around its
     * current index and then handed to the float manager.
     */
    public void refreshVideoList(VideoList videoList) {
        if (UIKitConfig.isDebugMode()) {
            Log.d("VideoHolderFrame", "updateSingleVideoList, videoList: " + videoList);
        }

        mVideoList = videoList;

        if (mVideoList != null) {
            mVideoList.resetVideoList(mVideoList.getCurrentIndex());
        }

        if (this.mFloatViewManager != null) {
            this.mFloatViewManager.updateVideoList(videoList);
        }
    }

    public void setCompletionListener(CompletionListener listener) {
        this.mOnCompletionListener = listener;
    }

    public void setStateListener(final VideoStateListener stateListener) {
        this.mVideoStateListener = stateListener;
    }

    public void setPlaySpeed(float speed) {
        if (mVideoView != null) {
            mVideoView.setPlaySpeed(speed);
        }
    }

    public void setLastOffset(int lastOffset) {
        this.mLastOffset = lastOffset;
    }

    public void setLastSlot(int lastSlot) {
        this.mCurrSelection = lastSlot;
    }

    public int getLastOffset() {
        return mLastOffset;
    }

    public int getLastSlot() {
        return mCurrSelection;
    }

    /**
     * Takes effect on the next applyVideoInfo.
     */
    public void setTryLookEnabled(boolean enabled) {
        this.mTryLook = enabled;
    }

    /**
     * Creates the manager if needed. The new view immediately receives the current video view,
     * list and center view, if they exist, instead of waiting for the next update.
     */
    public void addFloatView(VideoFloatType type, final VideoFloatView juji) {
        if (this.mFloatViewManager == null) {
            this.mFloatViewManager = new FloatViewManager();
        }
        this.mFloatViewManager.addFloatView(type, juji);

        if (juji != null) {
            if (this.mVideoView != null) {
                juji.updateVideoView(mVideoView);
            }

            if (this.mVideoList != null) {
                juji.updateVideoList(mVideoList);
            }

            if (this.mMediaCenterView != null) {
                juji.updateMediaCenterView(mMediaCenterView);
            }
        }
    }

    public interface CompletionListener {
        void onCompletion(Object mediaPlayer);
    }

    /**
     * Called from notifyStateChanged after the float manager has been told.
     */
    public interface VideoStateListener {
        void onVideoStateChanged(final int state);
    }

    public Activity getActivity() {
        return mBaseActivity;
    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required by Android. Start
     * failures are printed and not rethrown.
     */
    public void startActivityByUrl(int action, String url, int arg1, int arg2) {
        Intent intent = createIntent(url);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                Raptor.getAppCxt().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Intent createIntent(String url) {
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) {
            intent = new Intent();
            // plain mp4 links open in a video player, others go through the activity url mapping
            if (url.endsWith(".mp4") && url.startsWith("http")) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
            } else {
                String activityUrl = DModeProxy.getProxy().getNewactivityUrl(url);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activityUrl));
            }
            if (DebugConfig.isDebug()) {
                Log.i("VideoHolderFrame", "intent url = " + intent.toString());
            }
        }
        return intent;
    }

    /**
     * Any non-empty config value closes the background image, checked by loadImage before loading.
     */
    public boolean isBgImageClosed() {
        boolean isImageClose = false;

        try {
            String bgImageController = ConfigProxy.getProxy().getValue("close_video_hodler_bg_image", "");
            if (!TextUtils.isEmpty(bgImageController)) {
                isImageClose = true;
            } else {
                isImageClose = false;
            }
        } catch (Exception e) {
        }

        return isImageClose;
    }

    public void onPositionChanged(int position, int duration) {
    }

    /**
     * Called by applyVideoInfo just before the PlaybackInfo reaches the view. It does nothing in
     * this class.
     */
    public void onPrepareInfo(EVideo video, PlaybackInfo info) {
    }

    public void onVideoInfoReady(OttVideoInfo info) {
    }

    public void onAdStateChanged(int state) {
    }

    public void onAdAction(int action) {
    }

    /**
     * Always reports the click as not handled.
     */
    @Override
    public boolean handleClickEvent() {
        return false;
    }

    @Override
    public void switchToNextVideo() {
        throw null;
    }

    public boolean isNeedAd() {
        throw null;
    }
}
