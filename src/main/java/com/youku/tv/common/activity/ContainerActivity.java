package com.youku.tv.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.bluray.tv.R;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.reporter.ReportParam;


/**
 * Base of the pages that hold a page form in a focus root: the root view is the content view, the
 * page's global events reach handleEvent, keys reach handleKeyEvent first, and the page's state
 * follows its life cycle.
 */
public class ContainerActivity extends BaseActivity {
    public static final int STATE_CREATED = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_RESUMED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_DESTROYED = 6;

    /** The page's background; the pages that draw none leave it null. */
    public BackgroundManager mBackgroundManager;
    public FocusRootLayout mRootView;
    public TabPageForm mTabPageForm;
    public ENode mFirstPageNode;
    public String mRequestId;
    public int mState;

    /** The page background's switch. */
    public interface BackgroundManager {
        void setBackgroundShown(boolean show);
    }

    /** The page's global events and its own (on its raptor context's event kit) reach handleEvent. */
    public final ISubscriber mSubscriber = new ISubscriber() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }
    };

    /** Whether keys reach the page; the page turns it off while it must not take any. */
    public boolean mCanDispatchKey = true;
    /** Shown in place of the page when its data failed; made on the first showErrorView. */
    public View mErrorView;
    public boolean mWindowHasFocusOnce;
    /** Whether the page's content has been laid out once. */
    public boolean mbFirstContentLayoutDone;
    /** Whether the page's key handling took the last BACK press: then its release is the page's too. */
    public boolean mBackPressTaken;

    /**
     * Order: the page's dependencies (creators, parsers), its content view with the focus root,
     * the event subscriptions, then the intent that opened it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies();
        initContentView();
        mState = STATE_CREATED;
        String[] types = getGlobalSubscribeEventTypes();
        if (types.length > 0) {
            EventKit.getGlobalInstance().subscribe(mSubscriber, types, 1, false, 0);
        }
        String[] localTypes = getLocalSubscribeEventTypes();
        if (localTypes.length > 0) {
            mRaptorContext.getEventKit().subscribe(mSubscriber, localTypes, 1, false, 0);
        }
        onHandleIntent(getIntent(), true);
    }

    /** Registers what the page's forms need before any is made. */
    public void initDependencies() {
    }

    /** The page's content: a focus root that holds its forms. */
    public void initContentView() {
        mRootView = new FocusRootLayout(this);
        setContentView(mRootView);
    }

    /** Takes the intent that opened the page (from onCreate, or a new one from onNewIntent). */
    public void onHandleIntent(Intent intent, boolean changeTabToDefaultPosition) {
    }

    /** The page's own event types, on its raptor context's event kit. */
    public String[] getLocalSubscribeEventTypes() {
        return new String[0];
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            mWindowHasFocusOnce = true;
        }
    }

    /**
     * A page of the current tab arrived: pages 0 and 1 are the first page, later ones are
     * appended (onPageDataLoaded).
     */
    public void handleData(int tabPageId, ENode node) {
        if (node == null) {
            return;
        }
        if (tabPageId <= 1) {
            mFirstPageNode = node;
            setTabPageData(mRequestId, node, true);
        } else {
            onPageDataLoaded(mRequestId, tabPageId, node);
        }
    }

    /** Shows the page node as the tab's page; true when the form has something to show. */
    public boolean setTabPageData(String tabId, ENode pageNode, boolean scrollToDefaultPosition) {
        if (mTabPageForm == null) {
            mTabPageForm = new TabPageForm(mRaptorContext, mRootView);
            attachFormContentView(mRootView, mTabPageForm);
        }
        mTabPageForm.setTabId(tabId);
        return mTabPageForm.bindData(pageNode, scrollToDefaultPosition);
    }

    /** The page already loaded for the tab (the first page of the current one), else null. */
    public ENode getTabPageData(String tabId) {
        return tabId != null && tabId.equals(mRequestId) ? mFirstPageNode : null;
    }

    /** Another tab's id: its page replaces the shown one. */
    public void updateTabPageData(String tabId) {
        ENode pageNode = getTabPageData(tabId);
        if (tabId == null || !tabId.equals(mRequestId)) {
            invalidateTab(mRequestId);
            mRequestId = tabId;
        }
        setTabPageData(tabId, pageNode, true);
    }

    /** Drops the loaded page of the tab, so it is bound anew when it comes again. */
    public void invalidateTab(String tabId) {
        if (tabId == null || tabId.equals(mRequestId)) {
            mFirstPageNode = null;
        }
    }

    /** A further page of the tab: its components are added below the shown ones. */
    public void onPageDataLoaded(String tabId, int pageNo, ENode node) {
        if (mTabPageForm != null && node != null) {
            mTabPageForm.appendPageData(node);
        }
    }

    /** Adds the form's content view to the root, beneath the views already there; the page hears when its list leaves its top. */
    public void attachFormContentView(ViewGroup rootView, TabPageForm form) {
        View content = form.getContentView();
        if (content != null && content.getParent() == null) {
            rootView.addView(content, 0);
            ContentOffsetListener offsetListener = new ContentOffsetListener(form);
            form.getContentView().addOnScrollListener(offsetListener);
            form.getContentView().addOnLayoutChangeListener(offsetListener);
        }
    }

    /**
     * Calls onTabContentOffset when the list leaves its top (true) or comes back to it (false), by a
     * scroll or by a layout (a jump to a position).
     */
    public class ContentOffsetListener extends android.support.v7.widget.RecyclerView.OnScrollListener implements View.OnLayoutChangeListener {
        public final TabPageForm form;
        public boolean offset;

        public ContentOffsetListener(TabPageForm form) {
            this.form = form;
        }

        @Override
        public void onScrolled(android.support.v7.widget.RecyclerView list, int dx, int dy) {
            check(list);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            check((android.support.v7.widget.RecyclerView) v);
        }

        public void check(android.support.v7.widget.RecyclerView list) {
            boolean nowOffset = list.computeVerticalScrollOffset() > 0;
            if (nowOffset != offset) {
                offset = nowOffset;
                onTabContentOffset(form.getTabId(), nowOffset);
            }
        }
    }

    /** The list scrolled away from (true) or back to (false) its default position. */
    public void onTabContentOffset(String tabId, boolean isOffset) {
    }

    /** Empty height (dp) kept above the head component. */
    public int getHeadEmptyHeightDP() {
        return 0;
    }

    /** Asks for a further page of the tab; the pages that load their own data override it. */
    public void loadNextPage(String tabId, int pageNo, int pageSize, String extra, String params) {
    }

    /** Whether the first module shows its title. */
    public boolean isFirstModuleTitleEnabled() {
        return true;
    }

    public void addReportExtraProperty(String key, String value) {
        ReportParam param = getReportParam();
        if (param != null && param.extraProperties != null) {
            MapUtils.putValue(param.extraProperties, key, value);
        }
    }

    public void showErrorView() {
        if (mErrorView == null) {
            TextView view = new TextView(this);
            view.setText(R.string.container_load_error);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            mErrorView = view;
            mRootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }

    @Override
    public void onStart() {
        super.onStart();
        mState = STATE_STARTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        mState = STATE_RESUMED;
        doActionOnResume();
    }

    /** The page's own work each time it comes to the front. */
    public void doActionOnResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        mState = STATE_PAUSED;
    }

    @Override
    public void onStop() {
        super.onStop();
        mState = STATE_STOPPED;
    }

    @Override
    public void onDestroy() {
        EventKit.getGlobalInstance().unsubscribeAll(mSubscriber);
        mRaptorContext.getEventKit().unsubscribeAll(mSubscriber);
        mState = STATE_DESTROYED;
        super.onDestroy();
    }

    public int getState() {
        return mState;
    }

    /** The global event types the page handles in handleEvent. */
    public String[] getGlobalSubscribeEventTypes() {
        return new String[0];
    }

    public void handleEvent(Event event) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean taken = handleKeyEvent(event);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mBackPressTaken = taken;
        }
        if (taken) {
            return true;
        }
        // BACK whose press the page's key handling left: the page's back handling on its release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
                && !mBackPressTaken) {
            return handleBackKey();
        }
        return super.dispatchKeyEvent(event);
    }

    /** BACK: true when it was handled; here the page closes. */
    public boolean handleBackKey() {
        finish();
        return true;
    }

    /** The page's own key handling; true when it took the key. */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    /** Makes the form the page's tab page; true when it changed. */
    public boolean setPageForm(TabPageForm pageForm) {
        boolean isChanged = mTabPageForm != pageForm;
        mTabPageForm = pageForm;
        return isChanged;
    }

    public void onTabPageLayoutDone(String tabId) {
    }

    /** The container loads no page data itself, so it keeps no cache setting. */
    public void setForceIgnoreCache(boolean ignoreCache) {
    }

    public void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public void sendMessage(int what, Object obj, long delayMillis) {
        Message msg = Message.obtain(mRaptorContext.getWeakHandler(), what, obj);
        mRaptorContext.getWeakHandler().sendMessageDelayed(msg, delayMillis);
    }

    public void removeMessages(int what) {
        mRaptorContext.getWeakHandler().removeMessages(what);
    }

    public void removeCallbacksAndMessages(Object token) {
        mRaptorContext.getWeakHandler().removeCallbacksAndMessages(token);
    }
}
