// Stand-in for the maker's UI framework (raptor): what one page shares with its forms, components
// and items: context, handler, event bus, resources, factories and parsers.
package com.youku.raptor.framework;

import android.content.Context;

import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.raptor.framework.model.Form;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.raptor.framework.router.Router;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.raptor.framework.model.DialogLifeCycleHandler;
import com.youku.raptor.framework.model.ItemLifeCycleHandler;
import com.youku.raptor.framework.model.factory.ComponentFactory;
import com.youku.raptor.framework.model.params.FormParam;
import com.youku.raptor.framework.model.params.ItemParam;
import com.youku.raptor.framework.model.params.ComponentParam;
import com.youku.raptor.framework.model.params.ThemeConfigParam;
import com.youku.raptor.framework.handler.UIStateHandler;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.itemRender.ItemRenderHandler;
import com.youku.raptor.framework.model.factory.ItemFactory;
import com.youku.raptor.framework.model.parser.NodeParserManager;
import com.youku.raptor.framework.resource.ResourceKit;

public class RaptorContext {
    private final Context mContext;
    private WeakHandler mWeakHandler = new WeakHandler();
    private EventKit mEventKit = new EventKit();
    private final ResourceKit mResourceKit;
    private final ItemFactory mItemFactory = new ItemFactory();
    private final ComponentFactory mComponentFactory = new ComponentFactory();
    private final NodeParserManager mNodeParserManager = new NodeParserManager();
    private ThemeConfigParam mThemeConfigParam = new ThemeConfigParam();
    private ComponentParam mComponentParam = new ComponentParam();
    private Form mTabPageForm;
    private Reporter mReporter = new BusinessReporter();
    private Router mRouter = new Router();

    private FormParam mFormParam = new FormParam();
    private ItemLifeCycleHandler mItemLifeCycleHandler = new ItemLifeCycleHandler();
    private ItemParam mItemParam = new ItemParam();
    private UIStateHandler mUIStateHandler;
    private IStateStore mStateStore;
    private ItemRenderHandler mItemRenderHandler = new ItemRenderHandler();

    /** What the page tells of its state: its forms, selected tab, offset, busy UI, life state. */
    public interface IStateStore {
        int getPageFormState(String url);

        boolean isDefaultTabSelected();

        boolean isContentOffset();

        int getSelectedPageFormState();

        boolean checkPageIdleState();

        boolean isUIBusy();

        int getActivityState();

        boolean isPageFormOnTrimMemory(String pageName, Item data);
    }

    /** A context for a page of its own that shares the given pieces (router, reporter, handler, state). */
    public static class Builder {
        private final RaptorContext mContext;

        public Builder(Context context) {
            mContext = new RaptorContext(context);
        }

        public Builder router(Router router) {
            mContext.mRouter = router;
            return this;
        }

        public Builder reporter(Reporter reporter) {
            mContext.mReporter = reporter;
            return this;
        }

        public Builder weakHandler(android.os.Handler handler) {
            if (handler instanceof WeakHandler) {
                mContext.mWeakHandler = (WeakHandler) handler;
            }
            return this;
        }

        public Builder stateStore(IStateStore stateStore) {
            mContext.mStateStore = stateStore;
            return this;
        }

        public Builder UIStateHandler(UIStateHandler handler) {
            mContext.mUIStateHandler = handler;
            return this;
        }

        public Builder itemLifeCycleHandler(ItemLifeCycleHandler handler) {
            mContext.mItemLifeCycleHandler = handler;
            return this;
        }

        public Builder itemPicStateHandler(ItemRenderHandler handler) {
            mContext.mItemRenderHandler = handler;
            return this;
        }

        /** Work run when the UI is idle runs at once here, so no scheduler is kept. */
        public Builder idleScheduler(Object scheduler) {
            return this;
        }

        public RaptorContext build() {
            return mContext;
        }
    }

    /** Which of the kit's layout rules the page's forms follow; taken, not used: the stand-in forms have one layout. */
    public void setLayoutVersion(FormParam.LAYOUT_VERSION layoutVersion) {
    }

    public RaptorContext(Context context) {
        mContext = context;
        mResourceKit = new ResourceKit(context);
    }

    public Context getContext() {
        return mContext;
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    public WeakHandler getWeakHandler() {
        return mWeakHandler;
    }

    public EventKit getEventKit() {
        return mEventKit;
    }

    public ResourceKit getResourceKit() {
        return mResourceKit;
    }

    public ItemFactory getItemFactory() {
        return mItemFactory;
    }

    public ComponentFactory getComponentFactory() {
        return mComponentFactory;
    }

    public NodeParserManager getNodeParserManager() {
        return mNodeParserManager;
    }

    public ThemeConfigParam getThemeConfigParam() {
        return mThemeConfigParam;
    }

    public ComponentParam getComponentParam() {
        return mComponentParam;
    }

    private android.support.v7.widget.RecyclerView.RecycledViewPool mRecycledViewPool;

    /** The pool of item views that the page's lists share. */
    public android.support.v7.widget.RecyclerView.RecycledViewPool getRecycledViewPool() {
        if (mRecycledViewPool == null) {
            mRecycledViewPool = new android.support.v7.widget.RecyclerView.RecycledViewPool();
        }
        return mRecycledViewPool;
    }

    public Form getTabPageForm() {
        return mTabPageForm;
    }

    public void setTabPageForm(Form tabPageForm) {
        mTabPageForm = tabPageForm;
    }

    public Reporter getReporter() {
        return mReporter;
    }

    public UIStateHandler getUIStateHandler() {
        return mUIStateHandler;
    }

    public IStateStore getStateStore() {
        return mStateStore;
    }

    /** The page data's memory cache: the app's one. */
    public com.youku.raptor.framework.data.DataProvider getDataProvider() {
        return com.youku.raptor.framework.data.DataProvider.getGlobalInstance();
    }

    public ItemRenderHandler getItemRenderHandler() {
        return mItemRenderHandler;
    }

    public ItemParam getItemParam() {
        return mItemParam;
    }

    public void setItemParam(ItemParam itemParam) {
        mItemParam = itemParam;
    }

    public void setComponentParam(ComponentParam param) {
        mComponentParam = param;
    }

    public void setFormParam(FormParam formParam) {
        mFormParam = formParam;
    }

    public void setThemeConfigParam(ThemeConfigParam param) {
        mThemeConfigParam = param;
    }

    public void setEventKit(EventKit eventKit) {
        mEventKit = eventKit;
    }

    public void setRecycledViewPool(android.support.v7.widget.RecyclerView.RecycledViewPool pool) {
        mRecycledViewPool = pool;
    }

    /** The page's own style provider; taken, not used: the pages are styled by the global one. */
    public void setStyleProvider(com.youku.raptor.framework.style.StyleProvider styleProvider) {
    }

    public Router getRouter() {
        return mRouter;
    }

    public FormParam getFormParam() {
        return mFormParam;
    }

    public ItemLifeCycleHandler getItemLifeCycleHandler() {
        return mItemLifeCycleHandler;
    }

    private final DialogLifeCycleHandler mDialogLifeCycleHandler = new DialogLifeCycleHandler();

    public DialogLifeCycleHandler getDialogLifeCycleHandler() {
        return mDialogLifeCycleHandler;
    }
}
