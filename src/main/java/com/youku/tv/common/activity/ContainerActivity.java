package com.youku.tv.common.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.form.impl.TabPageForm;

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
    public boolean mForceIgnoreCache;
    public boolean mNeedShowMenu = true;
    public boolean mShowLogos = true;
    public int mState;

    public final ISubscriber mGlobalSubscriber = new ISubscriber() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }
    };

    /** The page background's switch. */
    public interface BackgroundManager {
        void b(boolean show);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new FocusRootLayout(this);
        setContentView(mRootView);
        mState = STATE_CREATED;
        String[] types = getGlobalSubscribeEventTypes();
        if (types.length > 0) {
            EventKit.getGlobalInstance().subscribe(mGlobalSubscriber, types, 1, false, 0);
        }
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
        EventKit.getGlobalInstance().unsubscribeAll(mGlobalSubscriber);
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

    public static String[] arrayConcat(String[] first, String[] second) {
        String[] all = new String[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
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

    public void setForceIgnoreCache(boolean ignoreCache) {
        mForceIgnoreCache = ignoreCache;
    }

    public void setNeedShowMenu(boolean needShowMenu) {
        mNeedShowMenu = needShowMenu;
    }

    public void showOrHideLogos(boolean show) {
        mShowLogos = show;
    }

    public void hideErrorView() {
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
