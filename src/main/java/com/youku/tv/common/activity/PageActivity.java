package com.youku.tv.common.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.youku.bluray.tv.R;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.model.parser.item.ItemClassicNodeParser;

import java.util.List;

/**
 * A page that shows one tab page form: it binds a tab's node tree to the form in the page's
 * content container (id tab_page_content), tells the subclass when the form's content is laid
 * out, shows a loading indicator, and hands the global events that the subclass subscribes to
 * handleEvent.
 */
public class PageActivity extends BaseActivity implements ISubscriber {
    /** The kit's classic poster item. */
    public static final int ITEM_TYPE_CLASSIC = 0;

    public FocusRootLayout mRootView;
    public TabPageForm mTabPageForm;
    public boolean mbFirstContentLayoutDone;
    public View mLoadingView;
    public final Runnable mShowLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (mLoadingView == null && mRootView != null) {
                mLoadingView = new ProgressBar(PageActivity.this);
                mRootView.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    };

    /** Sets up the page's kit items and subscribes to the page's global events. */
    public void initDependencies() {
        mRaptorContext.getItemFactory().registerItem(ITEM_TYPE_CLASSIC, new ItemCreator() {
            @Override
            public Item createItem(RaptorContext raptorContext) {
                return new ItemClassicBase(raptorContext);
            }
        });
        mRaptorContext.getNodeParserManager().registerParser(ENode.LEVEL_ITEM, String.valueOf(ITEM_TYPE_CLASSIC), new ItemClassicNodeParser());
        EventKit.getGlobalInstance().subscribe(this, getGlobalSubscribeEventTypes(), 0, false, 0);
    }

    public void deinitDependencies() {
        EventKit.getGlobalInstance().unsubscribeAll(this);
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public TabPageForm getTabPageForm() {
        return mTabPageForm;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public List<EButtonNode> getListTopBarButton() {
        return null;
    }

    public String[] getGlobalSubscribeEventTypes() {
        return new String[0];
    }

    @Override
    public void onEvent(Event event) {
        handleEvent(event);
    }

    public void handleEvent(Event event) {
    }

    public void loadSubPage(String tabId) {
    }

    /**
     * Shows the node tree as the page of the tab, making the form in the content container on the
     * first call. False when there is no node or no content container.
     */
    public boolean setTabPageData(String tabId, ENode data, boolean resetPos) {
        if (data == null) {
            return false;
        }
        if (mTabPageForm == null) {
            ViewGroup container = (ViewGroup) findViewById(R.id.tab_page_content);
            if (container == null) {
                return false;
            }
            mTabPageForm = new TabPageForm(mRaptorContext, container);
            final View content = mTabPageForm.getContentView();
            container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mTabPageForm == null) {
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
        mTabPageForm.bindData(data);
        if (resetPos) {
            mTabPageForm.getContentView().scrollTo(0, 0);
        }
        return true;
    }

    /** The first layout of the tab page's content. */
    public void onTabPageLayoutDone(String tabId) {
        mbFirstContentLayoutDone = true;
    }

    /** A later layout of the tab page's content. */
    public void onTabPageLayoutChange(String tabId) {
    }

    /** Shows the loading indicator after the delay, unless hideLoading comes first. */
    public void showLoading(String msg, long delay) {
        mMainHandler.removeCallbacks(mShowLoadingTask);
        mMainHandler.postDelayed(mShowLoadingTask, delay);
    }

    public void hideLoading() {
        mMainHandler.removeCallbacks(mShowLoadingTask);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /** True when the page handled BACK itself. */
    public boolean handleBackKey() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackKey()) {
            super.onBackPressed();
        }
    }
}
