/*
 * Drives a fragment's own lifecycle state machine from the Android fragment callbacks. The start,
 * resume, pause and stop callbacks are ignored while the fragment is marked hidden, and
 * onHiddenChanged fills in the missing states. Every transition goes through onStateChanged. It
 * runs a doActionOn* hook, notifies added listeners and then the host activity if it implements
 * StateChangeListener. When the fragment enters or leaves the foreground range, it toggles network
 * listening, rechecks window focus and reports page appear or disappear. Tracking info is built
 * from the "intent" parcelable when arguments are set. The raptor context is registered in
 * FragmentContextRegistry on attach and unregistered on detach.
 */
package com.youku.tv.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.youku.android.mws.provider.activity.ActivityProviderProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.env.Network;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.env.RunningEnvProxy;
import com.youku.android.mws.provider.ut.IUTPageTrack;
import com.youku.android.mws.provider.ut.SourceTrackingProxy;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;
import com.youku.tv.common.fragment.activity.BusinessFragmentActivity;
import com.youku.tv.common.fragment.defination.FragmentState;
import com.youku.tv.common.fragment.defination.FragmentType;
import com.youku.tv.common.fragment.transition.TransitionHelper;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.reporter.ReportParam;
import com.yunos.tv.ut.ISpm;
import com.yunos.tv.ut.TBSInfo;

import data.page.pair.jobs.fragment.binding.FragmentContextRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BaseFragment extends Fragment implements Network.INetworkListener, IUTPageTrack, ISpm, IReportParamGetter,
                                                      RaptorContext.IStateStore {
    public static final String TAG = "BaseFragment";
    public static final String TAG_STATE = "Fragment-State";
    /**
     * Read once at class load; only the property value 1 turns on the state logging below.
     */
    public static boolean DEBUG = SystemProperties.getInt("debug.fragment.base", 0) == 1;

    // for tbs
    public TBSInfo mTbsInfo = null;

    public FragmentType mFragmentType = null;

    public ReportParam mReportParam;//数据统计

    public RaptorContext mRaptorContext;

    public View mContentView;
    /**
     * Compared by enum ordinal in isOutOfRunning, isOnForeground and isDestroyed, so those checks
     * depend on the declaration order of FragmentState.
     */
    public FragmentState mState = FragmentState.IDLE;
    /**
     * Filled by addOnStateChangeListener, which skips listeners already present, so each listener
     * is notified once per event.
     */
    public List<StateChangeListener> mStateChangeListeners = new ArrayList<StateChangeListener>();
    // 与onHiddenChanged回调同步的隐藏标记，用于和resume等回调相匹配。
    public boolean mIsHidden = true;
    /**
     * Last value seen by checkWindowFocus, so onWindowFocusChanged fires only when the computed
     * focus actually flips.
     */
    public boolean mHasWindowFocus;
    /**
     * Kept so onViewCreated and onHiddenChanged can reapply INVISIBLE to a content view that did
     * not exist or was shown again after the flag was set.
     */
    public boolean mDisableDraw;

    /**
     * Set by canHandleKeyEvent after the first accepted event and not reset in this class, so
     * after that the missing key-down check no longer rejects anything.
     */
    public boolean mHasReceivedKeyDownEvent;

    /**
     * Its isAnimating result makes handleTouchEvent swallow touches and canHandleKeyEvent reject
     * keys while a transition runs.
     */
    public TransitionHelper mTransitionHelper = new TransitionHelper(this);

    /**
     * Written by handleTbsByIntent each time arguments with a bundle are set.
     */
    public boolean mIsCalledFromOut;

    /**
     * Each callback goes first to the listeners added on this fragment, then to the host activity
     * if it implements this interface.
     */
    public interface StateChangeListener {
        public void onFragmentStateChanged(BaseFragment fragment, FragmentState newState, FragmentState oldState);

        public void onFragmentForegroundChanged(BaseFragment fragment, boolean isOnForeground);

        public void onFragmentStackTopChanged(BaseFragment fragment, boolean isOnStackTop);
    }

    public interface AnimationEndListener {
        public void onAnimationEnd();
    }

    // whether fragment started from out
    public boolean isCalledFromOut() {
        return mIsCalledFromOut;
    }

    /**
     * Returns true when no activity has been started yet, whatever the intent holds. Otherwise it
     * needs a data URI with a non-empty TBS_FROM_OUT query parameter. For example, with one
     * started activity and a null intent, the result is false.
     */
    public boolean isFromOut(Intent intent) {
        if (ActivityProviderProxy.getProxy().getStartedActivityCount() == 0) {
            return true;
        }
        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
        }
        return (uri != null && !TextUtils.isEmpty(uri.getQueryParameter(TBSInfo.TBS_FROM_OUT)));
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            Intent intent = args.getParcelable("intent");
            handleTbsByIntent(intent);
            handleNewUri(intent);
        }
    }

    /**
     * Only logs here; subclasses override it to react to a reused fragment receiving new
     * arguments.
     */
    public void onNewIntent(Bundle args) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onNewIntent, " + this);
        }
    }

    public void handleNewUri(Intent intent) {
    }

    /**
     * Only the page name "YingshiDetail" enables this flag; with the default getPageName returning
     * null it is false.
     */
    public boolean isEnablePreYkScmInfo() {
        String pageName = getPageName();
        return("YingshiDetail".equals(pageName));
    }

    /**
     * The fetched info is copied into the existing mTbsInfo object instead of replacing it, so any
     * holder of the old reference sees the new values.
     */
    public void createTbsInfo(Intent intent, boolean isFromOut) {
        com.youku.android.mws.provider.ut.TBSInfo tbsFetch = com.youku.android.mws.provider.ut.TBSInfo.
                createTbsInfo(intent,
                              getPageName(),
                              getSpm(),
                              isFromOut,
                              isEnablePreYkScmInfo());
        if (mTbsInfo == null) {
            mTbsInfo = new TBSInfo();
        }
        com.youku.android.mws.provider.ut.TBSInfo.copy(mTbsInfo, tbsFetch);
    }

    /**
     * A context given through init takes priority; otherwise the host BaseActivity's context is
     * used, and null when neither exists.
     */
    public RaptorContext getRaptorContext() {
        if (mRaptorContext != null) {
            return mRaptorContext;
        } else if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity)getActivity()).getRaptorContext();
        }
        return null;
    }

    /**
     * Falls back to the raptor context's Context when the attached activity is not a BaseActivity,
     * for example before attach when init has already been called.
     */
    public BaseActivity getBaseActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity)getActivity();
        }

        RaptorContext context = mRaptorContext;
        if (context != null && context.getContext() instanceof BaseActivity) {
            return (BaseActivity)context.getContext();
        }
        return null;
    }

    /**
     * Order matters: mIsCalledFromOut and mTbsInfo are set first, then an operator app overwrites
     * tbsFrom, then source tracking receives the final mTbsInfo. For an operator app with data URI
     * "?en_spm=a.b" and no "from", tbsFrom ends as "a.b"; with neither parameter, the value from
     * createTbsInfo is replaced by the empty "from" result.
     */
    public void handleTbsByIntent(Intent intent) {
        boolean isFromOut = isFromOut(intent);
        mIsCalledFromOut = isFromOut;
        createTbsInfo(intent, isFromOut);
        // from
        if (RunningEnvProxy.getProxy().isOperatorApp()) {
            if (intent != null && intent.getData() != null) {
                mTbsInfo.tbsFrom = intent.getData().getQueryParameter("from");
                if (TextUtils.isEmpty(mTbsInfo.tbsFrom)) {
                    String from = intent.getData().getQueryParameter("en_spm");
                    if (!TextUtils.isEmpty(from)) {
                        mTbsInfo.tbsFrom = from;
                    }
                }
            }
        }

        handleSourceTracking(intent, isFromOut);

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "handleTbsByIntent: isFromOut = " + isFromOut + ", tbsFrom = " + mTbsInfo.tbsFrom);
        }
    }

    public void handleSourceTracking(Intent intent, boolean isFromOut) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "handleSourceTracking, isFromOut: " + isFromOut + ", SourceTrackingProxy: " + SourceTrackingProxy.getProxy());
        }
        // Runs only for out-of-app starts with a non-null intent and an available proxy; the URI
        // passed may still be null.
        if (isFromOut && intent != null && SourceTrackingProxy.getProxy() != null) {
            SourceTrackingProxy.getProxy().setStartUpUri(intent.getData(), mTbsInfo);
        }
    }

    @Override
    public TBSInfo getTBSInfo() {
        return mTbsInfo;
    }

    @Override
    public com.youku.android.mws.provider.ut.TBSInfo getTbsInfo() {
        return getTBSInfo();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSpm() {
        return null;
    }

    @Override
    public ReportParam getReportParam() {
        return mReportParam;
    }

    @Override
    public String getReferPage() {
        return null;
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();
        MapUtils.putMap(stringMap, mTbsInfo.toStringMap());
        return stringMap;
    }

    public void setFragmentType(FragmentType type) {
        mFragmentType = type;
    }

    public FragmentType getFragmentType() {
        return mFragmentType;
    }

    /**
     * True only when the host is a BaseFragmentActivity holding more than one fragment in its
     * container; zero or one fragment, or any other host, gives false.
     */
    public boolean isFragmentStackInActivity() {
        boolean ret = false;
        BaseActivity activity = getBaseActivity();
        if (activity instanceof BaseFragmentActivity) {
            BaseFragmentActivity fragmentActivity = (BaseFragmentActivity)activity;
            if (fragmentActivity.countFragmentsInContainer() > 1) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean isOutOfRunning() {
        // Covers PAUSED and every state declared after it.
        return mState.ordinal() >= FragmentState.PAUSED.ordinal();
    }

    public boolean isOnForeground() {
        // Half-open ordinal range: from STARTED inclusive up to PAUSED exclusive.
        return mState.ordinal() >= FragmentState.STARTED.ordinal() && mState.ordinal() < FragmentState.PAUSED.ordinal();
    }

    public boolean isDestroyed() {
        return mState.ordinal() >= FragmentState.DESTROYED.ordinal();
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Returning true reports the touch as consumed, so it is dropped while a transition
        // animation runs.
        if (mTransitionHelper.isAnimating()) {
            Log.d(TAG, "handleTouchEvent, ignore touch event when transition animation is running. ");
            return true;
        }
        return false;
    }

    // 处理按键事件。如果返回true，表示此fragment已经处理掉此事件。否则未处理。
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    // 前台状态变化时，注册/注销网络监听，通知监听器并上报页面曝光
    public void onForegroundChanged(boolean isOnForeground) {
        if (DEBUG) {
            Log.e(TAG_STATE, "onForegroundChanged: isOnForeground = " + isOnForeground + ", " + this);
        }

        // Network listening is tied to the foreground, so onNetworkChanged is only delivered while
        // the fragment is in the foreground range.
        if (isOnForeground) {
            NetworkProxy.getProxy().registerStateChangedListener(this);
        } else {
            NetworkProxy.getProxy().unregisterStateChangedListener(this);
        }

        if (mStateChangeListeners.size() > 0) {
            for (StateChangeListener listener : mStateChangeListeners) {
                listener.onFragmentForegroundChanged(this, isOnForeground);
            }
        }
        if (getActivity() instanceof StateChangeListener) {
            StateChangeListener listener = (StateChangeListener)getActivity();
            listener.onFragmentForegroundChanged(this, isOnForeground);
        }

        // hasWindowFocus returns false outside the foreground, so this recheck lets
        // onWindowFocusChanged follow foreground transitions.
        checkWindowFocus();

        if (!isOnForeground) {
            pageDisAppear();
        } else {
            pageAppear();
        }
    }

    /**
     * Called from onHiddenChanged with the inverse of the hidden flag, so being visible counts as
     * being on stack top.
     */
    public void onStackTopChanged(boolean isOnStackTop) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onStackTopChanged: isOnStackTop = " + isOnStackTop + ", " + this);
        }

        if (mStateChangeListeners.size() > 0) {
            for (StateChangeListener listener : mStateChangeListeners) {
                listener.onFragmentStackTopChanged(this, isOnStackTop);
            }
        }
        if (getActivity() instanceof StateChangeListener) {
            StateChangeListener listener = (StateChangeListener)getActivity();
            listener.onFragmentStackTopChanged(this, isOnStackTop);
        }
    }

    private boolean mFinishOnCreate;

    public void finish() {
        finish(false);
    }

    /**
     * For hosts that are not a BaseFragmentActivity, nothing happens once attached; removal goes
     * through the activity's uninstallFragment so the host can animate and track its stack.
     */
    public void finish(boolean animay) {
        if (getActivity() == null) {
            // asked before the fragment is attached (while its arguments are read): done once it is created
            mFinishOnCreate = true;
            return;
        }
        if (getActivity() instanceof BaseFragmentActivity) {
            BaseFragmentActivity activity = (BaseFragmentActivity)getActivity();
            activity.uninstallFragment(this, animay);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onInstall() {
    }

    public void onUninstall() {
    }

    public void onWindowFocusChanged(boolean windowHasFocus) {
    }

    /**
     * Returns true only when the state actually changed, and onAttach, onViewCreated and onDetach
     * use that result to do one-time work. For example, a repeated onDetach call with DETACHED
     * already set returns false and skips release and unregister.
     */
    public boolean onStateChanged(FragmentState newState) {
        FragmentState oldState = mState;

        boolean isChanged = oldState != newState;
        // Read before mState is overwritten because isOnForeground reads mState.
        boolean isOldOnForeground = isOnForeground();

        // Assigned even when unchanged; in that case no hook, listener or foreground logic runs.
        mState = newState;
        if (isChanged) {
        if (DEBUG) {
            Log.e(TAG_STATE, "onStateChanged: " + mState + ", " + this);
        }

        // do some action.
        if (mState == FragmentState.CREATED) {
            doActionOnCreate();
        } else if (mState == FragmentState.STARTED) {
            doActionOnStart();
        } else if (mState == FragmentState.RESUMED) {
            doActionOnResume();
        } else if (mState == FragmentState.PAUSED) {
            doActionOnPause();
        } else if (mState == FragmentState.STOPPED) {
            doActionOnStop();
        } else if (mState == FragmentState.DESTROYED) {
            doActionOnDestroy();
        }

        if (mStateChangeListeners.size() > 0) {
            for (StateChangeListener listener : mStateChangeListeners) {
                listener.onFragmentStateChanged(this, mState, oldState);
            }
        }
        if (getActivity() instanceof StateChangeListener) {
            StateChangeListener listener = (StateChangeListener)getActivity();
            listener.onFragmentStateChanged(this, mState, oldState);
        }

        // Foreground change is judged on the whole transition. For example, going from RESUMED to
        // PAUSED leaves the range and triggers onForegroundChanged(false), network unregister and
        // pageDisAppear.
        boolean isOnForeground = isOnForeground();
        if (isOldOnForeground != isOnForeground) {
            onForegroundChanged(isOnForeground);
        }

            return true;
        }

        return false;
    }

    /**
     * Empty hooks for subclasses, called from onStateChanged only on a real change into the
     * matching state, because the start, resume, pause and stop overrides are final.
     */
    public void doActionOnCreate() {}
    public void doActionOnStart() {}
    public void doActionOnResume() {}
    public void doActionOnPause() {}
    public void doActionOnStop() {}
    public void doActionOnDestroy() {}

    public FragmentState getState() {
        return mState;
    }

    /**
     * Duplicates are detected with contains, so a listener equal to one already added is ignored.
     */
    public void addOnStateChangeListener(StateChangeListener l) {
        if (!mStateChangeListeners.contains(l)) {
            mStateChangeListeners.add(l);
        }
    }

    public void removeOnStateChangeListener(StateChangeListener l) {
        mStateChangeListeners.remove(l);
    }

    public TransitionHelper getTransitionHelper() {
        return mTransitionHelper;
    }

    /*
     * 是否支持某个状态过渡动画
     */
    public boolean isTransitionEnable(TransitionHelper.TransitionType type) {
        return true;
    }

    /*
     * 找到过渡动画指定的view
     */
    public Rect findTransitionViewRegion(int id) {
        return null;
    }

    /*
     * 找到所有相同id的view，在做动画的时候可以把所有相同id的view都保持可见。
     */
    public List<View> findTransitionViewById(int id) {
        return null;
    }

    public void onEnterAnimationEnd(String fromWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onEnterAnimationEnd, exitClassName: " + fromWay);
        }
    }

    public void onExitAnimationEnd(String toWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onExitAnimationEnd, enterClassName: " + toWay);
        }
    }

    public void onExitAnimationStart(String toWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onExitAnimationStart, enterClassName: " + toWay);
        }
    }

    public void onPrevExitAnimationStart(String toWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onPrevExitAnimationStart, exitClassName: " + toWay);
        }
    }

    public void onPrevExitAnimationEnd(String toWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onPrevExitAnimationEnd, exitClassName: " + toWay);
        }
    }

    /*
     * 启动者开始入场动画（也就是其他activity或者fragment即将退出）
     */
    public void onEnterAnimationStart(String fromWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onEnterAnimationStart, exitClassName: " + fromWay);
        }
    }

    /*
     * 返回被启动者做退场
     */
    public void onReturnAnimationStart(String fromWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onReturnAnimationStart, reenterClassName: " + fromWay);
        }
    }

    /*
     * 返回被启动者退场完毕
     */
    public void onReturnAnimationEnd(String fromWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onReturnAnimationEnd, reenterClassName: " + fromWay);
        }
    }

    public void onPrevReturnAnimationStart(String toWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onPrevReturnAnimationStart, returnClassName: " + toWay);
        }
    }

    public void onPrevReturnAnimationEnd(String toWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onPrevReturnAnimationEnd, returnClassName: " + toWay);
        }
    }

    /*
     * 当前界面从后台返回做入场动画
     */
    public void onReenterAnimationStart(String fromWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onReenterAnimationStart, returnClassName: " + fromWay);
        }
    }

    /*
     * 当前界面从后台返回做入场动画结束
     */
    public void onReenterAnimationEnd(String fromWay) {
        if (DEBUG) {
            Log.d(TAG_STATE, "onReenterAnimationEnd, returnClassName: " + fromWay);
        }
    }

    // 禁止绘制时隐藏内容视图，恢复时重新显示。
    public void setDisableDraw(boolean disable) {
        // Stored before the view check so a later onViewCreated or hide applies it too. Only this
        // method makes the content view visible again.
        mDisableDraw = disable;
        if (DEBUG) {
            Log.d(TAG_STATE, "setDisableDraw: disable = " + disable + ", " + this);
        }
        if (mContentView != null) {
            mContentView.setVisibility(disable ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (DEBUG) {
            Log.d(TAG_STATE, "onAttach: " + this);
        }
        // Registration happens only on a real change into ATTACHED. It uses getRaptorContext,
        // which falls back to the activity's context if init has not been called yet.
        if (onStateChanged(FragmentState.ATTACHED)) {
            FragmentContextRegistry.getInstance().register(this.getRaptorContext(), this);
        }

        // Window focus is rechecked after attach because hasWindowFocus returns false while
        // getActivity is null.
        checkWindowFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG) {
            Log.d(TAG_STATE, "onCreate: " + this);
        }
        // Entering CREATED runs doActionOnCreate before any deferred finish is posted.
        onStateChanged(FragmentState.CREATED);
        if (mFinishOnCreate) {
            // the add is still in progress here: finish right after it
            mFinishOnCreate = false;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    finish(false);
                }
            });
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (DEBUG) {
            Log.d(TAG_STATE, "onStop: " + this);
        }
        // All four lifecycle overrides are final and skip state changes while mIsHidden is set. A
        // hidden fragment was already driven to STOPPED by onHiddenChanged, and the framework
        // callbacks would otherwise override that.
        if (!mIsHidden) {
            onStateChanged(FragmentState.STOPPED);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (DEBUG) {
            Log.d(TAG_STATE, "onStart: " + this);
        }
        if (!mIsHidden) {
            onStateChanged(FragmentState.STARTED);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DEBUG) {
            Log.d(TAG_STATE, "onResume: " + this);
        }
        // Because mIsHidden starts true, this changes no state until onHiddenChanged(false) has
        // arrived. From then on, onHiddenChanged catches up with STARTED and RESUMED if the
        // fragment is already resumed.
        if (!mIsHidden) {
            onStateChanged(FragmentState.RESUMED);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (DEBUG) {
            Log.d(TAG_STATE, "onHiddenChanged: isHidden = " + hidden + ", " + this);
        }
        // A repeated value is ignored, so the catch-up transitions and the stack-top notification
        // run once per real visibility change.
        if (mIsHidden == hidden) {
            return;
        }

        mIsHidden = hidden;

        // Only hides the view here; showing it again is left to setDisableDraw.
        if (mContentView != null) {
            if (mDisableDraw) {
                mContentView.setVisibility(View.INVISIBLE);
            }
        }

        if (hidden) {
            // 隐藏时，若尚未停止，补齐pause和stop状态
            if (getState() != FragmentState.STOPPED) {
                // From RESUMED this gives PAUSED then STOPPED. From PAUSED the first call returns
                // false and only STOPPED takes effect.
                onStateChanged(FragmentState.PAUSED);
                onStateChanged(FragmentState.STOPPED);
            }
        } else {
            // 显示时，若fragment已resume但状态未到RESUMED，补齐start和resume状态
            if (this.isResumed() && getState() != FragmentState.RESUMED) {
                onStateChanged(FragmentState.STARTED);
                onStateChanged(FragmentState.RESUMED);
            }
        }

        onStackTopChanged(!hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (DEBUG) {
            Log.d(TAG_STATE, "onPause: " + this);
        }
        if (!mIsHidden) {
            onStateChanged(FragmentState.PAUSED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG) {
            Log.d(TAG_STATE, "onViewCreated: " + this);
        }
        // The content view is recorded only on a real change into VIEW_CREATED, and the
        // disable-draw flag is reapplied to it.
        if (onStateChanged(FragmentState.VIEW_CREATED)) {
            mContentView = view;
            if (mContentView != null) {
                if (mDisableDraw) {
                    mContentView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DEBUG) {
            Log.d(TAG_STATE, "onDestroyView: " + this);
        }
        onStateChanged(FragmentState.VIEW_DESTROYED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            Log.d(TAG_STATE, "onDestroy: " + this);
        }
        onStateChanged(FragmentState.DESTROYED);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (DEBUG) {
            Log.d(TAG_STATE, "onDetach: " + this);
        }

        // The raptor context is handed back to a BusinessFragmentActivity only when this fragment
        // holds one set through init. The registry entry is removed whenever DETACHED is newly
        // reached.
        if (onStateChanged(FragmentState.DETACHED)) {
            if (mRaptorContext != null) {
                if (getActivity() instanceof BusinessFragmentActivity) {
                    BusinessFragmentActivity activity = (BusinessFragmentActivity)getActivity();
                    activity.releaseRaptorContext(mRaptorContext);
                }
            }
            // remove the pair.
            FragmentContextRegistry.getInstance().unregister(this);
        }
    }

    // for raptor context.
    public void init(RaptorContext context) {
        // The first call sets the context, even to null, and later calls are ignored once it is
        // non-null.
        if(mRaptorContext == null) {
            mRaptorContext = context;
        }
    }

    @Override
    public String toString() {
        // Shows both the tracked hidden flag and the framework's isHidden, which lets logs reveal
        // when the two disagree.
        return com.calbetra.agileplugin.redirect.Class.getSimpleName(getClass()) + "[" + hashCode() + "]" +
                "[state:" + getState() + "]" + "[hidden:" + mIsHidden + "]" + "[realHidden:" + isHidden() + "]";
    }

    public boolean hasFocus() {
        return getView() != null && getView().hasFocus();
    }

    public boolean hasWindowFocus() {
        // For example, if the activity has lost window focus, the device is not IoT type and the
        // content view is in touch mode, the result is still true; with no content view it is
        // false.
        if (!isOnForeground() || getActivity() == null) {
            return false;
        }

        boolean result = true;

        if (!getActivity().hasWindowFocus() && !DModeProxy.getProxy().isIOTType()) {
            if (mContentView == null || !mContentView.isInTouchMode()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Called from onAttach and onForegroundChanged in this class; subclasses override
     * onWindowFocusChanged to react.
     */
    public void checkWindowFocus() {
        boolean isWindowForcus = hasWindowFocus();
        if (mHasWindowFocus != isWindowForcus) {
            mHasWindowFocus = isWindowForcus;

            onWindowFocusChanged(mHasWindowFocus);
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean isWifiConnected) {
    }

    @Override
    public int getPageFormState(String url) {
        // Fixed default for every URL; subclasses override per page.
        return 4;
    }

    @Override
    public boolean isDefaultTabSelected() {
        return false;
    }

    @Override
    public boolean isContentOffset() {
        return false;
    }

    @Override
    public int getSelectedPageFormState() {
        return 4;
    }

    @Override
    public boolean checkPageIdleState() {
        return true;
    }

    @Override
    public boolean isUIBusy() {
        // Both state queries delegate to the host activity when it implements IStateStore,
        // otherwise they report false or 0.
        if (getActivity() instanceof RaptorContext.IStateStore) {
            return ((RaptorContext.IStateStore)getActivity()).isUIBusy();
        }
        return false;
    }

    @Override
    public int getActivityState() {
        if (getActivity() instanceof RaptorContext.IStateStore) {
            return ((RaptorContext.IStateStore)getActivity()).getActivityState();
        }
        return 0;
    }

    @Override
    public boolean isPageFormOnTrimMemory(String pageName, Item data) {
        return false;
    }

    /**
     * Rejects events while animating. Before any key down has been accepted, it also rejects key
     * ups and repeated downs that belong to a press started elsewhere. For example, an ACTION_UP
     * arriving first is dropped, then an ACTION_DOWN with repeat count 0 is accepted and sets the
     * flag.
     */
    public boolean canHandleKeyEvent(KeyEvent event) {
        if (mTransitionHelper.isAnimating()) {
            Log.d(TAG, "handleKeyEvent, ignore key event when transition animation is running. ");
            return false;
        }

        boolean isKeyUp = event.getAction() == KeyEvent.ACTION_UP;
        boolean isKeyDown = event.getAction() == KeyEvent.ACTION_DOWN;
        int repeCount = event.getRepeatCount();

        if (!mHasReceivedKeyDownEvent && (isKeyUp || (isKeyDown && repeCount > 0))) {
            Log.d(TAG, "handleKeyEvent, ignore key event when key down is missing. ");
            return false;
        }

        mHasReceivedKeyDownEvent = true;
        return true;
    }

    public void addReportExtraProperty(String key, String value) {
        // Null keys or values are ignored, and without a ReportParam nothing is stored; the extra
        // map is created on first use.
        if (key == null || value == null) {
            return;
        }
        ReportParam reportPam = getReportParam();
        if (reportPam != null) {
            if (reportPam.extraProperties == null) {
                reportPam.extraProperties = new ConcurrentHashMap<String, String>();
            }
            MapUtils.putValue(reportPam.extraProperties, key, value);
        }
    }

    public void removeReportExtraProperty(String key) {
        if (key == null) {
            return;
        }
        ReportParam reportPam = getReportParam();
        // Does nothing when no report param or extra map exists yet.
        if (reportPam != null && reportPam.extraProperties != null) {
            reportPam.extraProperties.remove(key);
        }
    }

    public void pageAppear() {
        // Called from onForegroundChanged with this fragment as the page and a fresh property map
        // from getPageProperties.
        UTReporter.getGlobalInstance().pageAppear(this, this.getPageProperties());
    }

    public void pageDisAppear() {
        UTReporter.getGlobalInstance().pageDisAppear(this, this.getPageProperties());
    }
}
