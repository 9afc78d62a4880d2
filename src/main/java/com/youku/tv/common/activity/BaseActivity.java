package com.youku.tv.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.youku.android.mws.provider.env.Network;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.reporter.ReportParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's pages: the page's raptor context (whose handler delivers to handleMessage),
 * its analytics names, whether it is in front, and network changes while it is started. A support
 * fragment activity, so that the fragment pages can host their fragments.
 */
public class BaseActivity extends android.support.v4.app.FragmentActivity implements Network.INetworkListener {
    public RaptorContext mRaptorContext;
    public ReportParam mReportParam;
    public com.yunos.tv.ut.TBSInfo mTBSInfo = new com.yunos.tv.ut.TBSInfo();
    public boolean mIsOnForeground;
    /** The page's main-thread handler: its messages reach handleMessage. */
    public com.youku.raptor.framework.handler.WeakHandler mMainHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host's page provider is running before the first page is created, so it knows each page.
        com.youku.android.mws.provider.activity.ActivityProviderProxy.getProxy();
        super.onCreate(savedInstanceState);
        mRaptorContext = createRaptorContext();
        mRaptorContext.getWeakHandler().setCallback(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                BaseActivity.this.handleMessage(msg);
                return true;
            }
        });
        mMainHandler = mRaptorContext.getWeakHandler();
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkProxy.getProxy().registerStateChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsOnForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsOnForeground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkProxy.getProxy().unregisterStateChangedListener(this);
    }

    @Override
    public void onDestroy() {
        mRaptorContext.getWeakHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The page's raptor context, made once in onCreate. */
    public RaptorContext createRaptorContext() {
        return new RaptorContext(this);
    }

    /** The page's voice control, which takes play and UI directives. */
    public interface YingshiASRManager {
        void setIASRPlayDirective(Object directive);

        void setIASRUIControlDirective(Object directive);

        /** The list whose items the voice control may name. */
        void setASRParams(android.view.View list);
    }

    /** The voice control of the page; null on a device without a voice service. */
    public YingshiASRManager getYingshiASRManager() {
        return null;
    }

    public RaptorContext getRaptorContext() {
        return mRaptorContext;
    }

    public void handleMessage(Message msg) {
    }

    /** The state of the page's form of that name; a page without forms has none (0). */
    public int getPageFormState(String pageName) {
        return 0;
    }

    /** Whether the page's form of that name trims its memory; a page without forms has none. */
    public boolean isPageFormOnTrimMemory(String pageName) {
        return false;
    }

    public void post(Runnable runnable) {
        mRaptorContext.getWeakHandler().post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mRaptorContext.getWeakHandler().postDelayed(runnable, delayMillis);
    }

    public boolean isOnForeground() {
        return mIsOnForeground;
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean lastIsConnected) {
    }

    /** Whether a message popup shows over the page; a plain page has none. */
    public boolean isMsgPopupShow() {
        return false;
    }

    /** Whether the menu key opens the page's menu; the app's pages have none. */
    public void setNeedShowMenu(boolean needShowMenu) {
    }

    /** Whether a swipe closes the page; the remote has none. */
    public boolean isSupportSwipeBack() {
        return false;
    }

    /** Shows or hides the page's logos; the app's pages have none. */
    public void showOrHideLogos(boolean show) {
    }

    public String getPageName() {
        return "";
    }

    public String getSpm() {
        return "";
    }

    public ReportParam getReportParam() {
        return mReportParam;
    }

    public com.yunos.tv.ut.TBSInfo getTBSInfo() {
        return mTBSInfo;
    }

    public TBSInfo getTbsInfo() {
        return mTBSInfo;
    }

    /**
     * The analytics properties of the page: its spm.
     */
    public ConcurrentHashMap<String, String> getPageProperties() {
        ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
        properties.put("spm-cnt", getSpm());
        return properties;
    }

    public void reportPageLaunch(Map<String, String> extra) {
        UTReporter.getGlobalInstance().reportCustomizedEvent("page_launch", extra != null ? extra : getPageProperties(),
                getPageName(), getTBSInfo());
    }

    /** Reports the items in sight after the given delay in seconds. */
    public void exposureItemsDelay(int delaySeconds) {
    }

    public static String[] arrayConcat(String[] first, String[] second) {
        String[] all = new String[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    private android.widget.TextView mLoadingText;
    private final Runnable mShowLoading = new Runnable() {
        @Override
        public void run() {
            mLoadingText.setVisibility(android.view.View.VISIBLE);
        }
    };

    /** Shows the page's loading text over it after the delay (ms), until hideLoading. */
    public void showLoading(String message, long delay) {
        if (mLoadingText == null) {
            mLoadingText = new android.widget.TextView(this);
            mLoadingText.setTextColor(android.graphics.Color.WHITE);
            addContentView(mLoadingText, new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        mLoadingText.setText(android.text.TextUtils.isEmpty(message) ? "加载中…" : message);
        mLoadingText.setVisibility(android.view.View.GONE);
        mMainHandler.removeCallbacks(mShowLoading);
        mMainHandler.postDelayed(mShowLoading, delay);
    }

    public void hideLoading() {
        mMainHandler.removeCallbacks(mShowLoading);
        if (mLoadingText != null) {
            mLoadingText.setVisibility(android.view.View.GONE);
        }
    }

    /** The page's window background. */
    public void setBackgroundDrawable(android.graphics.drawable.Drawable drawable) {
        getWindow().setBackgroundDrawable(drawable);
    }
}
