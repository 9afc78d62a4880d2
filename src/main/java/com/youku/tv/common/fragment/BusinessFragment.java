/*
 * A fragment base that connects a page to its host activity's video window manager, records launch
 * timing marks, and shows lazily built error and loading overlays. Loading is driven by messages
 * on a weak main-looper handler: a show request can be delayed, and each time the overlay actually
 * becomes visible a timeout message is queued that hides it again and calls onLoadingTimeout. The
 * resume, window-focus and bind-data marks start at -1 and are filled only once, while the create
 * mark is reset on each handlePageLaunchParams call. reportPageLaunch then posts a single
 * PageLaunchReporter. Subclasses override the default-returning hooks.
 */
package com.youku.tv.common.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.calbetra.agileplugin.redirect.LayoutInflater;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.tv.common.activity.BusinessActivity;
import com.youku.tv.resource.widget.YKEmptyView;
import com.youku.tv.resource.widget.YkEmptyViewCfg;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.item.impl.video.interfaces.IVideoContainer;
import com.youku.uikit.item.impl.video.interfaces.IVideoHolder;
import com.youku.uikit.item.impl.video.videoHolder.impl.VideoHolderFake;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.theme.StyleFinder;

import app.tv.page.common.fragment.PageLaunchReporter;
import lib.tv.app.common.fragment.host.FragmentContainer;
import lib.tv.app.common.manager.VideoHolderManager;

import java.util.List;
import java.util.Map;

public class BusinessFragment extends BaseFragment implements IVideoContainer, WeakHandler.IHandleMessage {
    public final static String TAG = "BusinessFragment";
    public static final int MSG_ID_LOADING_BAR_TIMEOUT = 1;
    public static final int MSG_ID_LOADING_BAR_SHOW = 2;

    /**
     * Bound to the main looper with this fragment as callback, so the loading messages below
     * arrive in handleMessage on the UI thread.
     */
    public WeakHandler mMainHandler = new WeakHandler(Looper.getMainLooper(), this);

    public YKEmptyView mErrorView;
    public View mLoadingView;

    /**
     * -1 means "not recorded yet". All marks except the click time use SystemClock.uptimeMillis;
     * the click time is taken as given from the launching intent.
     */
    public long mPLClickTimeMillis = -1;
    public long mPLCreateTimeMillis = -1;
    public long mPLResumeTimeMillis = -1;
    public long mPLWindowFocusTimeMillis = -1;
    public long mPLBindDataTimeMillis = -1;
    public long mPLShownTimeMillis = -1;
    public String mPLPageHost;

    /**
     * Set before the reporter is posted, so later reportPageLaunch calls do nothing.
     */
    public boolean mHasSendLaunchCost;

    /**
     * 获取Fragment容器
     *
     * @return FragmentContainer
     */
    public FragmentContainer getFragmentContainer() {
        // A detached fragment has a null activity, which fails instanceof, so this also returns
        // null then.
        if (getActivity() instanceof FragmentContainer) {
            return (FragmentContainer) getActivity();
        } else {
            return null;
        }
    }

    /**
     * 获取视频窗口管理类
     *
     * @return VideoHolderManager
     */
    public VideoHolderManager getVideoHolderManager() {
        return getFragmentContainer() != null ? getFragmentContainer().getVideoHolderManager() : null;
    }

    @Override
    public IVideoHolder getVideoHolder(int pageIndex, String pageType) {
        // With no manager a VideoHolderFake is returned, so this path never hands back null.
        return getVideoHolderManager() != null ? getVideoHolderManager().getVideoHolder(mRaptorContext, pageIndex, pageType) : new VideoHolderFake();
    }

    @Override
    public int getVideoWindowContainerState() {
        if (getActivity() instanceof BusinessActivity) {
            return ((BusinessActivity) getActivity()).getVideoWindowContainerState();
        }
        // 4 is returned whenever the host is not a BusinessActivity, including when the fragment
        // is detached.
        return 4;
    }

    @Override
    public void doActionOnResume() {
        super.doActionOnResume();
        if (getVideoHolderManager() != null) {
            // Looks up the holder for the container's current page index with a null page type and
            // tells it the window has focus again.
            IVideoHolder videoHolder = getVideoHolderManager().getVideoHolder(mRaptorContext, getFragmentContainer().getVideoHolderManager().getPageIndex(), null);
            videoHolder.onWindowFocusChanged(true);
        }
        //页面可见时记录时间
        if (mPLResumeTimeMillis < 0) {
            mPLResumeTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void doActionOnPause() {
        super.doActionOnPause();
        if (getVideoHolderManager() != null) {
            // On pause the current holder is told it lost focus, pairing with the gain sent in
            // doActionOnResume.
            getVideoHolderManager().getCurrentVideoHolder().onWindowFocusChanged(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain counts; losing and regaining focus leaves the mark unchanged.
        if (hasFocus && mPLWindowFocusTimeMillis < 0) {
            mPLWindowFocusTimeMillis = SystemClock.uptimeMillis();
        }
    }

    /**
     * False when there is no manager or no current holder.
     */
    public boolean isVideoFullScreen() {
        return getVideoHolderManager() != null && getVideoHolderManager().getCurrentVideoHolder() != null
                ? getVideoHolderManager().getCurrentVideoHolder().isFullScreen() : false;
    }

	public boolean isVideoPlaying() {
        return getVideoHolderManager() != null && getVideoHolderManager().getCurrentVideoHolder() != null
                ? getVideoHolderManager().getCurrentVideoHolder().isVideoPlaying() : false;
    }

    /**
     * 处理新的跳转参数
     *
     * @param intent
     */
    @Override
    public void handleNewUri(Intent intent) {
        super.handleNewUri(intent);

        handlePageLaunchParams(intent);
    }

    /**
     * 处理页面跳转参数
     *
     * @param intent
     */
    public void handlePageLaunchParams(Intent intent) {
        // A null intent returns before the create mark is set, so that mark stays unchanged.
        if (intent == null) {
            return;
        }
        try {
            if (intent.hasExtra("yk_prof_click_ts")) {
                // getLongExtra yields the -1 default if the extra holds a non-long value, keeping
                // the "not recorded" meaning.
                mPLClickTimeMillis = intent.getLongExtra("yk_prof_click_ts", -1L);
            }
            if (intent.hasExtra("yk_prof_page_host")) {
                mPLPageHost = intent.getStringExtra("yk_prof_page_host");
            }
        } catch (Exception e) {
            Log.e(TAG, "handlePageLaunchParams error, ", e);
        }
        // Runs on every call, including from handleNewUri, so a new intent restarts the create
        // mark even when reading extras failed.
        mPLCreateTimeMillis = SystemClock.uptimeMillis();
    }

    /**
     * 是否需要上报页面启动，默认返回false
     *
     * @return
     */
    public boolean needReportPageLaunch() {
        return false;
    }

    public void reportPageLaunch(Map<String, String> props) {
        if (!mHasSendLaunchCost) {
            mHasSendLaunchCost = true;
            //记录页面绑定数据结束时间
            if (mPLBindDataTimeMillis < 0) {
                mPLBindDataTimeMillis = SystemClock.uptimeMillis();
            }
            // Posted to the main handler, so the report runs after the current main-thread work
            // finishes.
            post(new PageLaunchReporter(this, props));
        }
    }

    /**
     * 错误上报.
     */
    public void reportPageError() {
        // Sent each time the error view is shown, including repeated shows.
        UTReporter.getGlobalInstance().reportCustomizedEvent("pageError", null, getPageName(), getTBSInfo());
    }

    /**
     * 处理加载条消息
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Messages are dropped while destroyed or hidden, so a timeout landing then neither hides
        // the overlay nor calls onLoadingTimeout.
        if (isDestroyed() || isHidden()) {
            Log.w(TAG, "handleMessage failed: fragment is destroyed = " + isDestroyed() + ", fragment is hidden = " + isHidden());
            return;
        }
        switch (msg.what) {
            case MSG_ID_LOADING_BAR_TIMEOUT:
                enableLoadingView(false);
                onLoadingTimeout();
                break;
            case MSG_ID_LOADING_BAR_SHOW:
                enableLoadingView(true);
                break;
        }

    }

    /********************************************页面空状态*****************************************************/
    private void enableErrorView(boolean enable, int tokenTheme) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "enableErrorView: enable = " + enable);
        }
        // The view is built only when showing; hiding before it exists does nothing.
        if (mErrorView == null && enable) {
            createErrorView(tokenTheme);
        }
        if (mErrorView != null) {
            if (enable) {
                mErrorView.setVisibility(View.VISIBLE);
                mErrorView.bringToFront();
                reportPageError();
            } else {
                mErrorView.setVisibility(View.GONE);
            }
        }
    }

    public void showErrorView() {
        // Token theme 0 is passed through as is; only -1 makes createErrorView resolve the theme
        // from StyleFinder.
        enableErrorView(true, 0);
    }

    public void showErrorView(int tokenTheme) {
        enableErrorView(true, tokenTheme);
    }

    public void hideErrorView() {
        enableErrorView(false, 0);
    }

    private void createErrorView(int theme) {
        try {
            if (theme == -1) {
                theme = StyleFinder.getTokenTheme(null, mRaptorContext);
            }
            if (mErrorView == null) {
                mErrorView = new YKEmptyView(getContext());
                mErrorView.apply(YkEmptyViewCfg.createDefaultErrCg(true).setTokenTheme(theme));
                // If the root view is not a ViewGroup the error view is kept but added to no
                // parent.
                if (getView() instanceof ViewGroup) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) getView()).addView(mErrorView, params);
                }
            }
        } catch (Exception e) {
            // On failure mErrorView can stay null, and enableErrorView then skips both showing and
            // reporting.
            Log.w(TAG, "createErrorView", e);
        }
    }

    /**
     * Default for subclasses; null means no top-bar buttons are provided here.
     */
    public List<EButtonNode> getListTopBarButton() {
        return null;
    }

    public List<String> getListTabData() {
        return null;
    }

    /********************************************页面loading*****************************************************/
    public void showLoading(int delay) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "showLoading: delayMillis = " + delay);
        }
        // Zero shows at once; a positive delay queues a show message that hideLoading can cancel.
        // Example: showLoading(500) then hideLoading at 200 ms never shows the view.
        if (delay == 0) {
            enableLoadingView(true);
        } else {
            sendMessage(MSG_ID_LOADING_BAR_SHOW, null, delay);
        }
    }

    public void showLoading() {
        showLoading(0);
    }

    public void hideLoading() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "hideLoading");
        }
        // Both messages are removed so neither a pending delayed show nor a timeout fires after
        // hiding.
        removeMessages(MSG_ID_LOADING_BAR_SHOW);
        removeMessages(MSG_ID_LOADING_BAR_TIMEOUT);
        enableLoadingView(false);
    }

    private void enableLoadingView(boolean visible) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "enableLoadingView: enable = " + visible);
        }
        if (mLoadingView == null && visible) {
            createLoadingView();
        }
        if (mLoadingView != null) {
            if (visible) {
                // Outside the foreground a show request is ignored and no timeout is queued.
                if (isOnForeground()) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.bringToFront();
                    // The old timeout is cleared first so the countdown restarts from the latest
                    // show; with the 15000 ms default, shows at 0 s and 10 s hide the view at 25
                    // s.
                    removeMessages(MSG_ID_LOADING_BAR_TIMEOUT);
                    sendMessage(MSG_ID_LOADING_BAR_TIMEOUT, 0, 0, null, getLoadingTimeoutTime());
                }
            } else {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("InflateParams")
    private void createLoadingView() {
        try {
            if (mLoadingView == null) {
                // Inflated with no parent, which is why InflateParams is suppressed; focus is
                // disabled so the overlay cannot take focus.
                mLoadingView = LayoutInflater.inflate(getLayoutInflater(), 2131427786, null);
                mLoadingView.setFocusable(false);
                mLoadingView.setFocusableInTouchMode(false);
                if (getView() instanceof ViewGroup) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) getView()).addView(mLoadingView, params);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "createLoadingView", e);
        }
    }

    public int getLoadingTimeoutTime() {
        // 15 seconds in milliseconds; subclasses can override it to change how long the loading
        // view stays up.
        return 15 * 1000;
    }

    /**
     * Called after the timeout has already hidden the loading view.
     */
    public void onLoadingTimeout() {
    }

    /**
     * Empty by default for subclasses to override.
     */
    public void handleUIStateIdle() {
    }

    public void handleUIStateBusy() {
    }

    /********************************************Handler Function*****************************************************/
    public void post(Runnable r) {
        // These helpers forward to mMainHandler, so all posted work and messages run on the main
        // looper.
        mMainHandler.post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        mMainHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacksAndMessages(Object token) {
        mMainHandler.removeCallbacksAndMessages(token);
    }

    public boolean hasMessages(int what, Object object) {
        return mMainHandler.hasMessages(what, object);
    }

    public boolean hasMessages(int what) {
        return mMainHandler.hasMessages(what, null);
    }

    public void removeMessages(int what, Object object) {
        mMainHandler.removeMessages(what, object);
    }

    public void removeMessages(int what) {
        mMainHandler.removeMessages(what);
    }

    public boolean sendMessage(int what, Object object, long delay) {
        return mMainHandler.sendMessage(what, object, delay);
    }

    /**
     * The form with arg1/arg2 is the one used to queue the loading timeout.
     */
    public boolean sendMessage(int what, int arg1, int arg2, Object object, long delay) {
        return mMainHandler.sendMessage(what, arg1, arg2, object, delay);
    }
}
