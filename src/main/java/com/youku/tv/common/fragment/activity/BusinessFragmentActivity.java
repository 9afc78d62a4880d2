/*
 * Abstract activity base that hosts fragments and routes shared concerns to whichever fragment is
 * currently visible. One weakly held subscriber is registered on the activity's own event kit and
 * on the global kit in initDependencies, and removed from both in deinitDependencies. Local events
 * that match the subscribed list are reposted to the visible fragment's context when it differs
 * from the activity's. Busy and idle UI states raise or restore the main-thread priority, pause or
 * resume image loading when not in touch mode, and then dispatch a matching action through the
 * fragment manager. Reporting getters and on-screen content queries delegate to the visible
 * fragment, with fallbacks, and lifecycle callbacks are forwarded to the focus root layout.
 */
package com.youku.tv.common.fragment.activity;

import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.youku.android.mws.provider.asr.data.ASRContextData;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.Config;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.defination.FragmentState;
import com.youku.tv.common.fragment.impl.PageFragment;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.reporter.ReportParam;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.ut.TBSInfo;

import lib.tv.app.common.CommonEventDef;
import lib.tv.app.common.fragment.activity.UIStateBusyAction;
import lib.tv.app.common.fragment.activity.UIStateIdleAction;
import lib.tv.app.common.fragment.host.FragmentContainer;
import lib.tv.app.common.manager.BackgroundManager;
import lib.tv.app.common.manager.BackgroundManagerFactory;
import lib.tv.app.common.manager.BackgroundParam;
import lib.tv.app.common.manager.VideoHolderManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses are expected to assign focusRootLayout, which also serves as the root view. While it
 * is null, the image pause and resume branches and the lifecycle forwarding are all skipped.
 */
public abstract class BusinessFragmentActivity extends BaseFragmentActivity implements BaseFragment.StateChangeListener, FragmentContainer {
    public FocusRootLayout focusRootLayout;

    public BackgroundManager backgroundManager;
    /**
     * Thread priority captured in initDependencies and restored when the UI goes idle. It stays 0
     * until initDependencies runs.
     */
    public int originalThreadPriority = 0;
    /**
     * A single subscriber instance is registered on both the context kit and the global kit, so
     * one unsubscribeAll per kit removes every registration.
     */
    public ActivityEventSubscriber eventSubscriber = new ActivityEventSubscriber(this);

    /**
     * Holds the activity only through a WeakReference, so a bus that keeps this subscriber does
     * not keep the activity reachable. Events that arrive after the activity has been collected
     * are dropped.
     */
    protected static class ActivityEventSubscriber implements ISubscriber {

        public WeakReference<BusinessFragmentActivity> activityRef;

        public ActivityEventSubscriber(BusinessFragmentActivity activity) {
            this.activityRef = new WeakReference<BusinessFragmentActivity>(activity);
        }

        @Override
        public void onEvent(Event event) {
            if (activityRef == null || activityRef.get() == null) return;
            activityRef.get().handleEvent(event);
        }

    }

    /**
     * Linear match of the event type against getLocalSubscribeEventTypes(). A null event, an
     * invalid event or a null list yields false. For example, an event whose type equals the
     * back-to-top type returns true.
     */
    public boolean isLocalSubscribedEvent(Event event) {
        if (event == null || !event.isValid()) return false;

        String[] localEvents = getLocalSubscribeEventTypes();
        if (localEvents != null) {
            for (String eventType : localEvents) {
                if (TextUtils.equals(event.eventType, eventType)) return true;
            }
        }

        return false;
    }

    /**
     * Override to change the global subscription. Returning null or an empty array makes
     * initDependencies skip global subscription entirely.
     */
    public String[] getGlobalSubscribeEventTypes() {
        return new String[]{
                CommonEventDef.EventGlobal.getEventType()
        };
    }

    /**
     * Override to change the local subscription. The same list also decides which events
     * handleEvent forwards to the visible fragment, so subscription and forwarding stay in step.
     */
    public String[] getLocalSubscribeEventTypes() {
        return new String[]{
                EventDef.EventShowReseveDialog.getEventType(),
                EventDef.EVENT_PAGE_BACK_TO_TOP.eventType()
        };
    }

    /**
     * Events are ignored once the activity is destroyed. The popup-show event only records its
     * flag and is never forwarded. Any other event in the local list goes to the visible fragment,
     * provided that fragment has a context of its own.
     */
    public void handleEvent(Event event) {

        if (event == null || !event.isValid() || isDestroyed()) {
            Log.w("BaseFragmentActivity", "handleEvent failed: event is null or invalid");
            return;
        }

        boolean handled = false;

        if ("event_msg_popup_show".equals(event.eventType)) {
            handled = true;
            if (event.param != null) {
                // Expects a Boolean param. A null param leaves the previous flag unchanged.
                mIsMsgPopShow = (Boolean) event.param;
                if (DebugConfig.isDebug())
                    Log.d("BaseFragmentActivity", "popup isMsgPopShow = " + mIsMsgPopShow);
            }
        }

        if (handled) {
            if (DebugConfig.isDebug()) {
                Log.i("BaseFragmentActivity", "receive event " + event.eventType + ", handle it");
            }
        } else if (isLocalSubscribedEvent(event)) {
            // Forward the event to the top fragment when it has its own context
            BaseFragment fragment = findVisibleFragment();
            if (fragment != null) {
                RaptorContext fragmentContext = fragment.getRaptorContext();
                // This is a reference comparison: a fragment that shares the activity's context
                // gets no second post of the same event.
                if (fragmentContext != mRaptorContext) {
                    if (DebugConfig.isDebug()) {
                        Log.i("BaseFragmentActivity", "receive event " + event.eventType + ", rePost it to " + fragment);
                    }
                    fragmentContext.getEventKit().post(event, false);
                }
            }
        }
    }

    /**
     * Sets the calling thread, identified by myTid, either to the configured animation priority or
     * to the value saved in initDependencies. The method does nothing when the config switch is
     * off, and any Throwable from setThreadPriority is swallowed, so priority stays as it was.
     */
    public void changeMainThreadPriority(boolean isImprove) {
        if (!Config.ENABLE_CHANGE_MAIN_THREAD_PRIORITY) {
            if (DebugConfig.isDebug()) Log.d("BaseFragmentActivity", "changeMainThreadPriority, not enabled");
            return;
        }

        try {
            if (isImprove) {
                Process.setThreadPriority(Process.myTid(), Config.MAIN_THREAD_PRIORITY_ON_ANIM);
            } else {
                Process.setThreadPriority(Process.myTid(), originalThreadPriority);
            }
            if (DebugConfig.isDebug()) Log.d("BaseFragmentActivity", "changeMainThreadPriority, isImprove = " + isImprove);
        } catch (Throwable e) {
        }
    }

    @Override
    public void handleUIStateBusy() {
        super.handleUIStateBusy();

        if (DebugConfig.isDebug()) {
            Log.d("BaseFragmentActivity", "handleUIStateBusy: image pause level = " + UIKitConfig.VALUE_LEVEL_IMAGE_PAUSE_EFFECT);
        }

        changeMainThreadPriority(true);

        // Image pausing applies only outside touch mode. Level 0 pauses all loading work, level 1
        // pauses decoding only, and any other level leaves images running.
        if (getRootView() != null && !getRootView().isInTouchMode()) {
            if (UIKitConfig.VALUE_LEVEL_IMAGE_PAUSE_EFFECT == 0) {
                ImageLoader.pauseAllWorks(this);
            } else if (UIKitConfig.VALUE_LEVEL_IMAGE_PAUSE_EFFECT == 1) {
                ImageLoader.pauseAllDecodeing(this);
            }
        }

        // Fragments receive the busy action only after the activity has done its own priority and
        // image handling.
        dispatchEvent(this.fragmentManager, new UIStateBusyAction(this));
    }

    @Override
    public void handleUIStateIdle() {
        super.handleUIStateIdle();

        if (DebugConfig.isDebug()) {
            Log.d("BaseFragmentActivity", "handleUIStateIdle: image pause level = " + UIKitConfig.VALUE_LEVEL_IMAGE_PAUSE_EFFECT);
        }

        changeMainThreadPriority(false);

        if (getRootView() != null && !getRootView().isInTouchMode()) {
            if (UIKitConfig.VALUE_LEVEL_IMAGE_PAUSE_EFFECT == 0) {
                ImageLoader.resumeAllWorks(this);
            } else if (UIKitConfig.VALUE_LEVEL_IMAGE_PAUSE_EFFECT == 1) {
                // If all work is currently paused, resuming decoding alone would leave loading
                // stopped, so the full resume is used in that case.
                if (ImageLoader.isAllWorksPaused()) {
                    ImageLoader.resumeAllWorks(this);
                } else {
                    ImageLoader.resumeAllDecodeing(this);
                }
            }
        }

        dispatchEvent(this.fragmentManager, new UIStateIdleAction(this));
    }

    /**
     * Subclasses return true to force the background on. The value is read once, when
     * prepareBackgroundParam builds the param in initDependencies.
     */
    public boolean forceEnableBackground() {
        return false;
    }

    public BackgroundParam prepareBackgroundParam() {
        BackgroundParam.Builder builder = new BackgroundParam.Builder();
        builder.setForceEnable(forceEnableBackground());
        return builder.build();
    }

    @Override
    public void initDependencies() {
        super.initDependencies();
        // Recorded before any priority change so that handleUIStateIdle can restore it. This must
        // run before the first handleUIStateBusy, or idle would reset the thread to 0.
        originalThreadPriority = Process.getThreadPriority(Process.myTid());
        // The manager starts with the activity's context and is retargeted to a fragment's context
        // in onFragmentStackTopChanged.
        this.backgroundManager = BackgroundManagerFactory.create(mRaptorContext, prepareBackgroundParam());
        // Local events come from the activity's own context kit, and global events come from the
        // process-wide kit. Both use the same subscriber.
        mRaptorContext.getEventKit().subscribe(eventSubscriber, getLocalSubscribeEventTypes(), 1, false, 0);
        String[] globalEvents = getGlobalSubscribeEventTypes();
        if (globalEvents != null && globalEvents.length > 0) {
            EventKit.getGlobalInstance().subscribe(eventSubscriber, globalEvents, 1, false, 0);
        }
    }

    @Override
    public void deinitDependencies() {
        super.deinitDependencies();

        if (this.backgroundManager != null) {
            this.backgroundManager.release();
        }

        // The subscriber is removed from both kits. The global kit is cleared even when
        // mRaptorContext is already null.
        if (eventSubscriber != null) {
            if (mRaptorContext != null) {
                mRaptorContext.getEventKit().unsubscribeAll(eventSubscriber);
            }
            EventKit.getGlobalInstance().unsubscribeAll(eventSubscriber);
        }
    }

    @Override
    public FocusRootLayout getFocusRootLayout() {
        return this.focusRootLayout;
    }

    @Override
    public BackgroundManager getBackgroundManager() {
        return this.backgroundManager;
    }

    /**
     * Returns null when no fragment is visible, unlike getReportParam and getTBSInfo, which fall
     * back to the parent's values.
     */
    @Override
    public String getPageName() {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment != null) {
            return topFragment.getPageName();
        }

        Log.d("Fragment-Report", "getPageName when top fragment is invisible");
        return null;
    }

    @Override
    public ViewGroup getRootView() {
        return this.focusRootLayout;
    }

    @NonNull
    @Override
    public VideoHolderManager getVideoHolderManager() {
        return this.mVideoHolderManager;
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        // Starts from the parent's properties and adds the visible fragment's properties. With no
        // visible fragment, only the parent's properties are returned.
        ConcurrentHashMap<String, String> params = super.getPageProperties();

        BaseFragment topFragment = findVisibleFragment();
        if (topFragment != null) {
            MapUtils.putMap(params, topFragment.getPageProperties());
        } else {
            Log.d("Fragment-Report", "getPageProperties when top fragment is invisible");
        }

        return params;
    }

    @Override
    public ReportParam getReportParam() {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment != null) {
            return topFragment.getReportParam();
        }

        Log.d("Fragment-Report", "getReportParam when top fragment is invisible");
        return super.getReportParam();
    }

    @Override
    public String getSpm() {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment != null) {
            return topFragment.getSpm();
        }

        Log.d("Fragment-Report", "getSpm when top fragment is invisible");
        return null;
    }

    @Override
    public TBSInfo getTBSInfo() {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment != null) {
            return topFragment.getTBSInfo();
        }

        Log.d("Fragment-Report", "getTBSInfo when top fragment is invisible");
        return super.getTBSInfo();
    }

    /**
     * Lifecycle steps run the parent's handling first and are then forwarded to the focus root
     * layout. A null layout is skipped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.focusRootLayout != null) {
            this.focusRootLayout.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.focusRootLayout != null) {
            this.focusRootLayout.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.focusRootLayout != null) {
            this.focusRootLayout.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.focusRootLayout != null) {
            this.focusRootLayout.onDestroy();
        }
    }

    @Override
    public void onFragmentForegroundChanged(BaseFragment fragment, boolean isOnForeground) {
    }

    @Override
    public void onFragmentStackTopChanged(BaseFragment fragment, boolean isOnStackTop) {
        // Only a fragment reaching the stack top with a non-null context retargets the background
        // manager. A fragment losing the top changes nothing.
        if (isOnStackTop && fragment.getRaptorContext() != null && this.backgroundManager != null) {
            this.backgroundManager.updateRaptorContext(fragment.getRaptorContext());
        }
    }

    @Override
    public void onFragmentStateChanged(BaseFragment fragment, FragmentState fromState, FragmentState toState) {
        // A fragment moving on from ATTACHED while the window already has focus is told directly
        // that it has focus.
        if (fragment != null && fromState == FragmentState.ATTACHED) {
            if (this.hasWindowFocus()) {
                fragment.onWindowFocusChanged(true);
            }
        }
    }

    /**
     * These screen queries return null unless the visible fragment is a PageFragment.
     */
    @Override
    public List<Component> getComponentInScreen(boolean completely) {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment instanceof PageFragment) {
            return ((PageFragment) topFragment).getComponentInScreen(completely);
        }

        return null;
    }

    @Override
    public List<Item> getItemViewInScreen(boolean completely) {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment instanceof PageFragment) {
            return ((PageFragment) topFragment).getItemViewInScreen(completely);
        }

        return null;
    }

    @Override
    public List<ENode> getItemDataInScreen() {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment instanceof PageFragment) {
            // The query always passes completely = false, so there is no choice here between full
            // and partial visibility.
            return ((PageFragment) topFragment).getItemDataInScreen(false);
        }

        return null;
    }

    @Override
    public List<ENode> getModuleDataInScreen(boolean completely) {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment instanceof PageFragment) {
            return ((PageFragment) topFragment).getModuleDataInScreen(completely);
        }

        return null;
    }

    /**
     * Does nothing when the visible fragment is not a PageFragment.
     */
    @Override
    public void notifyObserverShowState(byte reason) {
        BaseFragment topFragment = findVisibleFragment();
        if (topFragment instanceof PageFragment) {
            ((PageFragment) topFragment).notifyObserverShowState(reason);
        }
    }

    /**
     * Before returning the parent's ASR context, passes the visible page's content view to the ASR
     * manager, but only when that view is a RecyclerView. Any exception during this step is
     * swallowed, so the parent's result is still returned.
     */
    @Override
    public ASRContextData onDirectiveContextDataASR() {

        try {
            // 设置recyclerview数据
            BaseFragment topFragment = findVisibleFragment();
            if(topFragment != null && topFragment instanceof PageFragment) {
                ViewGroup viewGroup = ((PageFragment) topFragment).getTabPageForm().getContentView();
                if (viewGroup != null && viewGroup instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) viewGroup;
                    mYingshiASRManager.setASRParams(recyclerView);
                }
            }


        } catch (Exception e) {

        }

        return super.onDirectiveContextDataASR();
    }
}
