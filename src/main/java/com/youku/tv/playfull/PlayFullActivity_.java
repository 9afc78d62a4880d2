/*
 * Runs a full-screen player page for downloaded or online Blu-ray titles that are handed over as a
 * JSON playlist in the launch intent. onCreate builds the FullVideoHolder first, then
 * handleLaunchIntent parses the playlist into EVideo entries and passes them to the holder through
 * onVideoListLoaded, and local titles go through a background play check. Callback objects from
 * app.playfull.callback reach back into the page through the static accessors at the end, which
 * read or change the same public fields. The pause and resume pair stops playback, saves progress
 * off the main thread and restores the position later. When playback info changes, showFormatBadge
 * compares the current HDR, audio and language values with the previous ones to show a fade-out
 * logo or a badge.
 */
package com.youku.tv.playfull;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.android.mws.provider.ut.SpmNode;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.tv.biz.config.PlayerConfig;
import com.youku.tv.common.Config;
import com.youku.tv.common.activity.ContainerActivity;
import com.youku.tv.common.video.VideoFloatType;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.playfull.video.FullMediaController;
import com.youku.tv.resource.widget.YKToast;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.youku.uikit.item.impl.video.interfaces.OnVideoSeekListener;
import com.youku.uikit.reporter.ReportParam;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.entity.Audiolang;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.proxy.MediaPreloadProxy;
import com.yunos.tv.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.CacheManager;
import app.cache.task.EmptyTaskListener;
import app.cache.activity.disk.DiskManager;
import app.cache.activity.disk.StorageMountListener;
import app.tv.module.common.event.AccountEvent;
import app.playfull.callback.AccountStateListener;
import app.playfull.callback.CacheProgressListener;
import app.playfull.callback.CompletionListener;
import app.playfull.callback.ControlClickListener;
import app.playfull.callback.DownloadStatusUpdater;
import app.playfull.callback.ErrorMessageTask;
import app.playfull.callback.FinishRunnable;
import app.playfull.callback.FirstFrameListener;
import app.playfull.callback.HideAnimationListener;
import app.playfull.callback.LoginStateRunnable;
import app.playfull.callback.MediaControllerListener;
import app.playfull.callback.PlayCancelListener;
import app.playfull.callback.PlayFullTask;
import app.playfull.callback.PlayLogBroadcastRunnable;
import app.playfull.callback.PlayStateListener;
import app.playfull.callback.PlayerControlConnection;
import app.playfull.callback.SeekBarListener;
import app.playfull.callback.StartAnimationRunnable;
import app.playfull.callback.TrialEndListener;
import app.playfull.callback.UpsPlayCheckRunnable;
import app.playfull.callback.VideoStatusBroadcastRunnable;
import app.playfull.callback.VipChargeClickListener;
import app.playfull.dialog.VipDialog;
import app.fullscreen.FullVideoHolder;
import app.menu.panel.MenuDialog;
import app.menu.panel.VideoMenuFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayFullActivity_ extends ContainerActivity implements StorageMountListener, OnVideoSeekListener {

    private static final String TAG = "PlayFullActivity";

    public static String bluRayPackage = "com.youku.tv.video.play.bluray";

    /**
     * Cleared by the first onPause, so onResume skips restorePlayback on the very first resume,
     * when onCreate has already started playback.
     */
    public boolean isFirstResume = true;
    /**
     * Latches to true on the first scheduleMenuTip call, so the delayed PlayFullTask is posted at
     * most once for each page instance.
     */
    public boolean menuTipShown = false;
    /**
     * While true, handleKeyEvent takes MENU, DPAD_UP and DPAD_DOWN to open the video menu instead
     * of passing them to the holder.
     */
    public boolean isShowMenu = true;
    /**
     * Set by handleLaunchIntent when the selected entry has no localPlayUrl; it blocks the play
     * check and the storage-removal handling, and it expands the menu.
     */
    public boolean isOnlinePlay;

    public MenuDialog videoMenu;

    public FullVideoHolder videoHolder;
    public FullMediaController mediaController;
    public VideoMenuFactory menuDataProvider;
    /**
     * Holds the isTrial flag of the last playlist entry parsed; a trial skips the play check and
     * marks the holder as needing VIP.
     */
    public boolean isTrial = false;

    public String videoName;

    /**
     * Id of the selected entry, taken from the playlist and refreshed from the active video by
     * resolveVideoId; it is used for the play check and for reporting.
     */
    public String videoId;
    public boolean isNewIntent = false;
    /**
     * Written only by the setVideoReady accessor.
     */
    public boolean isVideoReady = false;
    /**
     * Previous HDR type, audio stream type and audio language seen by showFormatBadge; a badge
     * appears only when a new value differs from these.
     */
    public String lastHdrType = null;
    public String lastAudioType = null;
    public String lastAudioLang = null;
    public ImageView logoView = null;
    /**
     * Filled by initLogoView and used by showFormatLogo to centre the logo position on the video
     * surface.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Registered with CacheManager in initVideoHolder and unregistered in onDestroy.
     */
    public EmptyTaskListener playbackObserver = new CacheProgressListener(this);

    /**
     * Registered in onCreate and removed in onDestroy, so login changes reach the page only while
     * it exists.
     */
    public Account.OnAccountStateChangedListener accountListener = new AccountStateListener(this);

    /** The page is the player of the bluray control service while it lives. */
    public PlayerControlConnection controlConnection = new PlayerControlConnection(this);

    /**
     * When true, restorePlayback resumes a preview at savedPosition instead of the holder's last
     * position; the flag is set through setUseSavedPosition.
     */
    public boolean useSavedPosition;
    public int savedPosition;
    /**
     * A percentage of the duration applied by triggerPlayingState once playback starts; 0 means no
     * seek is waiting.
     */
    public float pendingSeekPercent = 0f;
    /**
     * Language code applied by triggerPlayingState once playback starts; null means nothing is
     * waiting.
     */
    public String pendingLang = null;
    /**
     * Download percentage of the selected entry; it becomes 100 when the entry's status is 1.
     */
    public float downloadProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder is created before the intent is parsed because handleLaunchIntent hands the
        // parsed list straight to videoHolder through onVideoListLoaded.
        super.onCreate(savedInstanceState);

        if (mBackgroundManager != null) {
            Log.d(TAG, "onCreate setBack = ");
            mBackgroundManager.setBackgroundShown(false);
        }
        PlayerConfig.setVideoFullScreen(true);
        setNeedShowMenu(false);
        showOrHideLogos(false);
        AccountProxy.getProxy().registerLoginChangedListener(accountListener);

        initVideoHolder();
        handleLaunchIntent(getIntent());
        onTabPageLayoutDone(null);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the page is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DiskManager.getInstance().addListener(this);
        // The explicit package limits the bind to a service inside this app; BIND_AUTO_CREATE
        // starts it if it is not running.
        bindService(new Intent(PlayerControlConnection.LOCAL_BIND_ACTION).setPackage(getPackageName()),
                controlConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Release undoes each registration made in onCreate and initVideoHolder: cache observer,
        // login listener, player, menu, disk listener and the bound control service.
        super.onDestroy();
        CacheManager.getInstance().unregisterObserver(playbackObserver);
        AccountProxy.getProxy().unregisterLoginChangedListener(accountListener);
        if (videoHolder != null) {
            videoHolder.releasePlay();
            videoHolder.destroy();
        }
        if (videoMenu != null) {
            videoMenu.destroy();
        }

        // Done after the holder is released; the delayed runnables posted from this page (finish,
        // menu tip, login state, logo animation) each hold a reference to it.
        removeCallbacksAndMessages(null);
        DiskManager.getInstance().removeListener(this);
        controlConnection.release();
        unbindService(controlConnection);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent: ");
        // Set only when the intent carries a playlist, so the next restorePlayback seeks to the
        // active video's parsed time. Only an intent with a data URI and a non-empty playJson
        // replaces the playlist.
        if (intent != null && intent.getData() != null) {
            String jsonData = intent.getStringExtra("playJson");
            if (!TextUtils.isEmpty(jsonData) && videoHolder != null) {
                isNewIntent = true;
                videoHolder.stopPlay();
                handleLaunchIntent(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Full-screen mode and the menu are handed back to the rest of the app while the page is
        // hidden; restorePlayback sets them again from the holder.
        PlayerConfig.setVideoFullScreen(false);
        setNeedShowMenu(true);
        isFirstResume = false;
        MediaPreloadProxy.getInstance().clear(mRequestId);
        if (videoHolder != null) {
            // After the ad has finished, no ad is requested again when playback resumes.
            if (videoHolder.isAdComplete()) {
                videoHolder.setNeedAd(false);
            }
            videoHolder.stopPlay();
            videoHolder.setAdFlag(false);
        }
        // The position is saved after stopPlay, on a pool thread, through
        // PlayLogBroadcastRunnable.
        saveProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // An open video menu is closed once the page is no longer visible.
        if (videoMenu != null && videoMenu.isShowing()) {
            LogProviderAsmProxy.w(TAG, "onStop dismiss");
            videoMenu.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume=" + ",isFirstResume=" + isFirstResume);
        if (!isFirstResume) {
            restorePlayback();
        }
    }

    /**
     * Resumes the holder after the page returns; the first matching branch decides where playback
     * resumes. For a new playlist it seeks to the active video's currTime, or plays from the start
     * if there is none. For a logged-in user whose duration equals the preview length in
     * milliseconds (a 360 s preview gives 360000), it seeks to savedPosition or lastPos. If the
     * position is within 3000 of the end (duration 7200000 with lastPos 7198500 gives a gap of
     * 1500), it restarts from the beginning; otherwise it seeks to lastPos.
     */
    public final void restorePlayback() {
        if (videoHolder != null) {
            videoHolder.setAdFlag(true);
            int lastPos = videoHolder.getRealPlayPosition();
            int duration = videoHolder.getRealDuration();
            // A negative position from the holder is treated as the start.
            if (lastPos < 0) {
                lastPos = 0;
            }
            Log.d(TAG, "duration=" + duration + ",lastPos=" + lastPos + ",isNewIntent=" + isNewIntent);
            OttVideoInfo ottVideoInfo = videoHolder.getVideoView().getVideoInfo();
            int offSet = 0;
            if (ottVideoInfo != null && ottVideoInfo.isPreview()) {
                offSet = ottVideoInfo.getPreviewTime();
            }
            boolean isLogin = AccountProxy.getProxy().isLogin();
            if (isNewIntent) {
                // The flag is consumed here, so only the first resume after a new intent takes
                // this branch.
                isNewIntent = false;
                EVideo currentVideo = videoHolder.getActiveVideo();
                if (currentVideo != null) {
                    videoHolder.seekTo(currentVideo.currTime);
                } else {
                    videoHolder.playFromStart();
                }
            } else if (duration == offSet * 1000 && isLogin) {
                if (useSavedPosition) {
                    videoHolder.seekTo(savedPosition);
                } else {
                    videoHolder.seekTo(lastPos);
                }
            } else if (duration > 0 && isNearEnd(duration, lastPos)) {
                videoHolder.playFromStart();
            } else {
                videoHolder.seekTo(lastPos);
            }

            // Full-screen and menu state follow the holder again, undoing what onPause set.
            boolean isFullScreen = videoHolder.isFullScreen();
            PlayerConfig.setVideoFullScreen(isFullScreen);
            setNeedShowMenu(!isFullScreen);
            checkDownloadedPlay();
        }
    }

    /** A downloaded film goes through the play check again, as at the page's start. */
    public final void checkDownloadedPlay() {
        // Online titles and trials are never checked here; they are played as they are.
        if (!isOnlinePlay && !isTrial) {
            loadVideoDetail(videoId);
        }
    }

    /**
     * True only when both values are positive and lastPos lies in [duration - 3000, duration]; a
     * position past the duration gives a negative gap and returns false.
     */
    public final boolean isNearEnd(int duration, int lastPos) {
        if (duration > 0 && lastPos > 0) {
            int diff = duration - lastPos;
            if (diff >= 0 && diff < 3000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from onPause, after each seek, and every 60 s from handleMessage; the work runs on
     * the shared thread pool, not the UI thread.
     */
    public final void saveProgress() {
        ThreadProviderProxy.getProxy().execute(new PlayLogBroadcastRunnable(this));
    }

    @Override
    public void onSeekComplete() {
        saveProgress();
    }

    @Override
    public void onStorageMount(int event, String path) {
        Log.d(TAG, "onStorageMount mountStatus=" + event + " path=" + path);
        // Only event value 2, during local playback, for a path under the video's save path, stops
        // playback, shows a toast and closes the page 1.5 s later.
        if (!isOnlinePlay && event == 2) {
            if (videoHolder != null && videoHolder.savePathContains(path)) {
                videoHolder.releasePlay();
                showToast("USB设备已弹出，请接入后重试");
                postDelayed(new FinishRunnable(this), 1500);
            }
        }
    }

    @Override
    public boolean setPageForm(TabPageForm pageForm) {
        boolean isChanged = super.setPageForm(pageForm);
        if (mTabPageForm != null) {
            // The bottom tip of the tab page form is always turned off for this page.
            mTabPageForm.setEnableBottomTip(false);
        }
        return isChanged;
    }

    // 视频列表加载完成回调
    public final void onVideoListLoaded(VideoList videoList) {
        if (videoList != null) {
            if (UIKitConfig.isDebugMode()) {
                Log.d(TAG, "DetailDataResult updateVideoList=");
            }
            // isTrial at this point comes from the last playlist entry parsed, so it applies to
            // the whole list.
            videoHolder.setRequireVip(isTrial);
            videoHolder.setVideoList(videoList);
            videoHolder.setSelected(true);
        }
        // Runs even when the list is null, so the menu tip still appears after an empty or failed
        // intent.
        scheduleMenuTip();
    }

    // 延迟初始化视频菜单浮层
    public final void scheduleMenuTip() {
        Log.d(TAG, "initVideoMenuFloat=" + menuTipShown);
        if (!menuTipShown) {
            menuTipShown = true;
            // PlayFullTask runs 1 s later on the page's own posting mechanism.
            postDelayed(new PlayFullTask(this), 1000);
        }
    }

    // 显示确认弹窗
    public final void showConfirmDialog() {
        // The dialog offers a VIP purchase and a retry; cancelling it is handled by
        // PlayCancelListener.
        VipDialog.Builder builder = new VipDialog.Builder(this);
        VipChargeClickListener dialogListener = new VipChargeClickListener(this);
        builder.setVipListener(dialogListener);
        builder.setRetryListener(new ControlClickListener(this));
        Dialog vipDialogPay = builder.build();
        PlayCancelListener cancelListener = new PlayCancelListener(this);
        vipDialogPay.setOnCancelListener(cancelListener);
        vipDialogPay.show();
    }

    // 更新SPM参数
    public final void updateSpm() {
        try {
            // Sets this page's SPM as the "self" value of the incoming TBSInfo, making a new node
            // when none exists; any exception is printed and ignored.
            TBSInfo tbsInfo = getTBSInfo();
            if (tbsInfo != null) {
                SpmNode spmNode = tbsInfo.getSpm();
                if (spmNode != null) {
                    if (Config.ENABLE_DEBUG_MODE)
                        Log.d(TAG, "spmNode=" + spmNode.getSpmSelf());
                    spmNode.setSpmSelf(getSpm());
                } else {
                    spmNode = new SpmNode("0.0.0.0", getSpm());
                }
                tbsInfo.setSpm(spmNode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化媒体控制器
    public final void initMediaController() {
        // Listeners are set before the controller is added to the holder; the same controller
        // fills both the left and the right float slots.
        mediaController = new FullMediaController(this, mRaptorContext);
        mediaController.setOnChangedListener(new MediaControllerListener(this));
        if (isShowMenu) {
            mediaController.showMenuTip(true);
        }
        mediaController.setOnMediaSeekBarChangeListener(new SeekBarListener(this));
        mediaController.setOnTryEndOpenCashierListener(new TrialEndListener(this));
        videoHolder.addFloatView(VideoFloatType.FLOAT_TYPE_LEFT, mediaController);
        videoHolder.addFloatView(VideoFloatType.FLOAT_TYPE_RIGHT, mediaController);

        // The controller is bound to the current video view and a snapshot refresh is asked for at
        // once, so it does not wait for the next update.
        mediaController.updateVideoView(videoHolder.getVideoView());
        videoHolder.refreshSnapshotNow();
    }

    // 初始化视频播放对象
    public final void initVideoHolder() {
        // The holder and its views are built only once; the listeners below are set again on each
        // call.
        if (videoHolder == null) {
            Log.d(TAG, "initVideoHolder null");
            videoHolder = new FullVideoHolder(mRaptorContext);

            addVideoView();
            initLogoView();
            videoHolder.updateErrorButtonFocus(false);
            videoHolder.setOnVideoSeekListener(this);
        } else {
            Log.d(TAG, "initVideoHolder has");
        }
        videoHolder.getVideoView().setOnFirstFrameListener(new FirstFrameListener(this));
        videoHolder.setStateListener(new PlayStateListener(this));
        videoHolder.setCompletionListener(new CompletionListener(this));
        // The cache observer is registered here, and onDestroy unregisters it.
        CacheManager.getInstance().registerObserver(playbackObserver);
    }

    // 显示视频菜单弹层
    public final void showVideoMenu() {
        // Nothing happens until there is an active video with a parsed JSON extra, because the
        // menu items are built from that extra.
        if (videoHolder != null && videoHolder.getActiveVideo() != null) {
            EVideo currentVideo = videoHolder.getActiveVideo();
            if (currentVideo.extra != null) {
                // The menu factory and dialog are created on first use and reused; later calls
                // only refresh report params, list and menus.
                if (videoMenu == null) {
                    menuDataProvider = new VideoMenuFactory(mRaptorContext);
                    videoMenu = new MenuDialog(mRaptorContext, menuDataProvider);
                    menuDataProvider.registerListeners(videoMenu, videoHolder.getVideoView());
                }
                // Online playback opens the menu expanded.
                videoMenu.setMenuExpanded(isOnlinePlay);
                ConcurrentHashMap<String, String> reportParams = new ConcurrentHashMap<>();
                MapUtils.putValue(reportParams, "video_name", currentVideo.videoName);
                MapUtils.putValue(reportParams, "video_id", resolveVideoId());
                MapUtils.putValue(reportParams, "show_id", mRequestId);
                videoMenu.setReportParams(reportParams);
                videoMenu.updateVideoList(videoHolder.getVideoList());
                List<VideoMenuItem> menuItems = menuDataProvider.buildMenuItems(videoHolder.getActiveVideo().extra, videoHolder.getVideoView());
                // The tabs are built from the items just created, so the items must be built
                // first.
                videoMenu.updateMenus(menuItems, menuDataProvider.buildTabs(menuItems, videoHolder.getVideoView(), resolveVideoId()));
                videoMenu.show();
            }
        }
    }

    /**
     * Reads videoId from the active video's JSON extra and stores it in the field, so
     * getPageProperties and the play check see the latest episode; with no holder it returns the
     * stored value.
     */
    public final String resolveVideoId() {
        if (videoHolder != null) {
            videoId = videoHolder.getActiveVideo().extra.optString("videoId");
            Log.d(TAG, "video change, id =" + videoId);
        }
        return videoId;
    }

    @Override
    public String getPageName() {
        return "4KBlueray_fullscreen";
    }

    @Override
    public String getSpm() {
        return "a2o4r.b9885919";
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        ConcurrentHashMap<String, String> properties = super.getPageProperties();
        MapUtils.putValue(properties, "show_id", mRequestId);
        MapUtils.putValue(properties, "video_id", videoId);
        MapUtils.putValue(properties, "video_name", videoName);

        if (mFirstPageNode != null && mFirstPageNode.report != null) {
            MapUtils.putMap(properties, mFirstPageNode.report.getMap());
        }
        return properties;
    }

    @Override
    public ReportParam getReportParam() {
        // Built once per page; the current video id is added to its extra properties again on
        // every call, and any error there is printed and ignored.
        if (mReportParam == null) {
            mReportParam = new ReportParam(getPageName(), "play_full_other", "click_play_full_other",
                    "play_full_other", "exp_play_full_other");
        }
        try {
            if (mReportParam != null && mReportParam.extraProperties != null && videoHolder != null) {
                MapUtils.putValue(mReportParam.extraProperties, "video_id", videoHolder.getCurrentVideoId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mReportParam;
    }

    @Override
    public String[] getGlobalSubscribeEventTypes() {
        // The account event type is added to the inherited subscriptions so handleEvent receives
        // login changes.
        return arrayConcat(new String[] { AccountEvent.ACCOUNT_KEY },
                super.getGlobalSubscribeEventTypes());
    }

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        if (event == null || !event.isValid()) {
            Log.w(TAG, "handleEvent failed: event is null or invalid");
            return;
        }

        if (isDestroyed()) {
            Log.w(TAG, "handleEvent failed: activity is destroyed");
            return;
        }

        String eventType = event.eventType;
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "eventType=" + eventType + ",parms" + event.param);
        }
        // On an account event, and only when getState() returns 4, the login state is handled by
        // LoginStateRunnable 1 s later.
        if (AccountEvent.ACCOUNT_KEY.equals(eventType) && getState() == 4) {
            postDelayed(new LoginStateRunnable(this), 1000);
        }
    }

    // 处理遥控器按键事件
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        Log.d(TAG, "handleKeyEvent=" + event.getKeyCode() + ",action=" + event.getAction()
                + ",isShowMenu=" + isShowMenu);
        int keyCode = event.getKeyCode();
        boolean isActionUp = event.getAction() == KeyEvent.ACTION_UP;
        boolean isActionDown = event.getAction() == KeyEvent.ACTION_DOWN;

        // These keys are consumed on both DOWN and UP while isShowMenu is true, so the holder
        // never receives them; the menu opens only on UP, so one press opens it once.
        if (isShowMenu && (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            if (isActionUp) {
                showVideoMenu();
            }
            return true;
        }

        // Keys the holder handles, for example for seeking or its error button, stop here; the
        // rest go to the container.
        if (videoHolder != null && videoHolder.handleKeyEvent(event)) {
            Log.d(TAG,
                    "handleKeyEvent mVideoHolderDetail=" + event.getKeyCode() + ",action=" + event.getAction());
            return true;
        }

        return super.handleKeyEvent(event);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 在前台时每60秒重复执行一次
        if (msg.what == 6397953 && isOnForeground()) {
            saveProgress();
            removeMessages(6397953);
            sendMessage(6397953, null, 60 * 1000);
        }
    }

    // 解析蓝光启动参数
    public final void handleLaunchIntent(Intent intent) {
        Log.i(TAG, "onHandleIntent: ");
        // Without an intent or a data URI the playlist is left untouched.
        if (intent == null) {
            return;
        }

        Uri launchUri = intent.getData();
        if (launchUri == null) {
            return;
        }
        int currentIndex = -1;
        String videoName = launchUri.getQueryParameter("videoName");
        String videoListData = intent.getStringExtra("playJson");
        int playIndex = intent.getIntExtra("playIndex", -1);
        String onlineParams = intent.getStringExtra("onlineParams");
        Log.i(TAG, "onHandleIntent, video_name: " + videoName + ", videoId: " + "playUrl=" + ",playIndex=" + playIndex);
        // Cache use is switched back on and the SPM is refreshed for every intent, including those
        // from onNewIntent.
        setForceIgnoreCache(false);

        updateSpm();

        ArrayList<EVideo> videoList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoListData)) {
            try {
                // Each array item becomes one EVideo whose extra is the raw JSON object, and the
                // menu and play check read it later. org.json's optString gives "" for a missing
                // key, and Float.parseFloat("") throws, which ends the loop; the entries added
                // before the failure are kept.
                JSONArray jsonArray = new JSONArray(videoListData);
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject playJSONObject = jsonArray.optJSONObject(i);
                    EVideo video = new EVideo();
                    video.extra = playJSONObject;
                    // isTrial and mRequestId are overwritten by each entry, so the last entry's
                    // values win.
                    isTrial = playJSONObject.optBoolean("isTrial", false);
                    long duration = playJSONObject.optLong("duration");
                    float lastPos = Float.parseFloat(playJSONObject.optString("lastplayPosition"));
                    float downloadProgress = Float.parseFloat(playJSONObject.optString("progress"));
                    int status = playJSONObject.optInt("status");
                    int index = playJSONObject.optInt("index");
                    String videoId = playJSONObject.optString("videoId");
                    String url = playJSONObject.optString("localPlayUrl");
                    String downloadVideoName = playJSONObject.optString("name");
                    String epsdStr = playJSONObject.optString("epStr");
                    mRequestId = playJSONObject.optString("showId");
                    video.playUrl = url;
                    boolean isUrlEmpty = TextUtils.isEmpty(url);
                    // An entry with no localPlayUrl is played online: it gets the show and video
                    // ids, and its extra is flagged so later readers of the JSON see the online
                    // parameters.
                    if (isUrlEmpty) { // 蓝光在线播放
                        video.programId = playJSONObject.optString("showId");
                        video.videoId = videoId;
                        playJSONObject.put("playBlurayOnline", true);
                        playJSONObject.put("onlineParams", onlineParams);
                    }
                    // With playIndex given, only the entry whose index matches sets the page's
                    // videoId, online flag and progress. With playIndex -1 every entry sets them,
                    // so the last entry wins.
                    if (playIndex != -1) {
                        if (index == playIndex) {
                            this.videoId = videoId;
                            if (isUrlEmpty) {
                                isOnlinePlay = true;
                            }
                            // Status 1 counts as fully downloaded, so the stored progress becomes
                            // 100 and the recorded position is trusted.
                            if (status != 1) {
                                this.downloadProgress = downloadProgress;
                            } else {
                                this.downloadProgress = 100;
                            }
                        }
                    } else {
                        this.videoId = videoId;
                        if (isUrlEmpty) {
                            isOnlinePlay = true;
                        }
                        if (status != 1) {
                            this.downloadProgress = downloadProgress;
                        } else {
                            this.downloadProgress = 100;
                        }
                    }
                    Log.d(TAG, "playUrl =" + url);
                    this.videoName = downloadVideoName;
                    // Trials get a trial suffix. Entries with a positive index get an episode
                    // label, from epStr or "第N集", and turn the menu on. currentIndex is set only
                    // in this branch, so a trial or unnumbered entry never becomes the start
                    // index.
                    if (isTrial) {
                        video.videoName = downloadVideoName + " 试看";
                    } else if (index > 0) {
                        isShowMenu = true;
                        if (index == playIndex) {
                            currentIndex = i;
                        }
                        if (TextUtils.isEmpty(epsdStr)) {
                            video.videoName = downloadVideoName + " 第" + index + "集";
                        } else {
                            video.videoName = downloadVideoName + " " + epsdStr;
                        }
                    } else {
                        video.videoName = downloadVideoName;
                    }
                    // lastplayPosition is a percentage of duration: 25 with a duration of 7200
                    // gives a currTime of 1800. Positions of 99.6 or more start from 0, as do
                    // positions beyond the downloaded part, for example 25 with only 20 percent
                    // downloaded, unless the entry is online or has status 1.
                    if (lastPos > 0 && duration > 0) {
                        if (lastPos < 99.6 && (isUrlEmpty || status == 1 || downloadProgress > lastPos)) {
                            video.currTime = (int) (lastPos * duration / 100);
                        }
                    }
                    if (DebugConfig.DEBUG) {
                        Log.d(TAG, "videoId =" + videoId + ",mDownloadProgress =" + this.downloadProgress);
                        Log.d(TAG, "playIndex=" + playIndex + ",pos=" + video.currTime + ",name="
                                + video.videoName + ",index=" + currentIndex + ",lastPos="
                                + lastPos + ",extra=" + video.extra);
                    }
                    videoList.add(video);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VideoList data = new VideoList(videoList);
        LogProviderAsmProxy.d(TAG, "playIndex=" + currentIndex);
        // With no matching entry, VideoList keeps its own default index.
        if (currentIndex >= 0) {
            data.setCurrentIndex(currentIndex);
        }

        onVideoListLoaded(data);
        // Only local, non-trial playback with at least one entry and a videoId goes through the
        // background play check.
        if (!isOnlinePlay && !isTrial) {
            if (!videoList.isEmpty()) {
                if (!TextUtils.isEmpty(videoId)) {
                    loadVideoDetail(videoId);
                }
            }
        }
    }

    public final void loadVideoDetail(String videoId) {
        // The play check runs on the shared thread pool through UpsPlayCheckRunnable, for the
        // given id.
        ThreadProviderProxy.getProxy().execute(new UpsPlayCheckRunnable(this, videoId));
    }

    public final void showToast(String text) {
        new YKToast.YKToastBuilder()
                .setContext(this)
                .setGravity(Gravity.CENTER)
                .addText(text)
                .build()
                .show();
    }

    public final void initLogoView() {
        // Screen size is read once here, and showFormatLogo uses it to place the logo relative to
        // the video surface.
        logoView = new ImageView(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        screenHeight = metric.heightPixels; // 屏幕高度（像素）

        // Width is a quarter of the screen and height is width * 46 / 236. For example, a
        // 1920-wide screen gives 480 by 93 px. The -1 passed to addRule is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth / 4, screenWidth / 4 * 46 / 236);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.setMargins(16, 16, 0, 0);
        logoView.setLayoutParams(params);
        // The logo is added after the video view, which sits at index 0, so it draws above the
        // video.
        mRootView.addView(logoView);
    }

    public final void addVideoView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the video below every other child of mRootView; if the holder is missing or
        // cannot be added, nothing further is set.
        boolean isSuccess = videoHolder != null && videoHolder.addToParent(mRootView, 0, lp);
        if (isSuccess) {
            videoHolder.setNeedShowMediaCenterInfo(true, true);
            Log.w(TAG, "addVideoView videoWindow");
        } else {
            Log.w(TAG, "addVideoView videoWindow is null");
        }
    }

    public final void startBlurayTask() {
        // DownloadStatusUpdater runs on the shared thread pool.
        ThreadProviderProxy.getProxy().execute(new DownloadStatusUpdater(this));
    }

    public final boolean isBlurayDevice() {
        return DModeProxy.getProxy().isBlurayType();
    }

    /**
     * The value is passed to VideoStatusBroadcastRunnable only on a device that DModeProxy reports
     * as the Blu-ray type; on other devices nothing happens.
     */
    public final void seekToPosition(final int duration) {
        if (isBlurayDevice()) {
            ThreadProviderProxy.getProxy().execute(new VideoStatusBroadcastRunnable(this, duration));
        }
    }

    // ==========================音视频格式显示==============================
    public final void showFormatBadge() {
        // The config value "open_bluray_start_animation" wins; the system property, when it equals
        // "true", only supplies its default.
        String debugState = SystemProperties.get("debug.open_bluray_start_animation");
        boolean debugAnimation = false;
        if (!TextUtils.isEmpty(debugState)) {
            debugAnimation = debugState.equals("true");
        }
        boolean isOpenAnimation = ConfigProxy.getProxy().getBoolValue("open_bluray_start_animation",
                debugAnimation);
        String audioType = getAudioStreamType();
        String hdrType = getHdrType();
        String audioLang = getMatchedAudioLang();
        // Only the first matching branch acts, so a language change takes priority over the video
        // and audio formats, and a joint Dolby Vision and Atmos change takes priority over either
        // alone. In most branches a null previous value means this is the first reading: the
        // animated logo may still show, but no text badge is posted. Example: first call with
        // "dolbyvision" and an Atmos stream and the animation off posts nothing and just records
        // both values.
        if (!TextUtils.isEmpty(audioLang)
                && !TextUtils.isEmpty(lastAudioLang)
                && !TextUtils.equals(audioLang, lastAudioLang)) {
            // Type 2 marks a language badge; it needs both the old and the new language to be
            // non-empty.
            postFormatBadge(2, audioLang);
        } else if (hdrType != null && (lastHdrType == null
                || !lastHdrType.equals("dolbyvision")
                || lastAudioType == null
                || !lastAudioType.contains("atmos"))
                && hdrType.equals("dolbyvision")
                && audioType != null
                && audioType.contains("atmos")) {
            if (isOpenAnimation) {
                showFormatLogo(1);
            } else if (lastHdrType != null) {
                postFormatBadge(0, "Dolby Vision");
            }
        } else if (hdrType != null && (lastHdrType == null || !lastHdrType.equals("dolbyvision"))
                && hdrType.equals("dolbyvision")) {
            if (isOpenAnimation) {
                showFormatLogo(0);
            } else if (lastHdrType != null) {
                postFormatBadge(0, "Dolby Vision");
            }
        } else if (hdrType != null && (lastHdrType == null || !lastHdrType.equals("hdr10"))
                && hdrType.equals("hdr10")) {
            if (lastHdrType != null) {
                postFormatBadge(0, "HDR10");
            }
        } else if (audioType != null && (lastAudioType == null || !lastAudioType.contains("atmos"))
                && audioType.contains("atmos")) {
            if (isOpenAnimation) {
                showFormatLogo(11);
            } else if (lastAudioType != null) {
                postFormatBadge(1, "Dolby Atmos");
            }
        } else if (audioType != null && (lastAudioType == null || !lastAudioType.contains("cmfa4"))
                && audioType.contains("cmfa4")) {
            if (isOpenAnimation) {
                showFormatLogo(12);
            } else if (lastAudioType != null) {
                postFormatBadge(1, "Dolby Audio");
            }
        } else if (audioType != null && (lastAudioType == null || !lastAudioType.contains("cmfa3"))
                && audioType.contains("cmfa3")) {
            if (isOpenAnimation) {
                showFormatLogo(13);
            } else if (lastAudioType != null) {
                postFormatBadge(1, "DTS HD");
            }
        } else if (hdrType != null && lastHdrType != null && !lastHdrType.equals("sdr") && hdrType.equals("sdr")) {
            postFormatBadge(0, "SDR");
        } else if (audioType != null && lastAudioType != null && !lastAudioType.contains("cmfa1")
                && audioType.contains("cmfa1")) {
            postFormatBadge(1, "立体声");
        }
        // The current values become the baseline for the next call, whichever branch ran.
        lastAudioType = audioType;
        lastHdrType = hdrType;
        lastAudioLang = audioLang;
    }

    public final String getAudioStreamType() {
        // Gives "" when the video view has no playback info; otherwise the "audio_streamtype"
        // value read with a null default.
        String audio_streamtype = "";
        if (videoHolder.getVideoView().getPlaybackInfo() != null) {
            audio_streamtype = videoHolder.getVideoView().getPlaybackInfo().getString("audio_streamtype", null);
        }
        return audio_streamtype;
    }

    public final String getHdrType() {
        String hdr_state = "";
        // Gives "" when the video view has no playback info; otherwise the "hdr_type" value read
        // with a null default.
        PlaybackInfo playbackInfo = videoHolder.getVideoView().getPlaybackInfo();
        if (playbackInfo != null) {
            hdr_state = playbackInfo.getString("hdr_type", null);
        }
        return hdr_state;
    }

    /**
     * Finds the first audio track whose langcode equals the playing language and returns that
     * track's display name; it returns null when no info or no track matches.
     */
    public final String getMatchedAudioLang() {
        String language = null;
        PlaybackInfo playbackInfo = videoHolder.getVideoView().getPlaybackInfo();
        OttVideoInfo infoData = videoHolder.getVideoView().getVideoInfo();
        if (playbackInfo != null && infoData != null) {
            List<Audiolang> audioList = infoData.getAudiolangs();
            if (audioList != null) {
                int count = audioList.size();
                for (int i = 0; i < count; i++) {
                    String lang = audioList.get(i).getLang();
                    String langcode = audioList.get(i).getLangcode();
                    if (TextUtils.equals(playbackInfo.getLanguage(), langcode)) {
                        language = lang;
                        break;
                    }
                }
            }
        }
        return language;
    }

    public final void showFormatLogo(int id) {
        SurfaceView sv = videoHolder.getVideoView().getSurfaceView();
        if (logoView != null && sv != null) {
            int padding = 16;
            // The margins move the logo to 16 px inside the top-left corner of the centred
            // surface: a 1920x1080 screen with a 1440x1080 surface gives x = 256 and y = 16.
            int x = padding + (screenWidth - sv.getWidth()) / 2;
            int y = padding + (screenHeight - sv.getHeight()) / 2;
            ViewGroup.LayoutParams params = logoView.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams fparams = (FrameLayout.LayoutParams) params;
                fparams.setMargins(x, y, 0, 0);
                logoView.setLayoutParams(fparams);
            }
            int res = -1;
            switch (id) {
                case 0:
                    res = 2131230954;
                    break;
                case 1:
                    res = 2131230955;
                    break;
                case 11:
                    res = 2131230951;
                    break;
                case 12:
                    res = 2131230952;
                    break;
                case 13:
                    res = 2131230962;
                    break;
            }
            // Ids other than those listed leave res at -1, and then nothing is shown.
            if (logoView != null && res > 0) {
                logoView.setImageResource(res);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(5000);
                alphaAnimation.setAnimationListener(new HideAnimationListener(this));
                logoView.setVisibility(View.VISIBLE);
                // The logo stays fully visible for 2 s, then fades over 5 s; HideAnimationListener
                // receives the end of the animation.
                postDelayed(new StartAnimationRunnable(this, alphaAnimation), 2000);
            }
        }
    }

    public final void postFormatBadge(int type, String text) {
        // ErrorMessageTask runs on the UI thread. Callers pass 0 for HDR badges, 1 for audio
        // badges and 2 for language badges.
        runOnUiThread(new ErrorMessageTask(this, type, text));
    }

    /**
     * Static accessors give the helper classes in app.playfull.callback access to these fields and
     * steps.
     */
    public static FullVideoHolder getVideoHolder(PlayFullActivity_ activity) {
        return activity.videoHolder;
    }

    public static MenuDialog getVideoMenu(PlayFullActivity_ activity) {
        return activity.videoMenu;
    }

    public static FullMediaController getMediaController(PlayFullActivity_ activity) {
        return activity.mediaController;
    }

    public static String getVideoId(PlayFullActivity_ activity) {
        return activity.videoId;
    }

    public static String getResolvedVideoId(PlayFullActivity_ activity) {
        // Unlike getVideoId, this also updates the page's videoId from the active video.
        return activity.resolveVideoId();
    }

    public static String getRequestId(PlayFullActivity_ activity) {
        return activity.mRequestId;
    }

    public static float getDownloadProgress(PlayFullActivity_ activity) {
        return activity.downloadProgress;
    }

    public static void setDownloadProgress(PlayFullActivity_ activity, float progress) {
        activity.downloadProgress = progress;
    }

    public static boolean getOnlinePlay(PlayFullActivity_ activity) {
        return activity.isOnlinePlay;
    }

    public static boolean isTrialPlay(PlayFullActivity_ activity) {
        return activity.isTrial;
    }

    public static void setUseSavedPosition(PlayFullActivity_ activity, boolean useSavedPosition) {
        // Decides whether restorePlayback resumes a preview at savedPosition or at the holder's
        // last position.
        activity.useSavedPosition = useSavedPosition;
    }

    public static void setVideoReady(PlayFullActivity_ activity, boolean ready) {
        activity.isVideoReady = ready;
    }

    public static void triggerSaveProgress(PlayFullActivity_ activity) {
        activity.saveProgress();
    }

    public static void triggerSeekToPosition(PlayFullActivity_ activity, int state) {
        activity.seekToPosition(state);
    }

    public static void triggerStartTask(PlayFullActivity_ activity) {
        activity.startBlurayTask();
    }

    /**
     * Playback has started: a seek or language that waited for it is applied now, once.
     */
    public static void triggerPlayingState(PlayFullActivity_ activity) {
        FullVideoHolder holder = activity.videoHolder;
        if (holder == null) {
            return;
        }
        // A 50 percent request with a duration of 5400000 seeks to 2700000. The percentage is kept
        // until a positive duration is known, then cleared so later state changes do not seek
        // again.
        if (activity.pendingSeekPercent > 0 && holder.getVideoView().getDuration() > 0) {
            holder.seekTo((int) (holder.getVideoView().getDuration() * activity.pendingSeekPercent / 100));
            activity.pendingSeekPercent = 0f;
        }
        if (activity.pendingLang != null) {
            // The language is applied once, with the second argument true, and then cleared.
            holder.setLanguageCode(activity.pendingLang, true);
            activity.pendingLang = null;
        }
    }

    public static void triggerConfirmDialog(PlayFullActivity_ activity) {
        activity.showConfirmDialog();
    }

    public static void triggerInitMediaController(PlayFullActivity_ activity) {
        activity.initMediaController();
    }

    public static void triggerShowFormatBadge(PlayFullActivity_ activity) {
        activity.showFormatBadge();
    }

    public static void showToastFor(PlayFullActivity_ activity, String text) {
        activity.showToast(text);
    }

}
