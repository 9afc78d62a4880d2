/*
 * Runs a full-screen program detail page in which a list page of tabs sits over a video window
 * that can switch between a small window and full screen. A DataLoader fetches the program, and
 * its callback binds the first page node into a TabPageForm built on a DetailFullRecyclerView.
 * Timed messages on the RaptorContext weak handler move the page between its states. Message 10011
 * hides the list page and enlarges the video, 10013 feeds the video list to the player, and 10016
 * and 10014 react to dismissal and description-dialog changes. Key handling, the trial-purchase
 * window (xGou), the download-count observers and account listening all share the flag fields.
 * Helpers in app.bluray.detail.full reach those fields through the static accessors at the end.
 */
package com.youku.bluray.downloadui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.alixplayer.R;
import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.ut.SpmNode;
import com.youku.android.mws.provider.xgou.IXGou;
import com.youku.android.mws.provider.xgou.IXGouFactoryProxy;
import com.youku.bluray.downloadui.detail.play.DetailMediaController;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.biz.config.PlayerConfig;
import com.youku.tv.common.Config;
import com.youku.tv.common.activity.ContainerActivity;
import com.youku.tv.common.video.VideoFloatType;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.dialog.BaseDialogLifeCycleObserver;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.recycler.GeneralItemPool;
import com.youku.uikit.reporter.ReportParam;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.player.proxy.MediaPreloadProxy;
import com.youku.android.mws.provider.ut.TBSInfo;

import app.cache.activity.DownloadFlags;
import app.cache.CacheManager;
import app.cache.task.DownloadCountListener;
import app.cache.disk.settings.PermissionUtils;
import app.cache.disk.settings.PlatformUtil;
import app.bluray.account.AccountLoginHelper;
import app.bluray.account.BlurayVipManager;
import app.bluray.dialog.PurchaseDialog;
import app.bluray.dialog.TrialPlayingPurchaseDialog;
import app.bluray.detail.full.AccountChangeListener;
import app.bluray.detail.full.BlurayDetailDataListener;
import app.bluray.detail.full.XGouRequestCallback;
import app.bluray.detail.full.DataLoader;
import app.bluray.detail.full.DescDialogObserver;
import app.bluray.detail.full.DetailHelper;
import app.bluray.detail.full.DetailRegistry;
import app.bluray.detail.full.YingshiDetailStatTask;
import app.bluray.detail.full.InitMediaControllerTask;
import app.bluray.detail.full.DownloadCountConsumer;
import app.bluray.detail.full.DownloadCountObservable;
import app.bluray.detail.full.ExtraDataUpdateEvent;
import app.bluray.detail.full.FocusTopBarTask;
import app.bluray.detail.full.FullPlayXuanjiShowEvent;
import app.bluray.detail.full.FullPlayZongyiAroundDataEvent;
import app.bluray.detail.full.ListDismissEvent;
import app.bluray.detail.full.PlayEnterBuyEvent;
import app.bluray.detail.full.PlayNextEvent;
import app.bluray.detail.full.PlayShowEvent;
import app.bluray.detail.full.RecommendHideEvent;
import app.bluray.detail.full.RecommendShowEvent;
import app.bluray.detail.full.RefreshDetailTask;
import app.bluray.detail.full.ResetPlayEvent;
import app.bluray.detail.full.SetIndexEvent;
import app.bluray.detail.full.SetLanguageEvent;
import app.bluray.detail.full.SetRatioEvent;
import app.bluray.detail.full.SetTrailerEvent;
import app.bluray.detail.full.SingleLoopEvent;
import app.bluray.detail.full.TitleShowEvent;
import app.bluray.detail.full.TopBarController;
import app.bluray.detail.full.TrialEndListener;
import app.bluray.detail.full.UpdateDataEvent;
import app.bluray.detail.full.UpdateVideoListEvent;
import app.bluray.detail.full.UserBuyEvent;
import app.bluray.detail.full.VideoControllerListener;
import app.bluray.detail.full.VideoStateListener;
import app.bluray.detail.full.WatchFeatureClickListener;
import app.bluray.detail.full.WatchFeatureIndexClickListener;
import app.bluray.detail.full.WatchFeatureListener;
import app.bluray.detail.full.WatchFeatureTwoListener;
import app.detail.data.loader.DetailActivityManager;
import app.detail.video.holder.DetailVideoHolder;
import app.bluray.playability.ActivityJumper;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.BlurayLog;
import app.bluray.playability.ToastUtil;
import app.bluray.playability.UTUtils;
import app.player.detail.DetailDataResult;
import app.bluray.module.detail.base.HeadItemBase;
import app.tv.common.detail.track.PageTrackManager;
import app.module.uikit.event.download.DownloadListEvent;
import app.module.uikit.event.download.DownloadListTipsEvent;
import app.tv.common.player.PlayerEvents;
import app.player.api.AnimDetailUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BlurayDetailFullActivity_ extends ContainerActivity {
    /**
     * Assigned to this activity in initContentView. initTopBar, requestXGou, the login call and
     * the UT dialog reports read it, so it is null until initContentView has run.
     */
    public Context context;
    /**
     * Created in initDataLoader and released and nulled in onDestroy. getProgramRbo returns null
     * while it is null or has no detail result yet.
     */
    public DataLoader dataLoaderManager;
    /**
     * Set from the intent in onHandleIntent (it may be null there) or through setVideoId. It is
     * passed to the DataLoader, the xGou request and the report properties.
     */
    public String videoId;

    /**
     * Built in initTopBar and added to mRootView. It is hidden in showErrorState, animated in and
     * out by showTabPageForm and hidePageFloat, and released in onDestroy.
     */
    public TopBarController topBar;

    /**
     * Read and cleared by onResume, which then restarts the loader presenter once. This class
     * never sets it to true itself.
     */
    public boolean pendingDataReload = false;
    public DetailVideoHolder videoHolder;
    public DetailMediaController mediaController;

    /**
     * One-shot guard for initVideoMenuFloat, so the media controller task is posted once per
     * activity.
     */
    public boolean videoMenuFloatShown = false;
    public String topicId;
    public String showId;
    public boolean hasLaunched = false;
    /**
     * While true, the auto-hide message 10011 is cancelled, and key presses on the tab page do not
     * re-arm it.
     */
    public boolean descDialogShowing = false;
    public boolean userNoBuy = false;
    /**
     * Guard for getReportParam so that the program fields are copied into the report extras once,
     * after the program is first available.
     */
    public boolean reportParamInited = false;
    /**
     * Top bar view that had focus when the page was paused or the list page was hidden.
     * requestFocusOnInitFinish gives focus back to it and then clears it.
     */
    public View topBarFocusView = null;

    public boolean isProgramTypeD = false;

    /**
     * True after message 10016 arrives with obj false. onResume uses it to decide whether to
     * restart playback.
     */
    public boolean isPageHidden = false;
    /**
     * hidePageFloat does nothing unless this is true. onPause, onResume and the dismiss branch of
     * message 10016 reset it to false, and helpers set it through setListPageShown.
     */
    public boolean isListPageShown = false;
    /**
     * When true, it stops message 10016 and onResume from calling sendMsgPlay.
     */
    public boolean isMenuLocked = false;
    /**
     * Mirrors the last onTabContentOffset call. While true, playback is paused and disabled,
     * hidePageFloat returns early, and Back scrolls the tab page back instead of leaving.
     */
    public boolean isTabContentOffset = false;

    /**
     * handleXGouClick sends the click straight to the xGou window only while both this and
     * isPurchased are false. Otherwise it goes through the login and dialog flow.
     */
    public boolean isLoginRequired = false;
    /**
     * Used by the watch-feature dialogs as their coupon and ticket mode, and as one of the two
     * conditions for showing the trial dialog.
     */
    public boolean isPurchased = false;
    public boolean isFirstEntry = false;
    /**
     * Shown as the duration text in both purchase dialogs. It is set through setPlaySource.
     */
    public String playSource = "";

    /**
     * The list that updateVideoList hands to the video holder the first time. It is set through
     * setVideoList, and updateVideoList returns early while it is null.
     */
    public VideoList videoList;
    /**
     * Built in the field initializer, so it already exists when initDataLoader installs it as the
     * loader callback during onCreate.
     */
    public DataLoader.DataLoaderCallback dataLoadListener = new BlurayDetailDataListener(this);

    /**
     * Reports the page launch with no extra arguments. handleData calls it for each page with an
     * id above 1.
     */
    public final void reportLaunch() {
        reportPageLaunch(null);
    }

    /**
     * Starts from the base context and switches on both theme-config and token-theme support
     * before the context is used.
     */
    @Override
    public RaptorContext createRaptorContext() {
        RaptorContext raptorContext = super.createRaptorContext();
        raptorContext.getThemeConfigParam().setThemeConfigEnable(true);
        raptorContext.getThemeConfigParam().setTokenThemeEnable(true);
        return raptorContext;
    }

    // 处理详情页get数据
    @Override
    public void handleData(int tabPageId, ENode node) {
        Log.d("TabPageForm", "setTabPageData handleData=" + tabPageId + ",node=" + node);
        if (node == null) {
            Log.e("Activity_BlurayDetailFull", "setTabPageData null return=");
            return;
        }

        if (tabPageId <= 1) {
            if (!node.isValid()) {
                if (Config.ENABLE_DEBUG_MODE) {
                    Log.i("Activity_BlurayDetailFull", "onTabPageLoaded, data is invalid");
                }
                invalidateTab("");
            } else {
                this.mFirstPageNode = node;
                boolean isOk = setTabPageData(mRequestId, this.mFirstPageNode, true);

                if (isOk) {
                    hideErrorView();
                } else if (mTabPageForm != null && mTabPageForm.isEmpty()) {
                    Log.e("Activity_BlurayDetailFull", "error errorProgram mTabPageForm null=");
                    showErrorState();
                }
            }
        } else {
            reportLaunch();
            onPageDataLoaded(mRequestId, tabPageId, node);
        }
    }

    @Override
    public void handleEvent(Event event) {
        // The base class handles the event first. The rest of this method returns early for a
        // null, invalid or post-destroy event before it reads eventType.
        super.handleEvent(event);
        if (event != null && event.isValid()) {
            if (isDestroyed()) {
                Log.w("Activity_BlurayDetailFull", "handleEvent failed: activity is destroyed");
                return;
            }
        } else {
            Log.w("Activity_BlurayDetailFull", "handleEvent failed: event is null or invalid");
            return;
        }

        String eventType = event.eventType;

        if (DebugConfig.DEBUG) {
            Log.d("Activity_BlurayDetailFull", "eventType=" + eventType + ",parms" + event.param);
        }

        // The parameter is unboxed as a Boolean. When the dialog opens, any pending auto-hide is
        // removed. When it closes while the list page is shown, the 6000 ms hide timer starts
        // again.
        if (eventType.equals("event_desc_dialog_show")) {
            if (event.param == null) {
                return;
            }
            boolean isShow = (Boolean) event.param;
            descDialogShowing = isShow;
            if (descDialogShowing) {
                if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
                    mRaptorContext.getWeakHandler().removeMessages(10011);
                }
            } else if (isListPageShown) {
                postHidePageMessage(6000);
            }
        }
    }

    // 处理Activity keyevent事件
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // The checks run in a fixed order: the debug counter, then the xGou confirm keys, then the
        // visible tab page, then the video holder, then Back with the controller hidden. The first
        // branch that matches decides the result.
        Log.d("Activity_BlurayDetailFull", "handleKeyEvent=" + event.getKeyCode() + ",action=" + event.getAction() + ",mCanDispatchKey=" + mCanDispatchKey);
        int keyCode = event.getKeyCode();
        boolean isKeyUp = false;
        boolean isKeyDown = false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            isKeyUp = true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            isKeyDown = true;
        }

        // 连按5次菜单键打开调试模式
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (0 == event.getRepeatCount()) && event.getKeyCode() != 451) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                debugTapCount++;
                if (debugTapCount >= 5) {
                    debugTapCount = 0;
                    try {
                        BlurayConfig.enableDebug();
                        ToastUtil.showToast(ResUtil.getString(2131624991));
                    } catch (Exception ex) {
                        Log.e("Activity_BlurayDetailFull", "openDebug error");
                    }
                }
            } else {
                debugTapCount = 0;
            }
        }

        // 试看浮窗显示时拦截确认键
        if (xGou != null && xGou.isShowing() && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            // Both down and up are consumed, but the click fires only on down, so one press gives
            // one click.
            if (isKeyDown) {
                handleXGouClick("trialPlaying");
            }
            return true;
        }

        // tab页显示时，将事件交给tab处理
        if (mTabPageForm != null && mTabPageForm.getContentView() != null && mTabPageForm.getContentView().getVisibility() == View.VISIBLE) {
            // Any key that reaches the visible tab page restarts the 6000 ms auto-hide, unless the
            // description dialog is open.
            if (isListPageShown) {
                if (!descDialogShowing) {
                    postHidePageMessage(6000);
                }
            }

            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                if (isKeyDown) {
                    // When the content is scrolled away from its start, Back returns it to the
                    // default position and refreshes after 200 ms instead of closing the page.
                    if (isTabContentOffset) {
                        mTabPageForm.gotoDefaultPosition();
                        postDelayed(new RefreshDetailTask(this), 200L);
                        return true;
                    } else {
                        Log.d("Activity_BlurayDetailFull", "handleKeyEvent finish=");
                        // The home page is opened before finishing only when it is not already
                        // shown and the helper asks for a forced return home.
                        if (!DetailHelper.isHomeActivityShown() && DetailHelper.shouldForceBackToHome()) {
                            Log.d("Activity_BlurayDetailFull", "isForceBackToHomeActivity");
                            ActivityJumper.openHome(this);
                        }
                        finish();
                        return true;
                    }
                }
            }
            Log.d("Activity_BlurayDetailFull", "handleKeyEvent mTabPageForm=" + event.getKeyCode() + ",action=" + event.getAction());
            // Back on key up, and every other key, is passed to the tab content view, and its
            // result decides consumption.
            return mTabPageForm.getContentView().dispatchKeyEvent(event);
        } // 视频详情页是否拦截
        else if (videoHolder != null && videoHolder.handleKeyEvent(event)) {
            Log.d("Activity_BlurayDetailFull", "handleKeyEvent mVideoHolderDetail=" + event.getKeyCode() + ",action=" + event.getAction());
            return true;
        } else if ((videoHolder == null || (videoHolder.getMediaController() != null && !videoHolder.getMediaController().isShowing())) &&
                (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            // 显示错误提示时按back键，交给父类处理
            if (null != mErrorView && mErrorView.getVisibility() != View.GONE) {
                return super.handleKeyEvent(event);
            }

            // The list page is restored on key up, while both down and up are consumed so that the
            // base class never sees this Back press.
            if (isKeyUp) {
                Log.d("Activity_BlurayDetailFull", "handleKeyEvent pageshow=");
                showTabPageForm();
            }

            return true;
        }

        return super.handleKeyEvent(event);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 10013:
            updateVideoList();
            break;
        case 10017:
            requestFocusOnInitFinish();
            break;

        case 10011:
            Log.d("Activity_BlurayDetailFull", "handle MSG_LIST_PAGE_HIDE");
            // arg1 holds the delay that postHidePageMessage used. Passing it on lets
            // reportMenuHide mark a timed hide as automatic.
            hidePageFloat(msg.arg1, false);
            break;

        case 10012:
            showTabPageForm();
            break;
        case 10016:
            // obj false means the page went hidden, which may start playback. obj true shows the
            // list page, cancels any pending play or hide message, and then stops playback or
            // clears the player list before showing the background image. For example, obj false
            // with support on and neither flag set leads to sendMsgPlay, then message 10013, then
            // updateVideoList.
            boolean isDismiss = (Boolean) msg.obj;
            isPageHidden = !isDismiss;
            if (isPageHidden) {
                if (BlurayConfig.isSupported() && !isMenuLocked && !isTabContentOffset) {
                    sendMsgPlay();
                }
            } else {
                showTabPageForm();
                if (null != mRaptorContext && null != mRaptorContext.getWeakHandler()) {
                    mRaptorContext.getWeakHandler().removeMessages(10013);
                    mRaptorContext.getWeakHandler().removeMessages(10011);
                }

                if (videoHolder.isVideoPlaying()) {
                    videoHolder.stopPlay();
                } else {
                    videoHolder.setVideoList(new VideoList());
                }
                videoHolder.showBgImage();
                isListPageShown = false;
            }
            break;
        case 10014:
            // Same as the desc-dialog event in handleEvent, except that opening the dialog also
            // brings the list page back.
            descDialogShowing = (Boolean) msg.obj;
            if (descDialogShowing) {
                showTabPageForm();
                if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
                    mRaptorContext.getWeakHandler().removeMessages(10011);
                }
            } else if (isListPageShown) {
                postHidePageMessage(6000);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first because the steps below read mRaptorContext and mRootView,
        // which it provides. The top bar comes before the data loader, the video holder is created
        // after the loader, and the account listener is registered last.
        super.onCreate(savedInstanceState);
        PermissionUtils.requestSdcardPermission(this);

        // The head area height is fixed at 50 dp. setTabPageData sets it again each time a page is
        // bound.
        mRaptorContext.getComponentParam().mHeadEmptyHeightDP = getHeadEmptyHeightDP();

        setNeedShowMenu(false);
        initActivityTracking();
        initTopBar();
        initDataLoader();
        initVideoHolder();
        AccountProxy.getProxy().registerLoginChangedListener(accountStateListener);
        PageTrackManager.getInstance().trackPage(getPageName(), mRequestId, getTBSInfo());
        // Posted with a delay of 3000 ms. Because onPause removes every callback from this
        // handler, pausing within those 3 seconds drops the stat task.
        mRaptorContext.getWeakHandler().postDelayed(new YingshiDetailStatTask(BlurayDetailFullActivity_.this), 3000L);
        BlurayVipManager.getInstance().refreshVipData();
    }

    // 关闭页面资源处理
    @Override
    public void onDestroy() {
        // Resources are released after the base class: head item, registry, xGou, top bar, video
        // holder, tab form, root views and data loader, then the pooled items and the account
        // listener.
        super.onDestroy();
        HeadItemBase headItem = getDetailHead();
        if (null != headItem) {
            headItem.onDestroy();
        }

        if (null != dataProvider) {
            dataProvider.release(mRaptorContext);
        }
        if (xGou != null) {
            xGou.release();
            xGou = null;
        }
        if (topBar != null) {
            topBar.release();
        }
        if (videoHolder != null) {
            // removeVideoView reads videoHolder, so it has to run before the field is set to null.
            videoHolder.releasePlay();
            videoHolder.destroy();
            removeVideoView();
            videoHolder = null;
        }
        if (mTabPageForm != null) {
            mTabPageForm.onDestroy();
        }
        if (mRootView != null) {
            mRootView.removeAllViews();
        }
        if (dataLoaderManager != null) {
            dataLoaderManager.release();
            dataLoaderManager = null;
        }

        releaseHomePage();

        AccountProxy.getProxy().unregisterLoginChangedListener(accountStateListener);
        // Undoes the addActivity made in initActivityTracking. The returned flag is only logged.
        boolean isRemoved = DetailActivityManager.getInstance().removeActivity(this);
        Log.i("Activity_BlurayDetailFull", "onDestroy isRemoved:" + isRemoved);
    }

    @Override
    public void onHandleIntent(Intent intent, boolean changeTabToDefaultPosition) {
        Log.i("Activity_BlurayDetailFull", "onHandleIntent: " + intent + ", fromOnCreate: " + changeTabToDefaultPosition);

        if (intent == null) {
            return;
        }

        // When the intent has a data URI, all three values come from its query. Otherwise all
        // three come from string extras, and the two sources are never mixed.
        Uri uri = intent.getData();
        String id;
        String videoId;
        String ignoreCache;
        if (uri != null) {
            id = uri.getQueryParameter("id");
            videoId = uri.getQueryParameter("video_id");
            ignoreCache = uri.getQueryParameter("ignoreCache");
        } else {
            id = intent.getStringExtra("id");
            videoId = intent.getStringExtra("video_id");
            ignoreCache = intent.getStringExtra("ignoreCache");
        }

        // Without a topic id there is nothing to load, so the activity finishes.
        if (TextUtils.isEmpty(id)) {
            Log.w("Activity_BlurayDetailFull", "TopicId is null, finish.");
            finish();
            return;
        }

        this.topicId = id;
        this.videoId = videoId;
        Log.i("Activity_BlurayDetailFull", "onHandleIntent, topicId: " + id + ", videoId: " + videoId + ", ignoreCache: " + ignoreCache);

        // Only the exact string "true" forces the cache to be ignored. Any other value, or a
        // missing one, turns it off.
        setForceIgnoreCache("true".equals(ignoreCache));

        // The same id, or a call with changeTabToDefaultPosition, rebinds the stored page data and
        // scrolls to the default position. A new id calls updateTabPageData while mRequestId still
        // holds the old id and updates it afterwards. For example, current "A" and intent id "B"
        // lead to updateTabPageData("B") and then mRequestId becomes "B".
        if (id == null || id.equals(mRequestId) || changeTabToDefaultPosition) {
            mRequestId = id;
            setTabPageData(mRequestId, getTabPageData(mRequestId), true);
        } else {
            updateTabPageData(id);
            mRequestId = id;
        }
        // After the id is settled, the report extras and the SPM node are refreshed so that later
        // reports carry the new ids.
        addReportExtraProperty("topic_id", mRequestId);
        addReportExtraProperty("videoId", this.videoId);
        updateSpmNode();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerConfig.setVideoFullScreen(false);
        MediaPreloadProxy.getInstance().clear(mRequestId);
        if(null!=getDetailHead()&&getDetailHead() instanceof ItemHeadFullDetail){
            ((ItemHeadFullDetail)getDetailHead()).onPause();
        }

        if (videoHolder != null) {
            videoHolder.stopPlay();
            videoHolder.showBgImage();
        }

        isListPageShown = false;
        if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacksAndMessages(null);
        }
        if (mRaptorContext != null) {
            mRaptorContext.getDialogLifeCycleHandler().unregisterDialogLifeCycleObserver(dialogLifeCycleObserver);
        }

        if (topBar != null) {
            // The focused top bar view is saved here so that requestFocusOnInitFinish can restore
            // it after resume.
            topBarFocusView = topBar.getFocusedView();
        }
    }

    @Override
    public void onResume() {
        // On resume, the list page is shown, which also re-arms the 6000 ms hide timer. Playback
        // restarts only if the page was hidden and is neither locked nor offset. xGou is refreshed
        // only if it was created earlier, and download observation is subscribed again.
        super.onResume();
        isListPageShown = false;
        Log.d("Activity_BlurayDetailFull", "onResume=" + pendingDataReload + ",isDescDialogShow=" + descDialogShowing + ",isUserNoBuy=" + userNoBuy);
        if (pendingDataReload) {
            pendingDataReload = false;
            dataLoaderManager.startPresenter();
        }
        if(null!=getDetailHead()&&getDetailHead() instanceof ItemHeadFullDetail){
            ((ItemHeadFullDetail)getDetailHead()).onResume();
        }

        Log.d("Activity_BlurayDetailFull", "need union " + PlatformUtil.isPidBlurayTrial() + " isLogin = " + AccountProxy.getProxy().isLogin());
        // On a trial device with no logged-in user, a union login is started on each resume.
        if (PlatformUtil.isPidBlurayTrial() && !AccountProxy.getProxy().isLogin()) {
            BlurayLog.logDebug("Activity_BlurayDetailFull","start unionLogin");
            AccountProxy.getProxy().unionLogin();
        }
        showTabPageForm();

        if (BlurayConfig.isSupported() && isPageHidden && !isMenuLocked && !isTabContentOffset) {
            sendMsgPlay();
        }

        if (xGou != null) {
            requestXGou();
        }
        if (null != mRaptorContext) {
            mRaptorContext.getDialogLifeCycleHandler().registerDialogLifeCycleObserver(dialogLifeCycleObserver);
        }

        subscribeDownloadState();
    }

    /**
     * The state observer is added at most once until onStop removes it. Each call also runs one
     * download-count read on the IO scheduler and delivers the result to DownloadCountConsumer on
     * the main thread.
     */
    public final void subscribeDownloadState() {
        if (downloadListener == null) {
            downloadListener = new app.bluray.detail.full.DownloadCountListener(this);
            CacheManager.getInstance().addStateObserver(downloadListener);
        }
        Observable.create(new DownloadCountObservable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadCountConsumer(this));
    }

    /**
     * Non-null only between subscribeDownloadState and onStop.
     */
    public DownloadCountListener downloadListener;

    @Override
    public void onStop() {
        // Removing and nulling the observer here lets the next onResume register a fresh one.
        super.onStop();
        if (downloadListener != null) {
            CacheManager.getInstance().removeStateObserver(downloadListener);
            downloadListener = null;
        }
    }

    /**
     * The tips event is true only when the cache storage path is non-empty and differs from
     * BlurayDownloadingActivity_.getCurrentShowName(). For example, a path "/a" against a current
     * name "/a" gives false. The event is posted after 1000 ms.
     */
    public final void refreshTopBtnDownloadTips() {
        String downloadError = CacheManager.getInstance().getStoragePath();
        boolean showTips;
        if (!TextUtils.isEmpty(downloadError) && !TextUtils.equals(downloadError, BlurayDownloadingActivity_.getCurrentShowName())) {
            showTips = true;
        } else {
            showTips = false;
        }
        if (DebugConfig.isDebug()) {
            BlurayLog.logDebug("Activity_BlurayDetailFull", "refeshTopBtnDownloadTips:" + showTips);
        }
        mRaptorContext.getEventKit().postDelay(new DownloadListTipsEvent(showTips), 1000L, false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public String[] getLocalSubscribeEventTypes() {
        // Twenty-one detail and player event types are placed ahead of the base class's types in
        // the subscription list.
        return arrayConcat(
                new String[] {
                        PlayNextEvent.getEventType(),
                        SetIndexEvent.getEventType(),
                        SetRatioEvent.getEventType(),
                        SingleLoopEvent.getEventType(),
                        PlayShowEvent.getEventType(),
                        FullPlayXuanjiShowEvent.getEventType(),
                        RecommendShowEvent.getEventType(),
                        RecommendHideEvent.getEventType(),
                        TitleShowEvent.getEventType(),
                        UpdateVideoListEvent.getEventType(),
                        ListDismissEvent.getEventType(),
                        UpdateDataEvent.getEventType(),
                        ResetPlayEvent.getEventType(),
                        SetLanguageEvent.getEventType(),
                        PlayerEvents.PlayerStateEvent.getEventType(),
                        PlayerEvents.PlayerErrorEvent.getEventType(),
                        FullPlayZongyiAroundDataEvent.getEventType(),
                        PlayEnterBuyEvent.getEventType(),
                        SetTrailerEvent.getEventType(),
                        UserBuyEvent.getEventType(),
                        ExtraDataUpdateEvent.getEventType()
                },
                super.getLocalSubscribeEventTypes()
        );
    }

    @Override
    public void onTabContentOffset(String id, boolean isOffset) {
        super.onTabContentOffset(id, isOffset);
        isTabContentOffset = isOffset;
        if (videoHolder != null && videoHolder.getMediaController() != null && videoHolder.getVideoView() != null && videoHolder.getMediaController().getMediaCenterView() != null) {
            videoHolder.getMediaController().setNeedShowMediaController(!isOffset);
            videoHolder.getMediaController().getMediaCenterView().setNeedHangeShowPause(isOffset);
            if (isOffset && videoHolder.isVideoPlaying()) {
                Log.i("Activity_BlurayDetailFull", "onTabContentOffset isOffset=true pausePlay");
                videoHolder.pausePlay();
            } else if (!isOffset && videoHolder.getVideoView().isPause()) {
                Log.i("Activity_BlurayDetailFull", "onTabContentOffset isOffset=false resumePlay");
                videoHolder.resumePlay();
            }
        }
        if (videoHolder != null) {
            videoHolder.setPlayEnabled(!isOffset);
        }
    }

    @Override
    public void initContentView() {
        // context is assigned before the layout is set, so that later init steps can use it.
        context = this;
        setContentView(R.layout.activity_full_detail);
        mRootView = (FocusRootLayout) findViewById(R.id.root);
        // 播放视频用surfaceview
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.setVisibility(View.GONE);
        mRootView.addView(surfaceView, 0, new FrameLayout.LayoutParams(1, 1));
    }

    @Override
    public void onTabPageLayoutDone(String id) {
        super.onTabPageLayoutDone(id);
        Log.d("Activity_BlurayDetailFull", "onTabPageLayoutDone=");
    }

    @Override
    public void initDependencies() {
        // The registry is created after the base dependencies, because it registers against
        // mRaptorContext. getDetailHead later reads its headItem.
        super.initDependencies();
        // 注册详情页数据解析类
        dataProvider = new DetailRegistry();
        dataProvider.registerAll(mRaptorContext);
    }

    @Override
    public ReportParam getReportParam() {
        // The parameter object is built lazily once and then reused on every call.
        if (mReportParam == null) {
            mReportParam = new ReportParam(this.getPageName(), "4KBlueray_Detail_other", "click_4KBlueray_Detail_other",
                    "4KBlueray_Detail_other", "exp_4KBlueray_Detail_other");
        }

        try {
            ProgramRBO programRBO = getProgramRbo();
            // Until the program has loaded, the flag stays false, so a later call tries again.
            // After the first success the extras are not rewritten, even if the program changes.
            if (!reportParamInited && programRBO != null && mReportParam != null) {
                reportParamInited = true;
                if (mReportParam.extraProperties != null) {
                    MapUtils.putValue(mReportParam.extraProperties, "program_id", programRBO.getShow_showId());
                    MapUtils.putValue(mReportParam.extraProperties, "from_album_id", programRBO.getShow_showId());
                    MapUtils.putValue(mReportParam.extraProperties, "from_album_name", programRBO.getShow_showName());
                    MapUtils.putValue(mReportParam.extraProperties, "video_name", programRBO.getShow_showName());
                    MapUtils.putValue(mReportParam.extraProperties, "from_program_id", programRBO.getProgramId());
                }
                if (Config.ENABLE_DEBUG_MODE) {
                    Log.d("Activity_BlurayDetailFull", "mReportParamInited success!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mReportParam;
    }

    @Override
    @NonNull
    public String getLocalClassName() {
        // Reports a fixed class name instead of this class's runtime name.
        return "com.youku.bluray.downloadui.detail.BlurayDetailActivity";
    }

    @Override
    public String getPageName() {
        return "4KBlueray_Detail";
    }

    @Override
    public String getSpm() {
        return "a2o4r.b42207885";
    }

    public boolean isDescDialogShowing() {
        return descDialogShowing;
    }

    // 获取平台是否支持使用点播券
    public boolean canPlatformUseTicket() {
        // The config value under "zreal_use_ticket" wins. When it is absent, whether the device
        // supports tickets decides the result.
        boolean isCanUseTicket = ConfigProxy.getProxy().getBoolValue("zreal_use_ticket", PlatformUtil.isTicketSupportedDevice());
        Log.d("Activity_BlurayDetailFull", "isPlatformCanUseTicket " + isCanUseTicket);
        return isCanUseTicket;
    }

    /**
     * Created once, the first time setTabPageData runs, and reused for every later bind.
     */
    public DetailFullRecyclerView detailRecyclerView;

    @Override
    public boolean setTabPageData(String id, ENode pageNode, boolean scrollToDefaultPosition) {
        // An empty id returns false before the loading view is hidden or any view is built.
        mRaptorContext.getComponentParam().mHeadEmptyHeightDP = getHeadEmptyHeightDP();
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d("Activity_BlurayDetailFull", "setTabPageData: tabId = " + id + ",pageNode=" + pageNode + ",mTabPageForm=" + mTabPageForm);
        }
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        hideLoading();

        if (detailRecyclerView == null) {
            detailRecyclerView = new DetailFullRecyclerView(mRaptorContext.getContext());
            // The view id is looked up by the resource name "tab_page_content" in the application
            // package instead of through a generated constant.
            int contentId = getResources().getIdentifier("tab_page_content", "id", Raptor.getApplication().getPackageName());
            detailRecyclerView.setId(contentId);
            detailRecyclerView.setClipChildren(false);
            detailRecyclerView.setClipToPadding(false);
            detailRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            detailRecyclerView.disableFocusSearchScrolling(true);
        }

        // The form is built once. Its lifecycle follows the activity: it is resumed only if the
        // activity is in the foreground and its window has had focus at least once, and paused
        // otherwise.
        if (mTabPageForm == null) {
            mTabPageForm = new TabPageForm(mRaptorContext, mRootView, detailRecyclerView);
            mTabPageForm.enableAppendExtraPageDataScrolling(true);
            mTabPageForm.setTabId(id);
            mTabPageForm.setEnableBottomTip(true);
            mTabPageForm.setEnableFirstTitle(isFirstModuleTitleEnabled());
            mTabPageForm.setEnableMinimumRefresh(false);

            attachFormContentView(mRootView, mTabPageForm);
            FrameLayout.LayoutParams params;
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mTabPageForm.getContentView().setLayoutParams(params);

            mTabPageForm.onCreate();
            if (this.isOnForeground() && this.mWindowHasFocusOnce) {
                mTabPageForm.onResume();
            } else {
                mTabPageForm.onPause();
            }
            mTabPageForm.setFormSelected(true);
        }

        detailRecyclerView.setTabPageForm(mTabPageForm);
        mTabPageForm.setTabId(id);

        // setPageForm here also turns the bottom tip off, which undoes the true set when the form
        // was created.
        setPageForm(mTabPageForm);
        boolean ret = true;
        // If bindData throws, the exception is logged and ret keeps its initial value of true, so
        // exposure still runs.
        try {
            ret = mTabPageForm.bindData(pageNode, scrollToDefaultPosition);
            Log.d("Activity_BlurayDetailFull", "setTabPageData ret=" + ret);
        } catch (Exception e) {
            Log.w("Activity_BlurayDetailFull", "setTabPageData", e);
        }
        if (ret) {
            exposureItemsDelay(1);
        }
        return ret;
    }

    /**
     * Null until the registry exists and has produced a head item.
     */
    public final HeadItemBase getDetailHead() {
        if (null != dataProvider) {
            if (null != dataProvider.headItem) {
                return dataProvider.headItem;
            }
        }
        return null;
    }

    @Override
    public boolean setPageForm(TabPageForm tabPage) {
        // The bottom tip is turned off after the base call, so this page shows no bottom tip.
        boolean ret = super.setPageForm(tabPage);
        if (mTabPageForm != null) {
            mTabPageForm.setEnableBottomTip(false);
        }
        return ret;
    }

    @Override
    public int getHeadEmptyHeightDP() {
        return 50;
    }

    @Override
    public void loadNextPage(String tabId, int pageNo, int pageSize, String extra, String params) {
    }

    public final void updateVideoList() {
        // Skipped when there is no holder, no list, or the activity is in the background.
        // sendMsgPlay may still queue it in those cases.
        if (videoHolder == null || videoList == null  || !isOnForeground()) {
            return;
        }

        if (UIKitConfig.isDebugMode()) {
            Log.d("Activity_BlurayDetailFull", "DetailDataResult updateVideoList=" + videoList);
        }
        // The first call installs the list, selects the holder and sets up the media controller
        // once. Later calls act on the player state: states 4 or 2 resume, states 1 or 6 wait, and
        // any other state that is not playing restarts from the current play position.
        if (videoHolder.getCurrentVideoList() == null) {
            Log.d("Activity_BlurayDetailFull", "DetailDataResult updateVideoList setSelected");
            videoHolder.setVideoList(videoList);
            videoHolder.setSelected(true);
            initVideoMenuFloat();
        } else if (videoHolder.getCurrentState() == 4 || videoHolder.getCurrentState() == 2) {
            if (UIKitConfig.isDebugMode()) {
                Log.d("Activity_BlurayDetailFull", "DetailDataResult updateVideoList resumePlay");
            }
            videoHolder.resumePlay();
        } else if (videoHolder.getCurrentState() == 1 || videoHolder.getCurrentState() == 6) {
            if (UIKitConfig.isDebugMode()) {
                Log.d("Activity_BlurayDetailFull", "DetailDataResult updateVideoList waiting");
            }
        } else if (!videoHolder.isVideoPlaying()) {
            if (UIKitConfig.isDebugMode()) {
                Log.d("Activity_BlurayDetailFull", "DetailDataResult updateVideoList resetPlay");
            }
            videoHolder.resetPlay(videoHolder.getPlayPosition());
        }
    }

    public final void setDetailTopic(String topic) {
        // Silently ignored until initDependencies has created the registry.
        if (null != dataProvider) {
            dataProvider.setDataSourceType(topic);
        }
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        // The request id and video id are added to the base properties, and then the first page's
        // report map is merged in on top.
        ConcurrentHashMap<String, String> properties = super.getPageProperties();
        MapUtils.putValue(properties, "show_id", mRequestId);
        MapUtils.putValue(properties, "channelId", videoId);
        if (null != mFirstPageNode && null != mFirstPageNode.report) {
            MapUtils.putMap(properties, mFirstPageNode.report.getMap());
        }
        return properties;
    }

    public final void reportMenuHide(boolean isAuto) {
        try {
            ConcurrentHashMap<String, String> properties = getPageProperties();
            if (properties == null) {
                properties = new ConcurrentHashMap<String, String>();
            }
            // The flag is stored as the text "true" or "false". hidePageFloat passes true for a
            // timed hide, for example the 6000 ms from message 10011.
            properties.put("is_auto", String.valueOf(isAuto));
            UTReporter.getGlobalInstance().reportClickEvent("click_menu_hide", properties, getPageName(), getTBSInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addVideoViewToRoot() {
        FrameLayout.LayoutParams videoLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 视频窗口加载至底层
        if (videoHolder != null && videoHolder.addToParent(mRootView, 0, videoLayout)) {
            videoHolder.setNeedShowMediaCenterInfo(false, false);
            Log.w("Activity_BlurayDetailFull", "addVideoView videoWindow");
        } else {
            Log.w("Activity_BlurayDetailFull", "addVideoView videoWindow is null");
        }
    }

    public void releaseHomePage() {
        Log.d("Activity_BlurayDetailFull", "homePageRelease");
        // Clears the item pool that GeneralItemPool.getInstance() returns for the whole process,
        // not just this page's items.
        GeneralItemPool.getInstance().clear();
    }

    public DetailRegistry dataProvider;

    public final ProgramRBO getProgramRbo() {
        // Walks loader, result and program, and returns null at the first missing link.
        if (dataLoaderManager != null && dataLoaderManager.getDetailResult() != null && dataLoaderManager.getDetailResult().program != null) {
            return dataLoaderManager.getDetailResult().program;
        }
        return null;
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public Account.OnAccountStateChangedListener accountStateListener = new AccountChangeListener(this);
    public final void hideXGou() {
        if (xGou != null) {
            xGou.hideTrialPlayingWindow();
        }
    }

    public final void initDataLoader() {
        BlurayLog.logError("Activity_BlurayDetailFull", "mDataLoaderManager=" + mRequestId + "mVideoId=" + videoId);
        // The loader is given the ids held at this point in onCreate, plus the launching intent.
        dataLoaderManager = new DataLoader(mRaptorContext, mRequestId, videoId, getIntent());
        // The callback has to be set before loadProgram so that results reach
        // BlurayDetailDataListener.
        dataLoaderManager.setCallback(dataLoadListener);
        dataLoaderManager.loadProgram();
    }

    public final void initActivityTracking() {
        // The limit is checked before this activity is added. The activity is stored as a weak
        // reference.
        DetailActivityManager.getInstance().checkActivityLimit();
        DetailActivityManager.getInstance().addActivity(new WeakReference<Activity>(this));
    }

    public final void initTopBar() {
        topBar = new TopBarController(context, mRootView);
        topBar.createTopBar();
        topBar.showTopBar();
        mRootView.addView(topBar.getTopBarView());

        // The 80 dp top margin is applied only when a form already exists and its content view is
        // a RecyclerView with layout params.
        if (mTabPageForm != null && mTabPageForm.getContentView() != null && mTabPageForm.getContentView() instanceof RecyclerView) {
            RecyclerView vRecyclerView = (RecyclerView) mTabPageForm.getContentView();
            if (vRecyclerView != null && vRecyclerView.getLayoutParams() != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) vRecyclerView.getLayoutParams();
                Log.d("Activity_BlurayDetailFull", "initListForm topMargin");
                marginParams.topMargin = DetailHelper.dpToPx(80.0F);
            }
        }
    }

    public final void initMediaController() {
        // One controller instance fills both the left and the right float slots of the video
        // holder. This method runs from InitMediaControllerTask after the 1000 ms delay set by
        // initVideoMenuFloat.
        mediaController = new DetailMediaController(this, mRaptorContext);
        mediaController.setOnChangedListener(new VideoControllerListener(this));

        videoHolder.addFloatView(VideoFloatType.FLOAT_TYPE_LEFT, mediaController);
        videoHolder.addFloatView(VideoFloatType.FLOAT_TYPE_RIGHT, mediaController);
    }

    public final void initVideoHolder() {
        // A holder that already exists is kept and not added to the root again. Both listeners are
        // set again on every call.
        if (videoHolder == null) {
            Log.d("Activity_BlurayDetailFull", "videoHolder is null init");
            videoHolder = new DetailVideoHolder(mRaptorContext);
            addVideoViewToRoot();
        } else {
            Log.d("Activity_BlurayDetailFull", "initVideoHolder has");
        }

        videoHolder.setStateListener(new VideoStateListener(this));
        videoHolder.setCompletionListener(new TrialEndListener(this));
    }

    public final void initVideoMenuFloat() {
        Log.d("Activity_BlurayDetailFull", "initVideoMenuFloat=" + videoMenuFloatShown);
        // 只初始化一次
        if (!videoMenuFloatShown) {
            // The flag is set before the task is posted, so a second call within the delay does
            // not post again.
            videoMenuFloatShown = true;
            postDelayed(new InitMediaControllerTask(BlurayDetailFullActivity_.this), 1000L);
        }
    }

    /**
     * 从导航按钮中移除 首页 那一栏
     */
    public final void removeHomeTabButton(List<EButtonNode> tabButtons) {

        // Nothing is removed unless the intent URI's fromApp parameter equals this app's package
        // name. A missing URI or parameter leaves the list unchanged. The first button whose name
        // matches the escaped label is removed, and later matches stay.
        if (tabButtons == null || tabButtons.size() == 0) {
            return;
        }

        Uri uri = getIntent().getData();
        if (DebugConfig.isDebug()) {
            Log.d("Activity_BlurayDetailFull","uri:" + uri);
        }

        String fromAppConfig = "";
        if (uri != null) {
            fromAppConfig = uri.getQueryParameter("fromApp");
        }
        String packageName = getPackageName();
        if (!packageName.equals(fromAppConfig)) {
            return;
        }
        int homeTabIndex = -1;
        for (int i = 0; i < tabButtons.size(); i++) {
            if (DebugConfig.isDebug()) {
                Log.e("Activity_BlurayDetailFull","topbar=" + tabButtons.get(i));
            }
            if (tabButtons.get(i).name.equals("\u9996\u9875")) {
                homeTabIndex = i;
                break;
            }
        }
        if (homeTabIndex >= 0) {
            tabButtons.remove(homeTabIndex);
        }
    }

    // 延时隐藏列表页
    public final void postHidePageMessage(int delayTime) {
        if (DebugConfig.DEBUG) {
            Log.d("Activity_BlurayDetailFull", "send MSG_LIST_PAGE_HIDE " + delayTime);
        }
        // Any earlier 10011 message is removed first, so each call restarts the countdown instead
        // of adding a second one. arg1 carries the delay on to hidePageFloat.
        if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            Message msg = new Message();
            msg.what = 10011;
            msg.arg1 = delayTime;
            mRaptorContext.getWeakHandler().removeMessages(10011);
            mRaptorContext.getWeakHandler().sendMessageDelayed(msg, delayTime);
        }
    }

    public final void handleXGouClick(String action) {
        Log.d("Activity_BlurayDetailFull", "clickXGou" + action);
        // Only the action "trialPlaying" selects the ticket dialog. Any other action selects the
        // plain purchase dialog.
        boolean isPlay = action.equals("trialPlaying");
        // With neither flag set, the click goes straight to the xGou window if it is showing, and
        // the login and dialog steps are skipped.
        if (!isLoginRequired && !isPurchased) {
            if (xGou != null && xGou.isShowing()) {
                performXGouClick(action);
            }
            return;
        }

        // Without a login, the login flow starts and the click is dropped. The user has to click
        // again afterwards.
        if (!AccountProxy.getProxy().isLogin()) {
            // 启动登陆界面
            AccountLoginHelper.login(context, getPageName());
            return;
        }

        // 未开启在线播放
        if (!BlurayConfig.isOnlinePlayEnabled()) {
            if (DownloadFlags.enableDownload) {
                onClickXGou(false);
            }
            return;
        }

        if (isPlay) {
            showWatchFeatureDialogWithTicket();
        } else {
            showWatchFeatureDialog();
        }
    }

    public final void showWatchFeatureDialogWithTicket() {
        // The count stays -1 when there is no head item. Otherwise the head is cast to
        // ItemHeadFullDetail to read its ticket count.
        int count = -1;
        if (getDetailHead() != null) {
            count = ((ItemHeadFullDetail) getDetailHead()).getTicketCount();
        }
        // The dialog is shown when the user is purchased, or when downloads are enabled and the
        // program's zreal download status is not "disabled". Otherwise the click goes to the head
        // item with true. The exposure report is sent in both cases.
        if (isPurchased || (DownloadFlags.enableDownload && getProgramRbo() != null && !TextUtils.equals("disabled", getProgramRbo().getShow_zrealDownloadStatus()))) {
            TrialPlayingPurchaseDialog.Builder builder = new TrialPlayingPurchaseDialog.Builder(mRaptorContext);
            builder.setUseCoupon(isPurchased);
            builder.setCouponCount(count);
            builder.setShowDownload(DownloadFlags.enableDownload && getProgramRbo() != null && !TextUtils.equals("disabled", getProgramRbo().getShow_zrealDownloadStatus()));
            builder.setDurationText(playSource);
            builder.setPositiveListener(new WatchFeatureListener(this, count));
            builder.setNegativeListener(new WatchFeatureTwoListener(this));
            builder.build().show();
        } else {
            onClickXGou(true);
        }
        UTUtils.reportDialogExposure(context, showId, videoId, isPurchased, "watch_feature", "watch_feature_select");
    }

    public final void showWatchFeatureDialog() {
        // The ticket count is -1 when there is no head item. The purchase button shows only when
        // downloads are enabled and the program's download status is not "disabled".
        int count = -1;
        if (getDetailHead() != null) {
            count = ((ItemHeadFullDetail) getDetailHead()).getTicketCount();
        }

        PurchaseDialog.Builder builder = new PurchaseDialog.Builder(mRaptorContext);
        builder.setTicketMode(isPurchased);
        builder.setDurationText(playSource);
        builder.setTicketCount(count);
        builder.setShowPurchase(DownloadFlags.enableDownload && getProgramRbo() != null && !TextUtils.equals("disabled", getProgramRbo().getShow_zrealDownloadStatus()));
        builder.setPrimaryListener(new WatchFeatureIndexClickListener(this, count));
        builder.setSecondaryListener(new WatchFeatureClickListener(this));
        builder.build().show();
        UTUtils.reportDialogExposure(context, showId, videoId, isPurchased, "watch_feature", "watch_feature_select");
    }

    public final void onClickXGou(boolean flag) {
        // Forwarded to the head item, which is cast to ItemHeadFullDetail. Nothing happens without
        // a head.
        if (getDetailHead() != null) {
            ((ItemHeadFullDetail) getDetailHead()).onClickXGou(flag);
        }
    }

    public final void refreshTopBtnDownloadList(int downloadCount) {
        if (DebugConfig.isDebug()) {
            BlurayLog.logDebug("Activity_BlurayDetailFull", "refeshTopBtnDownloadList:" + downloadCount);
        }
        // The pending "tabBar_download_list" post is cancelled before the new one is queued 1000
        // ms out, so a burst of count changes leaves only the last count.
        mRaptorContext.getEventKit().cancelPost("tabBar_download_list");
        mRaptorContext.getEventKit().postDelay(new DownloadListEvent(String.valueOf(downloadCount)), 1000L, true);
        refreshTopBtnDownloadTips();
    }

    public final void handleFirstPageData(DetailDataResult result) {
        // Binds the loaded node as the first page by passing tab id 1 to handleData.
        Log.d("Activity_BlurayDetailFull", "DetailDataResult setFirstPageData type = " + result.srcType);
        handleData(1,result.eNode);
    }

    public int debugTapCount = 0;

    /**
     * Hides the list, logos, top bar and trial window, then pauses playback, shows the background
     * image and detaches the video window before the error view is shown.
     */
    public final void showErrorState() {
        if (null != detailRecyclerView) {
            detailRecyclerView.setVisibility(View.GONE);
        }

        showOrHideLogos(false);
        // 隐藏topbar界面
        if (topBar != null) {
            topBar.hideTopBar();
        }

        // 隐藏试看提示
        hideXGou();
        if (videoHolder != null) {
            videoHolder.pausePlay();
            videoHolder.showBgImage();
        }
        removeVideoView();

        showErrorView();
    }

    public final void removeVideoView() {
        // Any Throwable, including a null holder, is logged and swallowed, so error and destroy
        // paths can call this without checks.
        try {
            videoHolder.setSelected(false);
            ViewGroup videoWindow = videoHolder.getVideoWindowLayout(this);
            videoHolder.setVideoWindowShown(false);
            if (mRootView != null && videoWindow != null)
                mRootView.removeView(videoWindow);
        } catch (Throwable e) {
            Log.w("Activity_BlurayDetailFull", "removeVideoView is null");
        }
    }


    public final void showTabPageForm() {
        // Returns early when the content is already visible, so repeated calls do not run the
        // animation again or reset the focus task.
        if (topBar == null || mTabPageForm == null || mTabPageForm.getContentView() == null || mTabPageForm.getContentView().getVisibility() == View.VISIBLE) {
            return;
        }

        AnimDetailUtils.showFrontAnim(mTabPageForm.getContentView());
        AnimDetailUtils.showTopFrontAnim(topBar.getTopBarView());
        // Switching to the small window and enabling floats undoes the full-screen switch made in
        // hidePageFloat.
        videoHolder.switchToSmallWindow(true);
        videoHolder.setFloatEnabled(true);
        // Top bar focus is requested 600 ms later, after the front animations have had time to
        // start.
        postDelayed(new FocusTopBarTask(BlurayDetailFullActivity_.this), 600L);
        hideXGou();
        showOrHideLogos(true);
        // Showing the list page starts the 6000 ms countdown that leads to message 10011 and
        // hidePageFloat.
        postHidePageMessage(6000);
    }

    public final void requestFocusOnInitFinish() {
        Log.d("Activity_BlurayDetailFull", "requestFocusOnInitFinish");

        // Focus is chosen in order: leave the top bar alone if it already has focus, then the
        // saved top bar view, then the head item's last focused view, and finally the tab content
        // view. The focus renderer is started in every case.
        if (null != topBar && null != topBar.getFocusedView()) {
            Log.d("Activity_BlurayDetailFull", "topBar is focused, do nothing.");
        } else if (null != topBarFocusView && null != topBar) {
            Log.d("Activity_BlurayDetailFull", "mTopBarFocusView requestFocus");
            topBarFocusView.requestFocus();
            topBar.resetClickView();
            topBarFocusView = null;
        } else if (getDetailHead() != null && getDetailHead().getComponentView() != null) {
            Log.d("Activity_BlurayDetailFull", "TESTFOCUS on init finish");

            View child = ((ItemHeadFullDetail) getDetailHead()).getLastFocusView();
            // The head's last focus view is refocused only if it is not already focused and part
            // of it is visible on screen.
            if (child != null && !child.isFocused() && child.getLocalVisibleRect(new Rect())) {
                child.requestFocus();
            }
        } else {
            Log.d("Activity_BlurayDetailFull", "TESTFOCUS getContentView");
            mTabPageForm.getContentView().requestFocus();
        }

        mRootView.getFocusRender().start();
    }

    public final void hidePageFloat(int delayTime, boolean hasAnim) {
        // Does nothing unless a form exists and the list page is flagged as shown.
        if (mTabPageForm == null || !isListPageShown) {
            return;
        }
        // The current top bar focus is saved before anything else, even if a later check returns
        // early.
        topBarFocusView = topBar.getFocusedView();

        if (mTabPageForm.getContentView() != null && mTabPageForm.getContentView().getVisibility() == View.GONE) {
            Log.w("Activity_BlurayDetailFull", "hidePageFloat also return=");
            return;
        }

        int position = mTabPageForm.getSelectedComponentPos();

        if (UIKitConfig.isDebugMode()) {
            Log.d("Activity_BlurayDetailFull", "hide mTabPageForm pos=" + position + ",args1="
                    + delayTime);
        }

        // An offset page stays visible, and the video is not switched to full screen.
        if (isTabContentOffset) {
            Log.w("Activity_BlurayDetailFull", "hidePageFloat return isTabOffset=" + isTabContentOffset);
            return;
        }

        // The video always goes full screen past this point, but the list is animated away only
        // when its selected component position is 1 or lower. Deeper in the list the form stays in
        // place over the full-screen video.
        videoHolder.switchToFullScreen(true);
        videoHolder.setFloatEnabled(false);

        if (mTabPageForm != null && mTabPageForm.getContentView() != null && mTabPageForm.getContentView().getVisibility() == View.VISIBLE && position <= 1) {
            if (mTabPageForm != null && mTabPageForm.getContentView() != null) {
                // hasAnim passes the delay on to the hide animations. Message 10011 passes false,
                // so the delay only feeds reportMenuHide.
                if (hasAnim) {
                    AnimDetailUtils.hideFrontAnim(mTabPageForm.getContentView(), delayTime);
                    AnimDetailUtils.hideTopFrontAnim(topBar.getTopBarView(), delayTime);
                } else {
                    AnimDetailUtils.hideFrontAnim(mTabPageForm.getContentView());
                    AnimDetailUtils.hideTopFrontAnim(topBar.getTopBarView());
                }
                showXGou();
                Log.d("Activity_BlurayDetailFull", "hide mTabPageForm true=");
            }
        }

        showOrHideLogos(false);
        reportMenuHide(delayTime > 0);
    }

    public final void performXGouClick(String action) {
        // Clicks are dropped until requestXGou has created the window and the window reports
        // itself valid.
        if (xGou == null || !xGou.isValid()) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("eventId", "ott_zreal_xgou");
        map.put("pageName", getPageName());
        map.put("tbsInfo", getTbsInfo());

        ProgramRBO programRBO = getProgramRbo();
        if (programRBO != null) {
            map.put("showThumb", programRBO.getShow_showVthumbUrl());
        }

        xGou.performClick(action, map);
    }

    /**
     * Created lazily by requestXGou. onResume refreshes it only once it exists, and onDestroy
     * releases it and sets it to null.
     */
    public IXGou xGou;

    public final void requestXGou() {
        // The window is created on the first call and reused afterwards. Each call sends a fresh
        // request keyed by the current videoId.
        if (xGou == null) {
            xGou = IXGouFactoryProxy.getProxy().create(context);
        }

        Map<String, Object> configs = new HashMap<>();
        configs.put("channelCode", "zhenxiangApp");
        configs.put("haier_device", PlatformUtil.getDeviceType());

        ProgramRBO programRBO = getProgramRbo();

        if (programRBO != null) {
            // The program category is added only once the program has loaded. Before that, the
            // request goes out with only the channel code and device type.
            configs.put("showCategory", programRBO.getShow_showCategory());
        }

        Log.d("Activity_BlurayDetailFull", "requestXGou " + videoId);
        xGou.requestXGou(videoId, configs, new XGouRequestCallback(BlurayDetailFullActivity_.this));
    }

    public final void showXGou() {
        Log.d("Activity_BlurayDetailFull", "showXGou");
        // Skipped while the window is already showing, so repeated hides of the list do not open
        // it again.
        if (xGou != null && !xGou.isShowing()) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("eventId", "ott_zreal_xgou");
            map.put("pageName", getPageName());
            map.put("tbsInfo", getTbsInfo());
            map.put("xgou_tip_bottom_margin", DetailHelper.dpToPx(40.0F));
            xGou.showTrialPlayingWindow(map);
        }
    }

    public final void updateSpmNode() {
        try {
            TBSInfo tbsInfo = getTBSInfo();
            if (tbsInfo != null) {
                SpmNode spmNode = tbsInfo.getSpm();
                if (spmNode != null) {
                    if (Config.ENABLE_DEBUG_MODE) {
                        Log.d("Activity_BlurayDetailFull", "spmNode=" + spmNode.getSpmSelf());
                    }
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

    public final void sendMsgPlay() {
        if (DebugConfig.DEBUG) {
            Log.d("Activity_BlurayDetailFull", "sendMsgPlay");
        }
        if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            // Sent with no delay. The dismiss branch of message 10016 removes a 10013 that has not
            // run yet, and onPause clears it too.
            Message msg = new Message();
            msg.what = 10013;
            mRaptorContext.getWeakHandler().sendMessage(msg);
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so dialog lifecycle callbacks reach it
     * only while the page is in the foreground.
     */
    public BaseDialogLifeCycleObserver dialogLifeCycleObserver = new DescDialogObserver(this);

    // Static accessors for the helpers in app.bluray.detail.full.
    public static void callHideXGou(BlurayDetailFullActivity_ activity) {
        activity.hideXGou();
    }

    public static void callInitMediaController(BlurayDetailFullActivity_ activity) {
        activity.initMediaController();
    }

    public static void callOnClickXGou(BlurayDetailFullActivity_ activity, boolean flag) {
        activity.onClickXGou(flag);
    }

    public static void callRequestFocusOnInitFinish(BlurayDetailFullActivity_ activity) {
        activity.requestFocusOnInitFinish();
    }

    public static void callRequestXGou(BlurayDetailFullActivity_ activity) {
        activity.requestXGou();
    }

    /**
     * Routes loader results through handleFirstPageData, so they are always bound as tab id 1.
     */
    public static void callSetFirstPageData(BlurayDetailFullActivity_ activity, DetailDataResult result) {
        activity.handleFirstPageData(result);
    }

    public static void callShowErrorState(BlurayDetailFullActivity_ activity) {
        activity.showErrorState();
    }

    public static void callShowXGou(BlurayDetailFullActivity_ activity) {
        activity.showXGou();
    }

    public static void handleXGouClickStatic(BlurayDetailFullActivity_ activity, String action) {
        activity.handleXGouClick(action);
    }

    public static void postHidePageMessageStatic(BlurayDetailFullActivity_ activity, int delayTime) {
        activity.postHidePageMessage(delayTime);
    }

    public static void refreshDownloadListStatic(BlurayDetailFullActivity_ activity, int count) {
        activity.refreshTopBtnDownloadList(count);
    }

    public static void setDetailTopicStatic(BlurayDetailFullActivity_ activity, String topic) {
        activity.setDetailTopic(topic);
    }

    /**
     * Despite its name, this removes the matching tab button from the given list and sets nothing
     * on the top bar.
     */
    public static void setTopBarButtons(BlurayDetailFullActivity_ activity, List<EButtonNode> buttons) {
        activity.removeHomeTabButton(buttons);
    }

    public static Context getActivityContext(BlurayDetailFullActivity_ activity) {
        return activity.context;
    }

    public static DataLoader getDataLoaderManagerOf(BlurayDetailFullActivity_ activity) {
        return activity.dataLoaderManager;
    }

    public static HeadItemBase getDetailHeadOf(BlurayDetailFullActivity_ activity) {
        return activity.getDetailHead();
    }

    /**
     * Both error view accessors return the same mErrorView, which can be null before an error view
     * exists.
     */
    public static View getErrorViewOf(BlurayDetailFullActivity_ activity) {
        return activity.mErrorView;
    }

    public static View getErrorViewForPlay(BlurayDetailFullActivity_ activity) {
        return activity.mErrorView;
    }

    public static DetailMediaController getMediaControllerOf(BlurayDetailFullActivity_ activity) {
        return activity.mediaController;
    }

    public static TopBarController getTopBarOf(BlurayDetailFullActivity_ activity) {
        return activity.topBar;
    }

    public static View getTopBarFocusView(BlurayDetailFullActivity_ activity) {
        return activity.topBarFocusView;
    }

    public static void setTopBarFocusView(BlurayDetailFullActivity_ activity, View view) {
        activity.topBarFocusView = view;
    }

    public static DetailVideoHolder getVideoHolder(BlurayDetailFullActivity_ activity) {
        return activity.videoHolder;
    }

    public static IXGou getXGouOf(BlurayDetailFullActivity_ activity) {
        return activity.xGou;
    }

    public static String getPlaySourceOf(BlurayDetailFullActivity_ activity) {
        return activity.playSource;
    }

    public static void setPlaySource(BlurayDetailFullActivity_ activity, String playSource) {
        activity.playSource = playSource;
    }

    public static String getRequestIdOf(BlurayDetailFullActivity_ activity) {
        return activity.mRequestId;
    }

    public static String getShowIdOf(BlurayDetailFullActivity_ activity) {
        return activity.showId;
    }

    public static void setShowId(BlurayDetailFullActivity_ activity, String showId) {
        activity.showId = showId;
    }

    public static String getVideoIdOf(BlurayDetailFullActivity_ activity) {
        return activity.videoId;
    }

    public static void setVideoId(BlurayDetailFullActivity_ activity, String videoId) {
        activity.videoId = videoId;
    }

    public static void setVideoList(BlurayDetailFullActivity_ activity, VideoList videoList) {
        activity.videoList = videoList;
    }

    public static boolean isListPageShownOf(BlurayDetailFullActivity_ activity) {
        return activity.isListPageShown;
    }

    public static void setListPageShown(BlurayDetailFullActivity_ activity, boolean shown) {
        activity.isListPageShown = shown;
    }

    public static boolean isPageHiddenOf(BlurayDetailFullActivity_ activity) {
        return activity.isPageHidden;
    }

    public static void setMenuLocked(BlurayDetailFullActivity_ activity, boolean locked) {
        activity.isMenuLocked = locked;
    }

    public static void setProgramTypeD(BlurayDetailFullActivity_ activity, boolean programTypeD) {
        activity.isProgramTypeD = programTypeD;
    }

    // The ticket flag from the charge info: the helpers read it where this class reads isPurchased.
    public static boolean isMenuLockedOf(BlurayDetailFullActivity_ activity) {
        return activity.isPurchased;
    }

    public static void setZrealPurchased(BlurayDetailFullActivity_ activity, boolean purchased) {
        activity.isPurchased = purchased;
    }

    // The download-guide flag from the charge info, which isLoginRequired holds.
    public static boolean isVideoFlagOf(BlurayDetailFullActivity_ activity) {
        return activity.isLoginRequired;
    }

    public static void setLoginRequired(BlurayDetailFullActivity_ activity, boolean required) {
        activity.isLoginRequired = required;
    }

    /**
     * Every TabPageForm accessor below returns the same mTabPageForm, which stays null until the
     * first successful setTabPageData call past the empty-id check.
     */
    public static TabPageForm getTabPageForm(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForBind(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForEvents(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForFocus(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForLoad(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForOffset(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForPlay(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    public static TabPageForm getTabPageFormForSize(BlurayDetailFullActivity_ activity) {
        return activity.mTabPageForm;
    }

    /**
     * Every RaptorContext accessor below returns the same mRaptorContext from the base activity.
     */
    public static RaptorContext getRaptorContextForAdd(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForCache(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForData(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForKeys(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForPage(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForRelease(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForSpm(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForTab(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForTopic(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }

    public static RaptorContext getRaptorContextForTopicPost(BlurayDetailFullActivity_ activity) {
        return activity.mRaptorContext;
    }
}
