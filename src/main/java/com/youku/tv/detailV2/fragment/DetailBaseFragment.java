/*
 * Hosts a TV detail page: it turns the launch intent into a map of string parameters, takes
 * program data from a presenter and binds it into a tab page form, and reports launch timing.
 * Lifecycle callbacks set it up in stages. onAttach creates the refresh helpers, initDependencies
 * tunes layout values and arms a 10-second launch timeout, and onViewCreated builds the form and
 * binds any data that arrived before the view existed. Three readiness flags (UI, image, playing)
 * are set from bus events, from a first resume in full-screen mode, or from the timeout.
 * checkUIAndPlayingReady reports launch stats at most once, when enough of the flags are set. The
 * main handler carries the timeout, a delayed exit-data preload and a delayed upgrade-service
 * start, and doActionOnDestroy removes all of its pending messages.
 */
package com.youku.tv.detailV2.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.TimelineLog;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.mtop.MTopException;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.raptor.framework.model.interfaces.IDialog;
import com.youku.raptor.framework.model.params.FormParam;
import com.youku.tv.common.Config;
import com.youku.tv.common.fragment.defination.FragmentState;
import com.youku.tv.common.fragment.impl.PageFragment;
import com.youku.tv.guide.DModeGuideManager;
import com.youku.tv.resource.widget.YKToast;
import com.youku.tv.resource.widget.YkEmptyViewCfg;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.handler.BackgroundHandler;
import com.youku.tv.uiutils.keyboard.KeyUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.defination.TypeDef;
import com.youku.uikit.dialog.IDialogManager;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.adapter.TabPageAdapter;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.theme.DetailStyleProvider;
import com.youku.uikit.theme.StyleFinder;
import com.yunos.tv.bus.RxBusDialogStatus;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.error.ErrorCodes;
import com.yunos.tv.player.proxy.MediaPreloadProxy;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.media.launch.stat.LaunchTimeTracker;
import app.media.overlay.dialog.half.HalfScreenDialog;
import app.media.page.exit.DetailStatHelper;
import app.media.page.detail.data.refresh.node.NodeRefreshHelper;
import app.media.page.detail.data.refresh.SpecialRefreshManager;
import app.media.page.detail.error.ErrorMessageHelper;
import app.media.page.detail.mvp.BasePresenter;
import app.media.page.report.param.DetailReportParam;
import app.media.page.report.tracker.detail.ReportContextBinder;
import app.media.page.report.tracker.detail.TrackContextBinder;
import app.plugin.detail.data.DetailDataHolder;
import app.media.page.detailv2.DetailView;
import app.media.page.detailv2.stat.LaunchStat;
import app.media.page.detailv2.form.DetailPageForm;
import app.media.page.detailv2.fragment.ModuleUpdateTask;
import app.media.page.detailv2.fragment.NodeUpdateTask;
import app.media.page.detailv2.fragment.SpecialRefreshContainerImpl;
import app.media.page.detailv2.presenter.DetailPresenter;
import app.media.page.detailv2.setup.DetailInitHelper;
import module.media.detail.v2.startup.FirstActivityHelper;
import app.media.page.detailv2.util.DetailLogHelper;
import app.tv.module.detail.util.ProgramRboUtil;
import app.media.page.widget.touch.TouchHandlerForm;
import app.shared.intent.action.DetailIntentActions;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * version2的fragment
 */
public abstract class DetailBaseFragment extends PageFragment implements DetailView {
    public static final String TAG = "DetailBaseFragment";

    /**
     * Message codes handled in handleMessage. Any other code falls through to the superclass, so a
     * value equal to one the superclass uses would be caught here instead.
     */
    public static final int MSG_LAUNCH_UT_TIMEOUT = 10086;
    public static final int MSG_PRE_LOAD_D_EXIT = 12447;
    public static final int MSG_START_UPGRADE = 12443;
    /**
     * Delays in milliseconds. After 10 s the timeout forces every readiness flag. The upgrade
     * service starts 15 s after launch reporting.
     */
    private static final int TIME_LAUNCH_UT_TIMEOUT = 10000;
    private static final int TIME_START_UPGRADE = 15000;

    /**
     * Launch readiness flags. The shown code only ever sets them to true, once each, so an
     * instance reports its first launch only; hasSendUIAndPlayingOK marks that the report was
     * sent.
     */
    public boolean hasImageReady = false;
    public boolean hasUIReady = false;
    public boolean hasPlayingReady = false;
    public boolean hasSendUIAndPlayingOK = false;
    /**
     * Set only when the timeout message forced readiness; the launch report sends it as 1 or 0.
     */
    public boolean isLaunchUtTimeOut;

    /**
     * Assigned by setPresenter only when the given presenter is a DetailPresenter; it serves
     * loadNextPage and is destroyed in deInitDependencies.
     */
    public DetailPresenter presenter;
    public NodeRefreshHelper mNodeRefreshHelper;
    public SpecialRefreshManager mSpecialRefreshManager;
    public SpecialRefreshManager.Container mSpecialRefreshContainer;

    /**
     * Only the latest category index and node that arrived before view creation are kept, so a
     * second early delivery overwrites the first. onViewCreated binds this pair and clears it.
     */
    public Pair<Integer, ENode> tmpData;
    public ProgramRBO mProgramRBO;
    /**
     * String parameters taken from the intent's URI query or extras in handleNewUri. getParam
     * reads it and maps a missing key to an empty string.
     */
    public HashMap<String, String> params = new HashMap<>(16);
    /**
     * True until the first doActionOnResume ends. It decides whether checkTabPageFormState runs
     * and whether resume calls onResume or tryLoadNextPage on the form.
     */
    public boolean isFirstResume = true;
    public LaunchStat mLaunchStat = new LaunchStat();
    public PrintCostTimeLogTask printCostTimeLogRunnable;
    /**
     * Click time from the intent extra. When the extra is missing or not positive, it is the
     * elapsedRealtime at which handleNewUri ran.
     */
    public long clickTime = 0;
    /**
     * Set when the first data came from the server. The next layout change posts a first-focus
     * event and clears it.
     */
    public boolean needRequestFirstFocus = false;
    /**
     * Lets the exit-data preload be scheduled once per instance; onTabPageLayoutChange clears it
     * after scheduling.
     */
    public boolean needRequestExitData = true;
    /**
     * Guards the one-time copy of program fields into the report param.
     */
    public boolean mReportParamInited = false;

    public abstract void handleHeadEmptyHeightDP();
    public abstract void initViews(ViewGroup viewGroup);
    public abstract String getDetailVersion();

    /**
     * The refresh container exists from construction, so onAttach can pass it to a new
     * SpecialRefreshManager.
     */
    public DetailBaseFragment(){
        mSpecialRefreshContainer = new SpecialRefreshContainerImpl(this);
    }

    @Override
    public boolean canHandleKeyEvent(KeyEvent event) {
        if (!super.canHandleKeyEvent(event)) {
            return false;
        }

        // Until the first content layout is done, direction keys are refused, so focus cannot move
        // through a tab list that is not laid out yet. Launches with isfull=true skip this check.
        if (!mbFirstContentLayoutDone && KeyUtils.isDirectionKeyCode(event.getKeyCode())
                && !TextUtils.equals(getParam("isfull"), "true")) {
            Log.d(TAG, "handleKeyEvent, ignore direction key event when tab list not layout done. ");
            return false;
        }

        return true;
    }

    @Override
    public void checkTabPageFormState(TabPageForm form) {
        // On the first resume the form state check is skipped. After that it runs only if
        // checkPagePrepared is true, which this class always returns unless a subclass overrides
        // it.
        if (!isFirstResume) {
            boolean isPrepared = checkPagePrepared();

            if (!isPrepared) {
                return;
            }

            super.checkTabPageFormState(form);
        }
    }

    @Override
    public void deInitDependencies() {
        super.deInitDependencies();

        // Resources, the presenter and both refresh helpers are released after the superclass has
        // torn down its dependencies; each step checks for null because onAttach may not have run.
        if (mRaptorContext != null && mRaptorContext.getResourceKit() != null) {
            mRaptorContext.getResourceKit().release();
        }

        if (presenter != null){
            presenter.destroy();
        }

        if(mSpecialRefreshManager != null) {
            mSpecialRefreshManager.release();
        }

        if (mNodeRefreshHelper != null) {
            mNodeRefreshHelper.release();
        }
    }

    @Override
    public void doActionOnCreate() {
        TimelineLog.get("AppRun").occur("detail_onCreate");
        super.doActionOnCreate();
    }

    @Override
    public void doActionOnDestroy() {
        super.doActionOnDestroy();

        // Removing every pending message keeps the launch timeout, the exit preload and the
        // upgrade start from firing after destroy.
        if(mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }

        IDialogManager.dismissAllDialogCache(getRaptorContext());

        // The exit timeline is reported and closed only if something started it. Pause and stop
        // only record points on it.
        if (TimelineLog.get("detail_v2_exit").isStarted()) {
            TimelineLog.get("detail_v2_exit").occur("ondestroy");
            Log.e(TAG, "detail v2 exit log: " + TimelineLog.get("detail_v2_exit").getResultString());
            TimelineLog.get("detail_v2_exit").close();
        }
    }

    @Override
    public void doActionOnPause() {
        TimelineLog.get("detail_v2_exit").occur("onpause_enter");
        super.doActionOnPause();

        if (mNodeRefreshHelper != null) {
            mNodeRefreshHelper.onPause();
        }
        TimelineLog.get("detail_v2_exit").occur("onpause_leave");
    }

    @Override
    public void doActionOnResume() {
        super.doActionOnResume();

        // Runs on every resume, before the form is touched, so a half-screen dialog that is still
        // showing re-sends its status.
        setResumeHalfDialog();

        // The form's onResume is called here only on the first resume. Later resumes call
        // tryLoadNextPage(0) instead, and only when the form is a TabPageForm.
        if (isFirstResume && mTabPageForm != null) {
            mTabPageForm.onResume();
        }

        if (!isFirstResume) {
            if (mTabPageForm instanceof TabPageForm) {
                mTabPageForm.tryLoadNextPage(0);
            }
        } else if (TextUtils.equals(getParam("isfull"), "true")){
            onUIReady();
            onImageReady();
        }

        // Cleared after both branches have read it, so the first-resume paths run exactly once.
        isFirstResume = false;

        if (mNodeRefreshHelper != null) {
            mNodeRefreshHelper.onResume();
        }
    }

    @Override
    public void doActionOnStart() {
        super.doActionOnStart();

        if (mTabPageForm != null) {
            mTabPageForm.onStart();
        }
    }

    @Override
    public void doActionOnStop() {
        TimelineLog.get("detail_v2_exit").occur("onstop_enter");
        super.doActionOnStop();

        // Cancels any cost-time log still pending on the background handler and drops its
        // parameters.
        releasePrintCostTime();
        TimelineLog.get("detail_v2_exit").occur("onstop_leave");
    }

    @Override
    public void errorOnLoadingProgram(Throwable ex) {
        final String programId = getParam("id");
        Log.w(TAG, "==== errorOnLoadingProgram ===", ex);
        // Errors that arrive while the page is not in the foreground are ignored, including the
        // preload clear below.
        if (!isOnForeground()) {
            return;
        }
        // Drops the media preload entry stored under the program id that failed.
        MediaPreloadProxy.getInstance().clear(programId);
        boolean hasErrorTip = false;

        // Offline means an MTopException whose error code equals the video-offline code. Every
        // other error goes to one of the two generic branches.
        boolean isVideoOffline = (ex instanceof MTopException) && ErrorCodes.MTOP_VideoOffline.getCode() == ((MTopException) ex).getErrorCode();
        // Key dispatch on the form is turned back on before branching, so all three outcomes leave
        // it enabled.
        mTabPageForm.setCanDispatchKey(true);

        // Offline: the content is hidden, an error view with the server message is shown, and the
        // error event carries null.
        if (isVideoOffline) {//下线
            ViewUtils.setVisibility(mTabPageForm.getContentView(), View.GONE);
            showOffLineError((MTopException) ex);
            ProgramRboUtil.postEvent(mRaptorContext, "event.detail.server.error", null);
        } else if (mProgramRBO == null) {
            ViewUtils.setVisibility(mTabPageForm.getContentView(), View.GONE);
            showErrorView();
            if (ex instanceof Exception) {
                hasErrorTip = showError((Exception)ex);
            }

            if (!hasErrorTip) {
                Log.d(TAG, "errorOnLoadingProgram detail_error_default_tips");
                new YKToast.YKToastBuilder(getActivity())
                    .addText(R.string.detail_error_default_tips)
                    .build()
                    .show();
            }
            ProgramRboUtil.postEvent(mRaptorContext, "event.detail.server.error", null);
        } else {
            // Program data was already loaded, so the content stays visible. The error event
            // carries true instead of null, and the page properties are logged.
            ProgramRboUtil.postEvent(mRaptorContext, "event.detail.server.error", true);
            DetailLogHelper.logPageProperties(getPageProperties());
        }
    }

    public long getClickTimeMillis(){
        return clickTime;
    }

    /**
     * 获取详情页的RecyclerView
     */
    public RecyclerView getContainer() {
        // Returns null before the content view exists. The R.id.rv_content view is cast to the
        // framework RecyclerView.
        if ( mContentView != null){
            return (RecyclerView)mContentView.findViewById(R.id.rv_content);
        }
        return null;
    }

    public String getParam(@NonNull String key) {
        // Never returns null. A null map, an empty key or a missing value all give an empty
        // string, so callers test with TextUtils.equals or isEmpty.
        if(params == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String value = params.get(key);
        return value == null ? "" : value;
    }

    @Override
    public ReportParam getReportParam() {
        // The report param is built lazily on first use, with fixed page and event names.
        if(mReportParam == null) {
            mReportParam = new DetailReportParam("YingshiDetail",
                    "yingshi_detail_other",
                    "click_yingshi_detail_other",
                    "yingshi_detail_other",
                    "exp_yingshi_detail_other");
        }
        // Program fields are copied once, on the first call after mProgramRBO is set. Calls made
        // before data arrives return the bare param and leave the flag false, so a later call
        // fills it.
        if (!mReportParamInited && mProgramRBO != null) {
            mReportParamInited = true;
            if (mReportParam.extraProperties != null) {
                MapUtils.putValue(mReportParam.extraProperties, "program_id", mProgramRBO.getShow_showId());
                MapUtils.putValue(mReportParam.extraProperties, "show_strId", mProgramRBO.getShow_showStrId());
            }
            // An empty from-scm value is stored as the literal text null, not left out.
            MapUtils.putValue(mReportParam.extraProperties, "from_scm", TextUtils.isEmpty(getTBSInfo().tbsFromScm) ? "null" : getTBSInfo().tbsFromScm);
            MapUtils.putValue(mReportParam.extraProperties, "from_album_id", mProgramRBO.getShow_showId());
            MapUtils.putValue(mReportParam.extraProperties, "from_album_name", mProgramRBO.getShow_showName());
            MapUtils.putValue(mReportParam.extraProperties, "video_name", mProgramRBO.getShow_showName());
            MapUtils.putValue(mReportParam.extraProperties, "from_program_id", mProgramRBO.getProgramId());
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "mReportParamInited success!");
            }
        }
        return mReportParam;
    }

    @Override
    public ViewGroup getRootView() {
        // A root that is not a FocusRootLayout is replaced by the nearest FocusRootLayout
        // ancestor, or by the topmost parent when there is none.
        ViewGroup mRootView = super.getRootView();
        if ( mRootView == null )
            return null;

        if ( mRootView instanceof FocusRootLayout )
            return mRootView;
        else
            return getFocusRootLayout(mRootView);
    }

    @Override
    public void handleEvent(Event event) {
        // Null events, invalid events and events that arrive once the page is out of running are
        // all dropped before dispatch.
        if ( event == null )
            return;

        if ( !event.isValid() )
            return;

        if ( isOutOfRunning() )
          return;

        final String eventType = event.eventType;

        // Only back and the three readiness events are handled here; every other type goes to the
        // superclass.
        switch( eventType ) {

            case "event.detail.back":
                finish();
                break;

            case "event.ui.ready":
                onUIReady();
                break;

            case "event.image.ready":
                onImageReady();
                break;

            case "event.playing.ready":
                onPlayingReady();
                break;

            default:
                super.handleEvent(event);
                break;
        }
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        // Any key first hides the guide if it is showing, and is then still dispatched.
        if (DModeGuideManager.getInstance().isGuideShowing()) {
            DModeGuideManager.getInstance().hideGuide(getRootView());
        }

        // The form gets the key first. The superclass sees it only if the form does not consume
        // it.
        if (mTabPageForm != null && mTabPageForm.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return super.handleKeyEvent(keyEvent);
    }

    @Override
    public void handleMessage(Message msg) {
        if ( msg == null )
            return;

        int what = msg.what;
        switch (what) {
            // Timeout: marks the timeout in the report and forces all three flags. Each setter
            // returns early if its flag is already set, so only the missing ones record a time.
            case MSG_LAUNCH_UT_TIMEOUT:
                isLaunchUtTimeOut = true;
                onUIReady();
                onImageReady();
                onPlayingReady();
                break;
            case MSG_START_UPGRADE:
                startUpgradeService();
                break;
            case MSG_PRE_LOAD_D_EXIT:
                // Exit data can be preloaded only once program data exists; otherwise the message
                // does nothing.
                if (mProgramRBO != null) {
                    DetailStatHelper.preloadExitData(getTbsInfo(), mProgramRBO);
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    @Override
    public void handleNewUri(Intent intent) {
        super.handleNewUri(intent);

        // A null intent shows a toast and finishes the page without parsing anything.
        if (intent == null) {
            Toast.makeText(getActivity(), "抱歉！出错了，Intent为空", Toast.LENGTH_LONG).show();
            Log.e(TAG, "onCreate exception! intent is null");
            finish();
            return;
        }

        clickTime = intent.getLongExtra("clickTime", 0);
        if (clickTime <= 0) {
            clickTime = SystemClock.elapsedRealtime();
        }

        // Recreated if null, so the puts below always have a map.
        if (params == null) {
            params = new HashMap<>(16);
        }

        Uri uri = intent.getData();

        // Without a data URI, parameters come from the extras bundle. With one, they come only
        // from its query string.
        if (uri == null) {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "handleNewUri, uri is null, intent.extras = " + (bundle == null ? "null" : bundle.size()));
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                // Each non-null extra is stored as its String.valueOf text; for example an int
                // extra 5 becomes "5" and a boolean becomes "true".
                for (String key : keys) {
                    Object value = bundle.get(key);
                    if (value != null) {
                        params.put(key, String.valueOf(value));
                    }
                }

                // This id is the extras value before any fallback. An empty id lets videoId or
                // program_id fill it in below.
                String id = getParam("id");
                // In D-mode, an ACTION_DETAIL intent can take its id from videoId and its isfull
                // flag from cmdInfo. Any other action, and the non-D-mode path, fall back to
                // program_id.
                if (DModeProxy.getProxy().isDModeType()) {
                    String action = intent.getAction();
                    if (action != null && action.equals(DetailIntentActions.ACTION_DETAIL)) {
                        String videoId = intent.getStringExtra("videoId");
                        if (TextUtils.isEmpty(id)
                                && !TextUtils.isEmpty(videoId))
                        {
                            params.put("id", videoId);
                        }

                        String cmdInfoJson = intent.getStringExtra("cmdInfo");
                        if (!TextUtils.isEmpty(cmdInfoJson)) {
                            try {
                                // cmdInfo is parsed as JSON, and its isFull key (capital F) is
                                // stored as lowercase isfull, which the rest of the class reads.
                                // For example {"isFull":"true"} makes getParam("isfull") return
                                // true. A malformed string is caught and leaves the key unset.
                                JSONObject cmdInfo = new JSONObject(cmdInfoJson);
                                if (cmdInfo.has("isFull")) {
                                    params.put("isfull", cmdInfo.getString("isFull"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        String extraProgramId = intent.getStringExtra("program_id");
                        if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(extraProgramId))
                            params.put("id", extraProgramId);
                    }
                } else {
                    String extraProgramId = intent.getStringExtra("program_id");
                    if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(extraProgramId))
                        params.put("id", extraProgramId);
                }
            }

        } else {
            if (DebugConfig.DEBUG) {
                Log.i(TAG, "handleNewUri = " + uri);
            }

            // Query parameters with empty values are skipped, so they never replace an earlier
            // entry. For a repeated name, getQueryParameter yields its first value.
            Set<String> paramSet = uri.getQueryParameterNames();
            for (String param : paramSet) {
                String value = uri.getQueryParameter(param);

                if (!TextUtils.isEmpty(value)) {
                    params.put(param, value);
                }
            }
        }

        // Without an id the page finishes here, so the extras below are not copied.
        String id = getParam("id");
        if (TextUtils.isEmpty(id)) {
            Log.e(TAG, "handleNewUri, programId is null");
            finish();
            return;
        }

        if (DebugConfig.DEBUG) {
            Log.i(TAG, "handleNewUri, programId = " + id);
        }

        // picUrlHorizontal and fromProgramId are read from the extras in both branches, even when
        // a URI supplied the other parameters.
        String refer = intent.getStringExtra("picUrlHorizontal");
        if (!TextUtils.isEmpty(refer)) {
            params.put("picUrlHorizontal", refer);
        }

        String fromProgramId = intent.getStringExtra("fromProgramId");
        if (!TextUtils.isEmpty(fromProgramId)) {
            params.put("fromProgramId", fromProgramId);
        }

        // sub_item is copied to subItem only when subItem is empty. For example ?sub_item=3 gives
        // subItem=3, while an explicit subItem is kept.
        if (!TextUtils.isEmpty(getParam("sub_item")) && TextUtils.isEmpty(getParam("subItem"))) {
            params.put("subItem", getParam("sub_item"));
        }
    }

    @Override
    public boolean handleTouchEvent(MotionEvent ev) {
        // Touch goes to the form first, but only when it is a TouchHandlerForm; otherwise the
        // superclass handles it.
        if (mTabPageForm != null
                && mTabPageForm instanceof TouchHandlerForm
                && ((TouchHandlerForm) mTabPageForm).dispatchTouch(ev)) {
            return true;
        }

        return super.handleTouchEvent(ev);
    }

    @Override
    public void initDependencies() {
        super.initDependencies();

        // Detail layout values are written into the shared form, component and item params before
        // any form uses them.
        mRaptorContext.getFormParam().mLayoutVersion = FormParam.LAYOUT_VERSION.VERSION_11;
        mRaptorContext.getFormParam().mIsKeyDownClickEnable = false;
        mRaptorContext.getFormParam().mBackgroundChangingDelay = 0;

        mRaptorContext.getComponentParam().mLeftRightMarginDP = 53.3f;
        mRaptorContext.getComponentParam().mDefaultIntervalDP = 26.67f;
        mRaptorContext.getComponentParam().mLineSpaceDP = 21.33f;
        mRaptorContext.getComponentParam().mTitleHeightDP = 42;
        mRaptorContext.getComponentParam().mTitleBottomPaddingDP = 16;

        mRaptorContext.getItemParam().scaleValueMinPadding = 0;
        mRaptorContext.getItemParam().moduleTitleSize = 28;

        // Arms the launch timeout. checkUIAndPlayingReady removes it once reporting happens;
        // otherwise handleMessage forces the readiness flags after 10 s.
        if(mMainHandler != null) {
            mMainHandler.sendEmptyMessageDelayed(MSG_LAUNCH_UT_TIMEOUT, TIME_LAUNCH_UT_TIMEOUT);
        }

        DetailLogHelper.logPageStart(getPageName(), getParam("id"), getTBSInfo());

        initThemeConfigParam();
    }

    public void initThemeConfigParam() {
        DetailStyleProvider.getInstance().init(mRaptorContext, false);
    }

    /**
     * 可以在子类override
     */
    public boolean isNeedStopVideoOnNotPlayConfig(){
        // Returns the form's answer when it is a DetailPageForm, and false otherwise. True lets
        // launch reporting go ahead without playing readiness and reports autoplaying as 0.
        boolean needStopVideo = false;
        boolean isNeedStopVideo = false;

        if (mTabPageForm instanceof DetailPageForm) {
            needStopVideo = ((DetailPageForm) mTabPageForm).needStopVideoOnNotPlayConfig();

            isNeedStopVideo =(isNeedStopVideo || needStopVideo);
        }

        return isNeedStopVideo;
    }

    @Override
    public void loadNextPage(String categoryName, int pageNo, int sourceIndex, String categoryType, String isDownList, EUnknown data) {
        // The superclass runs first. The presenter then fetches the page, and without a presenter
        // the request is only logged.
        super.loadNextPage(categoryName, pageNo, sourceIndex, categoryType, isDownList, data);

        if (presenter != null) {
            presenter.loadNextPage(categoryName, pageNo, sourceIndex, categoryType, isDownList);
        } else {
            Log.w(TAG, "loadNextPage error, presenter is null");
        }
    }

    @Override
    public boolean needReportPageLaunch(){
        return DetailDataHolder.needReportPageLaunch;
    }

    @Override
    public void notifyObserverShowState(byte showState) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "showState:" + showState + ",mTabPageForm=" + mTabPageForm);
        }
        // Show state 0 resumes the form; every other state is ignored.
        if (showState == 0) {
            if (mTabPageForm != null) {
                mTabPageForm.onResume();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        long launcherAppStartTimeMillis = LaunchTimeTracker.getInstance().getAppStartTime();

        // Cold start means no recorded click time and a page creation less than 10 s after app
        // start. For example, app start at 1000 and creation at 8000 with no click gives 7000 <
        // 10000, so cold; creation at 12000 gives hot.
        boolean isColdRun = mPLClickTimeMillis <= 0 && mPLCreateTimeMillis - launcherAppStartTimeMillis < 10 * 1000;
        DetailDataHolder.setColdStart(isColdRun);

        // Report and track binders are attached to the context before the init helpers run.
        ReportContextBinder.bind(mRaptorContext);
        TrackContextBinder.bind(mRaptorContext);

        // A detail version of 3 is passed to FirstActivityHelper as true.
        boolean isNPlus = TextUtils.equals("3", getDetailVersion());
        FirstActivityHelper.init(mRaptorContext, isNPlus);
        DetailInitHelper.init(getParam("id"), getParam("video_id"), getParam("detailType"), getDetailVersion(), this);
        // Both refresh helpers are created here; the pause, resume, register and release paths
        // check them for null because they may not exist yet.
        mNodeRefreshHelper = new NodeRefreshHelper(mRaptorContext);
        mSpecialRefreshManager = new SpecialRefreshManager(mSpecialRefreshContainer);
        mSpecialRefreshManager.attachView(this);
    }

    @Override
    public void onDataLoaded(int categoryIndex, ENode data, @NonNull ProgramRBO programRBO) {
        // Category index 1 is the first data. It stores the program, applies the reservation
        // parameters and files the load cost under cdn, disk or server. Any other source type
        // records no cost, and only a server source asks for first focus.
        if (categoryIndex == 1) {
            //第一个数据回来时要做的事情
            mProgramRBO = programRBO;
            mProgramRBO.autoReserve = TextUtils.equals(getParam("auto_reserve"), "true");
            mProgramRBO.autoReserveFrom = getParam("yuyue_from");
            if(TextUtils.equals("cdn", mProgramRBO.mSrcType)){
                mLaunchStat.cdnCost = mProgramRBO.mSrcCost;
            } else if(TextUtils.equals("disk", mProgramRBO.mSrcType)) {
                mLaunchStat.diskCost = mProgramRBO.mSrcCost;
            } else if(TextUtils.equals("server", mProgramRBO.mSrcType)) {
                mLaunchStat.networkCost = mProgramRBO.mSrcCost;
                needRequestFirstFocus = true;
            }
            // The form shows LOADING until bindData sets the page data or resets the state.
            if (mTabPageForm instanceof TabPageForm) {
                mTabPageForm.setPageLoadingStatus(TabPageAdapter.LoadingState.LOADING);
            }
        }

        // Before the view exists, the data is parked in tmpData and bound from onViewCreated.
        if (!isViewCreated()) {
            tmpData = new Pair(categoryIndex, data);

            Log.w(TAG, "onDataLoaded ViewCreated not OK");
            return;
        }

        bindData(categoryIndex, data);
    }

    private void bindData(int cidx, ENode data) {
        // An index of 1 or less is head data and becomes the page data. Higher indexes are added
        // as extra page data when the node is a valid page node; otherwise the form's loading
        // state goes back to NOT_STARTED.
        if(cidx <= 1) {
            this.handleHeadEmptyHeightDP();
            setTabPageData( getParam("id"), data, true);
            if (TextUtils.equals("server", mProgramRBO.mSrcType)) {
                DetailLogHelper.logPageProperties(this.getPageProperties());
            }
        } else {
            if(data.isPageNode() && data.isValid()) {
                onPageDataLoaded(null, cidx, data);
            } else {
                if (mTabPageForm instanceof TabPageForm) {
                    mTabPageForm.setPageLoadingStatus(TabPageAdapter.LoadingState.NOT_STARTED);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onImageReady() {
        // Returns early on repeat calls, so the first image-ready time is kept.
        if (hasImageReady) {
            return;
        }

        if (mLaunchStat != null) {
            // Ready times use uptimeMillis; handleLaunchStat subtracts them from the launch base
            // time.
            mLaunchStat.imageReadyTime = SystemClock.uptimeMillis();
        }

        hasImageReady = true;
        checkUIAndPlayingReady("onUIImageReady");

        TimelineLog.get("AppRun").occur("onUIImageReady");
    }

    @Override
    public void onItemDataChanged(ENode node, TypeDef.NodeUpdateType updateType) {
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "onItemDataChanged: " + node + ", updateType = " + updateType);
        }

        if (mTabPageForm != null && node != null) {
            // Off the main thread, the update is posted as a task to the context's weak handler.
            // On the main thread the form updates at once.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                mRaptorContext.getWeakHandler().post(new NodeUpdateTask(this, node, updateType));
            } else {
                mTabPageForm.updateItemData(node, updateType);
            }
        }
    }

    @Override
    public void onModuleDataChanged(ENode node, TypeDef.NodeUpdateType updateType) {
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "onModuleDataChanged: " + node + ", updateType = " + updateType);
        }

        if (mTabPageForm != null && node != null) {
            // Same thread rule as item updates, but for whole modules.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                mRaptorContext.getWeakHandler().post(new ModuleUpdateTask(this, node, updateType));
            } else {
                mTabPageForm.updateModuleData(node, updateType);
            }
        }
    }

    @Override
    public void onNetworkChanged(boolean isNetworkEnable, boolean isWifi) {
        super.onNetworkChanged(isNetworkEnable, isWifi);
        if (mTabPageForm instanceof DetailPageForm) {
            ((DetailPageForm) mTabPageForm).onNetworkChanged(isNetworkEnable, isWifi);
        }
    }

    @Override
    public void onPageDataLoaded(String categoryName, int categoryIndex, ENode data) {
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "onPageDataLoaded, pageNo: " + categoryIndex);
        }

        if (mTabPageForm != null) {
            // Extra page data is bound to the form, then an exposure pass is scheduled with no
            // delay.
            mTabPageForm.bindExtraData(data, categoryIndex);
        }

        exposureItemsDelay(0, "refresh");
    }

    public void onPlayingReady() {
        if (hasPlayingReady) {
            return;
        }

        if (mLaunchStat != null) {
            mLaunchStat.playingReadyTime = SystemClock.uptimeMillis();
        }

        hasPlayingReady = true;
        checkUIAndPlayingReady("onPlayingReady");

        TimelineLog.get("AppRun").occur("onPlaying");

        // The AppRun timeline is logged and stopped when playing becomes ready, if it was running.
        if (TimelineLog.get("AppRun").isStarted()) {
            Log.e(TAG, "Archers: " + TimelineLog.get("AppRun").getResultString());
            TimelineLog.get("AppRun").stop();
        } else {
            Log.d(TAG, "AppRun not start");
        }
    }

    @Override
    public void onTabContentOffset(String categoryName, boolean showScrollAnim) {
        super.onTabContentOffset(categoryName, showScrollAnim);

        if (mTabPageForm != null && mTabPageForm instanceof DetailPageForm) {
            ((DetailPageForm) mTabPageForm).onTabContentOffset(categoryName, showScrollAnim);
        }
    }

    /**
     * Tab data changes are ignored here.
     */
    @Override
    public void onTabDataChanged(ETabNode node, TypeDef.NodeUpdateType updateType) {

    }

    @Override
    public void onTabPageLayoutChange(String eventType) {
        super.onTabPageLayoutChange(eventType);

        if (DebugConfig.DEBUG) {
            Log.w(TAG, "onTabPageLayoutChange");
        }

        // Server-sourced data asks for first focus on the first layout change only;
        // needRequestFirstFocus is then cleared.
        if ( mProgramRBO != null && TextUtils.equals("server", mProgramRBO.mSrcType) && needRequestFirstFocus) {
            ProgramRboUtil.postEvent(mRaptorContext, "event.detail.first.focus", null);
            needRequestFirstFocus = false;
        }

        // The exit preload needs the handler, server-sourced data, the one-time flag and the
        // global switch. Removing the pending message first keeps at most one scheduled, 500 ms
        // out.
        if (mMainHandler != null && mProgramRBO != null && TextUtils.equals("server", mProgramRBO.mSrcType) && needRequestExitData && DetailDataHolder.preloadExitEnabled) {
            try {
                mMainHandler.removeMessages(MSG_PRE_LOAD_D_EXIT);
                mMainHandler.sendEmptyMessageDelayed(MSG_PRE_LOAD_D_EXIT, 500);
                needRequestExitData = false;
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void onTabPageLayoutDone(String eventType) {
        super.onTabPageLayoutDone(eventType);

        if (DebugConfig.DEBUG) {
            Log.w(TAG, "onTabPageLayoutDone");
        }

        // Unlike the layout-change path, this posts first focus on every layout done for
        // server-sourced data.
        if ( mProgramRBO != null && TextUtils.equals("server", mProgramRBO.mSrcType) ) {
            ProgramRboUtil.postEvent(mRaptorContext, "event.detail.first.focus", null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form is created only if a subclass or earlier call has not already set it, and it
        // must exist before initViews.
        if (mTabPageForm == null) {
            mTabPageForm = createTabPageForm();
        }

        initViews((ViewGroup)view);

        // Binds the data parked by onDataLoaded and clears it, so it is not bound twice.
        if (tmpData != null) {
            bindData(tmpData.first, tmpData.second);
            tmpData = null;
            Log.w(TAG, "onViewCreated, retry bindData");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mTabPageForm != null){
            mTabPageForm.onWindowFocusChanged(hasFocus);
        }

        // mWindowHasFocusOnce only ever goes from false to true.
        if (hasFocus && !mWindowHasFocusOnce) {
            mWindowHasFocusOnce = true;
        }
    }

    @Override
    public void registerRefreshNode(ENode node) {
        if (mNodeRefreshHelper != null) {
            mNodeRefreshHelper.register(node);
        }

    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Runs the runnable in place when already on the handler's thread, and posts it otherwise.
        // With no handler, no looper or a null runnable, it is silently dropped.
        if (mMainHandler != null && mMainHandler.getLooper() != null && runnable != null) {
            if (mMainHandler.getLooper().getThread() == Thread.currentThread())
                runnable.run();
            else
                mMainHandler.post(runnable);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Presenters of any other type are ignored, and the previous one is kept.
        if (presenter instanceof DetailPresenter) {
            this.presenter = (DetailPresenter)presenter;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        String programId = getParam("id");
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "=startActivity,programid=" + programId);
        }

        // Every started activity gets this page's id as from_program_id, when an id is known.
        if (intent != null && !TextUtils.isEmpty(programId)) {
            intent.putExtra("from_program_id", programId);
        }
        super.startActivity(intent);
    }

    @Override
    public void unregisterRefreshNode(ENode node) {
        if (mNodeRefreshHelper != null) {
            mNodeRefreshHelper.unregister(node);
        }
    }

    @Override
    public void updateData(ENode data, TypeDef.NodeUpdateType updateType) {
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "updateData: " + data + ", updateType = " + updateType);
        }

        // Null data or a missing form makes the update do nothing.
        if (mTabPageForm != null && data != null)
            mTabPageForm.updateData(data, updateType);
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        // Program fields are added only after data has loaded, and the program's report map is
        // copied key by key after the fixed fields. An exception stops the filling, but the partly
        // filled map is still returned.
        ConcurrentHashMap<String, String> properties = super.getPageProperties();

        try{
            if(mProgramRBO != null) {
                MapUtils.putValue(properties, "video_id", mProgramRBO.getShow_showId());
                MapUtils.putValue(properties, "programId", mProgramRBO.getProgramId());
                MapUtils.putValue(properties, "show_id", mProgramRBO.getShow_showId());
                MapUtils.putValue(properties, "show_strId", mProgramRBO.getShow_showStrId());
                MapUtils.putValue(properties, "video_name", mProgramRBO.getShow_showName());
                properties.put("showType", String.valueOf(mProgramRBO.getShow_showType()));
                properties.put("showCategory", String.valueOf(mProgramRBO.getShow_showCategory()));
                properties.put("source", String.valueOf(mProgramRBO.getShow_from()));
                if (mProgramRBO.charge != null) {
                    properties.put("isVip", String.valueOf(mProgramRBO.charge.isVip));
                    properties.put("video_type", String.valueOf(mProgramRBO.charge.isPay));
                }
                properties.put("isTrial", String.valueOf(mProgramRBO.isTrial));
                if(mProgramRBO.report != null) {
                    for ( String key : mProgramRBO.report.keySet()) {
                        MapUtils.putValue(properties, key, mProgramRBO.report.getString(key));
                    }
                }
            }
            MapUtils.putValue(properties, "detail_version", getDetailVersion());

            String fromYKOTT = getParam("fromYKOTT");
            // fromYKOTT defaults to the text false when the parameter is absent.
            properties. put("fromYKOTT", TextUtils.isEmpty(fromYKOTT) ? "false" : fromYKOTT);
        }catch(Exception e){
            e.printStackTrace();
        }
        return properties;
    }
    /**
     * Walks up the parents recursively until one is a FocusRootLayout. A view with no parent ends
     * the walk and is itself returned.
     */
    private ViewGroup getFocusRootLayout(ViewGroup mViewGroup){
        if ( mViewGroup.getParent() == null )
            return mViewGroup;

        if ( mViewGroup.getParent() instanceof FocusRootLayout)
            return (ViewGroup) mViewGroup.getParent();
        else
            return getFocusRootLayout((ViewGroup) mViewGroup.getParent());
    }

    /**
     * Reuses one task object, points it at this map and posts it to the background handler 3 s
     * out; releasePrintCostTime cancels it.
     */
    private void delayPrintCostTimeLog(HashMap<String, String> params) {
        if (printCostTimeLogRunnable == null) {
            printCostTimeLogRunnable = new PrintCostTimeLogTask();
        }

        PrintCostTimeLogTask.setLogParams(printCostTimeLogRunnable, params);
        BackgroundHandler.post(printCostTimeLogRunnable, 1000 * 3);
    }

    @Override
    public boolean checkPagePrepared() {
        return true;
    }

    @Override
    public String getPageName() {
        return "YingshiDetail";
    }

    @Override
    public String getSpm() {
        return "a2o4r.8524800.0.0";
    }

    private void checkUIAndPlayingReady(String from) {
        // Checked in order: already sent, UI ready, image ready, then playing ready. The first
        // unmet condition stops the check, and a later readiness call tries again.
        if (hasSendUIAndPlayingOK) {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "checkUIAndPlayingReady hasSendUIAndPlayingOK skip, from = " + from);
            }
            return;
        }

        if (!hasUIReady) {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "checkUIAndPlayingReady UI not ready, from = " + from);
            }
            return;
        }

        if (!hasImageReady) {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "checkUIAndPlayingReady Image not ready, from = " + from);
            }
            return;
        }

        // When the form says video should stop, playing readiness is not needed, so UI and image
        // ready are enough.
        boolean needStopVideoOnNotPlayConfig = isNeedStopVideoOnNotPlayConfig();
        if (!needStopVideoOnNotPlayConfig && !hasPlayingReady) {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "checkUIAndPlayingReady playing not ready, from = " + from);
            }
            return;
        }

        if (DebugConfig.DEBUG) {
            Log.d(TAG, "checkUIAndPlayingReady, from = " + from);
        }

        // The sent flag and the timeout removal come before reporting, so a forced timeout cannot
        // report a second time.
        hasSendUIAndPlayingOK = true;
        if(mMainHandler != null) {
            mMainHandler.removeMessages(MSG_LAUNCH_UT_TIMEOUT);
        }
        handleLaunchStat(needStopVideoOnNotPlayConfig);
    }

    private void handleLaunchStat(boolean needStop) {
        // autofull is 0 only when video is stopped and the force_auto_fullscreen config is false.
        // For example needStop=false gives 1 whatever the config says.
        boolean autofull = ConfigProxy.getProxy().getBoolValue("force_auto_fullscreen", false);

        HashMap<String, String> params = new HashMap<>(8);
        params.put("detail_version", getDetailVersion());
        params.put("autoplaying", needStop ? "0" : "1");
        params.put("autofull", needStop && autofull == false ? "0" : "1");
        params.put("isLaunchUtTimeOut", isLaunchUtTimeOut ? "1" : "0");


        // Cold starts measure from the tracker's detail start time, and hot starts from the page
        // creation time. Each duration is added only when its ready time is after that base; for
        // example a base of 2000 and uiReadyTime 2600 give frameloadtime 600.
        if (DetailDataHolder.isColdStart()) {
            params.put("startstatus", "cold");

            long detailStartTimeMillis = LaunchTimeTracker.getInstance().getDetailStartTime();
            if (detailStartTimeMillis > 0
                    && mLaunchStat.uiReadyTime > detailStartTimeMillis) {
                params.put("frameloadtime", String.valueOf(mLaunchStat.uiReadyTime - detailStartTimeMillis));
            }

            if (detailStartTimeMillis > 0
                    && mLaunchStat.uiReadyTime > detailStartTimeMillis) {
                params.put("contentloadtime", String.valueOf(mLaunchStat.imageReadyTime - detailStartTimeMillis));
            }

            if (detailStartTimeMillis > 0
                    && mLaunchStat.playingReadyTime > detailStartTimeMillis) {
                params.put("videoloadtime", String.valueOf(mLaunchStat.playingReadyTime - detailStartTimeMillis));
            }

        } else { //热启动
            params.put("startstatus", "hot");

            long detailStartTimeMillis = mPLCreateTimeMillis;
            if (detailStartTimeMillis > 0
                    && mLaunchStat.uiReadyTime > detailStartTimeMillis) {
                params.put("frameloadtime", String.valueOf(mLaunchStat.uiReadyTime - detailStartTimeMillis));
            }

            if (detailStartTimeMillis > 0
                    && mLaunchStat.uiReadyTime > detailStartTimeMillis) {
                params.put("contentloadtime", String.valueOf(mLaunchStat.imageReadyTime - detailStartTimeMillis));
            }

            if (detailStartTimeMillis > 0
                    && mLaunchStat.playingReadyTime > detailStartTimeMillis) {
                params.put("videoloadtime", String.valueOf(mLaunchStat.playingReadyTime - detailStartTimeMillis));
            }
        }

        // Disk and CDN costs are added only when positive. Network cost is always added, and it is
        // 0 unless the first data came from the server.
        long diskTime = mLaunchStat.diskCost;
        if (diskTime > 0) {
            params.put("DiskDataCost", String.valueOf(diskTime));
        }

        long cdnTime = mLaunchStat.cdnCost;
        if (cdnTime > 0) {
            params.put("CdnDataCost", String.valueOf(cdnTime));
        }

        long netTime = mLaunchStat.networkCost;
        params.put("NetworkDataCost", String.valueOf(netTime));

        params.put("spm-cnt", "a2o4r.8524800.PageLaunchCost.1");

        // sequence_list is the general sequence size, or 0 when that list is null.
        if (mProgramRBO != null) {
            MapUtils.putValue(params, "program_id", mProgramRBO.getProgramId());
            MapUtils.putValue(params, "video_name", mProgramRBO.getShow_showName());
            if(mProgramRBO.getVideoSequenceRBO_GENERAL() != null) {
                MapUtils.putValue(params, "sequence_list", mProgramRBO.getVideoSequenceRBO_GENERAL().size());
            } else {
                MapUtils.putValue(params, "sequence_list", "0");
            }
        }

        params.put("isfull", String.valueOf(TextUtils.equals(getParam("isfull"), "true")));

        // The cost log is queued before the launch report, and the upgrade start is rescheduled 15
        // s after it.
        delayPrintCostTimeLog(params);

        reportPageLaunch(params);

        if(mMainHandler != null) {
            mMainHandler.removeMessages(MSG_START_UPGRADE);
            mMainHandler.sendEmptyMessageDelayed(MSG_START_UPGRADE, TIME_START_UPGRADE);
        }
    }

    private boolean isViewCreated() {
        // Depends on FragmentState's enum order: any state at or after VIEW_CREATED counts as
        // created. A null state counts as not created.
        return getState() != null && getState().ordinal() >= FragmentState.VIEW_CREATED.ordinal();
    }

    /**
     * Private, but the timeout message, the full-screen first resume and the ui.ready event all
     * call it. The flag keeps the first time only.
     */
    private void onUIReady() {
        if (hasUIReady) {
            return;
        }

        if (mLaunchStat != null) {
            mLaunchStat.uiReadyTime = SystemClock.uptimeMillis();
        }

        hasUIReady = true;
        checkUIAndPlayingReady("onUIReady");
    }

    private void releasePrintCostTime() {
        // Removes the pending task and clears its map and the field, so the next
        // delayPrintCostTimeLog creates a new task.
        if (printCostTimeLogRunnable != null) {
            BackgroundHandler.remove(printCostTimeLogRunnable);
            PrintCostTimeLogTask.setLogParams(printCostTimeLogRunnable, null);
            printCostTimeLogRunnable = null;
        }
    }

    private void setResumeHalfDialog() {
        // Looks up the cached dialog under halfScreenDialog. If it is a showing HalfScreenDialog,
        // its status is re-sent with state 1 and its pause-play flag. Any exception is swallowed,
        // so resume carries on.
        try{
            String mDialogKey = "halfScreenDialog";
            IDialog mIDialog = IDialogManager.findIDialogInCache(mRaptorContext, mDialogKey);
            if(mIDialog != null && mIDialog instanceof HalfScreenDialog){
                if(IDialogManager.isShowing(mRaptorContext, mDialogKey)) {
                    HalfScreenDialog mHalfDialog = (HalfScreenDialog)mIDialog;
                    RxBusDialogStatus.sendStatusChanged(mHalfDialog.getDialogKey(), 1, mHalfDialog.getPausePlay(), false);
                }
            }
        }catch(Exception e){
        }
    }

    private boolean showError(Exception e) {
        boolean isHaveError = false;
        String message = null;

        // Returns true only when the helper yields a non-empty message and a toast shows it. A
        // failure in the helper is caught and counts as no message.
        if (e != null) {
            try {
                message = ErrorMessageHelper.getErrorMessage(e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            if (message != null && message.length() > 0) {
                new YKToast.YKToastBuilder(getActivity()).addText(message).build().show();
                isHaveError = true;
            }

            Log.d(TAG, "onError...str=" + message);
        }
        return isHaveError;
    }

    /**
     * Replaces the error view's title with the server message and clears its subtitle; a light
     * theme also sets token theme 1. Failures are caught at two levels and only logged.
     */
    private void showOffLineError(MTopException ex) {
        try {
            final String message = ex.getErrorMessage();
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "showOffLineError=" + message);
            }
            try {
                showErrorView();
                YkEmptyViewCfg cfg = mErrorView.cfg();
                cfg.setTitle(message);
                if (StyleFinder.isThemeLight()) {
                    cfg.setTokenTheme(1);
                }
                cfg.setSubTitle("");
                mErrorView.apply(cfg);
            } catch (Exception e) {
                Log.d(TAG, "showOffLineError error");
            }
        } catch (Exception ex2) {
            Log.d(TAG, "showOffLineError error");
        }
    }

    private void startUpgradeService(){
        try{
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "startUpgradeService:");
            }

            // Goes ahead only when isMarketAppType is true or yingshi_set_update is non-empty, and
            // the detail_upgrade config is empty.
            boolean isLocalPkg = DModeProxy.getProxy().isMarketAppType();
            String energy = ConfigProxy.getProxy().getValue("yingshi_set_update", "");
            if (!isLocalPkg && TextUtils.isEmpty(energy) ) {
                if(DebugConfig.DEBUG) {
                    Log.e(TAG, "startUpgradeService noisDModePackage() return:");
                }
                return;
            }

            if( !TextUtils.isEmpty(ConfigProxy.getProxy().getValue("detail_upgrade", "")) ){
                Log.e(TAG, "startUpgradeService orange return:");
                return;
            }

            // The service is addressed by an explicit class name in this app's own package and
            // told to check for an upgrade.
            Intent intentUpgrade = new Intent("com.yunos.tv.yingshi.boutique.bundle.upgrade.UpgradeInitService");
            intentUpgrade.putExtra("checkUpgrade", true);
            intentUpgrade.putExtra("fromActivity", "YingshiDetail");
            intentUpgrade.setClassName(getActivity().getPackageName(), "com.yunos.tv.yingshi.boutique.bundle.upgrade.UpgradeInitService");
            getActivity().startService(intentUpgrade);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static, so it holds no reference to the fragment. run merges every String-to-String entry
     * from the VpmLogProxy result into logParams, writes one log line and clears the map.
     */
    private static class PrintCostTimeLogTask implements Runnable {
        public HashMap<String, String> logParams;
        /**
         * Returns the map it assigned; callers pass null to clear it.
         */
        public static HashMap setLogParams(PrintCostTimeLogTask task, HashMap logParams) {
            return task.logParams = logParams;
        }

        @Override
        public void run() {
            try{
                Object mRet = VpmLogProxy.getInstance().commonApi(19, null);
                if ( mRet instanceof HashMap) {
                    HashMap hashMap = (HashMap)mRet;
                    if (!hashMap.isEmpty()) {
                        Set<Object> keySet = hashMap.keySet();
                        for (Object key : keySet) {
                            Object value = hashMap.get(key);
                            if (key instanceof String && value instanceof String) {
                                logParams.put((String) key, (String) value);
                            }
                        }
                    }
                }
                LogProviderAsmProxy.e(TAG, "YingshiDetail_pageLaunch: " + logParams.toString());
                // The map is cleared after logging, and on any exception, so the task does not
                // keep it.
                logParams = null;
            } catch (Exception e) {
                logParams = null;
            }
        }
    }
}
