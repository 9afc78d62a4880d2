package com.youku.tv.common.fragment.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.fragment.BusinessFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;
import com.youku.uikit.form.impl.TabPageForm;

import java.util.List;

/**
 * A fragment that shows one page of nodes in a tab page form: it has a raptor context of its own
 * from its activity, sets up its dependencies and its event subscriptions (its context's and the
 * app's) before its views, shows its layout, binds a page node to its form and tells when the
 * form's content is laid out.
 */
public abstract class PageFragment extends BusinessFragment {
    public TabPageForm mTabPageForm;
    public boolean mbFirstContentLayoutDone;
    public boolean mWindowHasFocusOnce;
    public boolean mLayoutListened;
    public final ISubscriber mSubscriber = new ISubscriber() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }
    };

    public abstract int getLayoutResId();

    /** The page's form, on the fragment's content. */
    public abstract TabPageForm createTabPageForm();

    @Override
    public void onAttach(Context context) {
        if (context instanceof BaseFragmentActivity) {
            init(((BaseFragmentActivity) context).createRaptorContext(this));
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroy() {
        deInitDependencies();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTabPageForm != null) {
            mTabPageForm.onDestroy();
            mTabPageForm = null;
            mLayoutListened = false;
        }
    }

    /** Subscribes the page to its events; subclasses set their context's params before their views. */
    public void initDependencies() {
        mRaptorContext.getEventKit().subscribe(mSubscriber, getLocalSubscribeEventTypes(), 1, false, 0);
        EventKit.getGlobalInstance().subscribe(mSubscriber, getGlobalSubscribeEventTypes(), 1, false, 0);
    }

    public void deInitDependencies() {
        mRaptorContext.getEventKit().unsubscribeAll(mSubscriber);
        EventKit.getGlobalInstance().unsubscribeAll(mSubscriber);
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /** The events of the page's own context that reach handleEvent. */
    public String[] getLocalSubscribeEventTypes() {
        return new String[0];
    }

    /** The app's events that reach handleEvent. */
    public String[] getGlobalSubscribeEventTypes() {
        return new String[0];
    }

    public void handleEvent(Event event) {
    }

    public static String[] arrayConcat(String[] first, String[] second) {
        return BaseActivity.arrayConcat(first, second);
    }

    public TabPageForm getTabPageForm() {
        return mTabPageForm;
    }

    /** The page's root view: its content. */
    public ViewGroup getRootView() {
        return mContentView instanceof ViewGroup ? (ViewGroup) mContentView : null;
    }

    /** Whether the first module shows its title. */
    public boolean isFirstModuleTitleEnabled() {
        return false;
    }

    /**
     * Shows the node as the tab's page, making the form on the first call; the form's layouts
     * reach onTabPageLayoutDone (the first) and onTabPageLayoutChange. False without a node.
     */
    public boolean setTabPageData(String tabId, ENode data, boolean resetPos) {
        if (data == null) {
            return false;
        }
        if (mTabPageForm == null) {
            mTabPageForm = createTabPageForm();
        }
        if (!mLayoutListened) {
            mLayoutListened = true;
            mTabPageForm.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mTabPageForm == null || isDestroyed()) {
                        return;
                    }
                    if (!mbFirstContentLayoutDone) {
                        onTabPageLayoutDone(mTabPageForm.getTabId());
                    } else {
                        onTabPageLayoutChange(mTabPageForm.getTabId());
                    }
                }
            });
        }
        mTabPageForm.setTabId(tabId);
        return mTabPageForm.bindData(data, resetPos);
    }

    /** The first layout of the page's content. */
    public void onTabPageLayoutDone(String tabId) {
        mbFirstContentLayoutDone = true;
    }

    /** A later layout of the page's content. */
    public void onTabPageLayoutChange(String tabId) {
    }

    /** The content left (or came back to) its top. */
    public void onTabContentOffset(String tabId, boolean showScrollAnim) {
    }

    /** The form asks for a further page of the category. */
    public void loadNextPage(String categoryName, int pageNo, int sourceIndex, String categoryType, String isDownList, EUnknown data) {
    }

    /** Checks the form's state again when the page comes back; nothing to check here. */
    public void checkTabPageFormState(TabPageForm form) {
    }

    /** Whether the page has what it needs to show. */
    public boolean checkPagePrepared() {
        return true;
    }

    /** Reports the items in sight after the given delay in seconds; the items report their own exposure. */
    public void exposureItemsDelay(int delaySeconds, String reason) {
    }

    /** The page's observers are told whether it shows (0: it shows again). */
    public void notifyObserverShowState(byte reason) {
    }

    // What of the page is in sight, for analytics and voice control: not followed here (null).
    public List<Component> getComponentInScreen(boolean completely) {
        return null;
    }

    public List<Item> getItemViewInScreen(boolean completely) {
        return null;
    }

    public List<ENode> getItemDataInScreen(boolean completely) {
        return null;
    }

    public List<ENode> getModuleDataInScreen(boolean completely) {
        return null;
    }
}
