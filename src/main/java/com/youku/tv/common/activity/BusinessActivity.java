package com.youku.tv.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.youku.android.mws.provider.activity.ActivityProviderProxy;
import com.youku.android.mws.provider.asr.data.ASRContextData;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.handler.UIStateHandler;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.yunos.tv.ut.TBSInfo;

import java.util.List;

import lib.tv.app.common.manager.VideoHolderManager;

/**
 * Base of the pages that are built of business parts: the page's raptor context tells it when its
 * UI is busy and idle and answers its state; the page sets up its dependencies after its creation
 * and lets them go before its end; it keeps its video windows, whether a message popup shows, and
 * whether it was opened from outside the app.
 */
public class BusinessActivity extends BaseActivity implements RaptorContext.IStateStore, IReportParamGetter,
        UIStateHandler.IUIStateListener {
    public VideoHolderManager mVideoHolderManager = new VideoHolderManager();
    public YingshiASRManager mYingshiASRManager;
    public boolean mIsMsgPopShow;

    @Override
    public RaptorContext createRaptorContext() {
        return new RaptorContext.Builder(this).UIStateHandler(new UIStateHandler(this)).stateStore(this)
                .reporter(new BusinessReporter(this)).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mYingshiASRManager = getYingshiASRManager();
        initDependencies();
    }

    @Override
    public void onDestroy() {
        deinitDependencies();
        super.onDestroy();
    }

    /** Sets up what the page needs (subscriptions, managers), right after its creation. */
    public void initDependencies() {
    }

    public void deinitDependencies() {
    }

    @Override
    public void handleUIStateBusy() {
    }

    @Override
    public void handleUIStateIdle() {
    }

    /** The scheduler of the work a fragment's context runs when the UI is idle: none, it runs at once. */
    public Object createIdleScheduler() {
        return null;
    }

    /** The page's root view: its content. */
    public ViewGroup getRootView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /** The state of the window that holds the page's video: 4, shown. */
    public int getVideoWindowContainerState() {
        return 4;
    }

    @Override
    public boolean isMsgPopupShow() {
        return mIsMsgPopShow;
    }

    /** Opened from outside the app: its link says so, or it is the only page alive. */
    public boolean isCalledFromOut() {
        if (ActivityProviderProxy.getProxy().getStartedActivityCount() <= 1) {
            return true;
        }
        return getIntent() != null && getIntent().getData() != null && getIntent().getData().isHierarchical()
                && !TextUtils.isEmpty(getIntent().getData().getQueryParameter(TBSInfo.TBS_FROM_OUT));
    }

    /** What the page tells the voice control of its content. */
    public ASRContextData onDirectiveContextDataASR() {
        return new ASRContextData();
    }

    // The page's own content in sight; a page of fragments answers its top fragment's.
    public List<Component> getComponentInScreen(boolean completely) {
        return null;
    }

    public List<Item> getItemViewInScreen(boolean completely) {
        return null;
    }

    public List<ENode> getItemDataInScreen() {
        return null;
    }

    public List<ENode> getModuleDataInScreen(boolean completely) {
        return null;
    }

    /** The page's observers are told whether it shows (0: it shows again). */
    public void notifyObserverShowState(byte reason) {
    }

    @Override
    public int getPageFormState(String url) {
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
        return !isUIBusy();
    }

    @Override
    public boolean isUIBusy() {
        return mRaptorContext != null && mRaptorContext.getUIStateHandler() != null
                && mRaptorContext.getUIStateHandler().isUIBusy();
    }

    /** 1 while the page is in front, else 0. */
    @Override
    public int getActivityState() {
        return isOnForeground() ? 1 : 0;
    }

    @Override
    public boolean isPageFormOnTrimMemory(String pageName, Item data) {
        return false;
    }
}
