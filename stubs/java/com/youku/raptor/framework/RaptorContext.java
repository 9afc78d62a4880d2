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
import com.youku.raptor.framework.model.factory.ItemFactory;
import com.youku.raptor.framework.model.parser.NodeParserManager;
import com.youku.raptor.framework.resource.ResourceKit;

public class RaptorContext {
    private final Context mContext;
    private final WeakHandler mWeakHandler = new WeakHandler();
    private final EventKit mEventKit = new EventKit();
    private final ResourceKit mResourceKit;
    private final ItemFactory mItemFactory = new ItemFactory();
    private final ComponentFactory mComponentFactory = new ComponentFactory();
    private final NodeParserManager mNodeParserManager = new NodeParserManager();
    private final ThemeConfigParam mThemeConfigParam = new ThemeConfigParam();
    private final ComponentParam mComponentParam = new ComponentParam();
    private Form mTabPageForm;
    private final Reporter mReporter = new BusinessReporter();
    private final Router mRouter = new Router();

    /** Whether the page follows its tabs' themes and colour tokens. */
    public static class ThemeConfigParam {
        public boolean mThemeConfigEnable;
        public boolean mTokenThemeEnable;

        public void setThemeConfigEnable(boolean enable) {
            mThemeConfigEnable = enable;
        }

        public void setTokenThemeEnable(boolean enable) {
            mTokenThemeEnable = enable;
        }
    }

    /** The page's component settings: the empty height (dp) kept above the head component. */
    public static class ComponentParam {
        public int mHeadEmptyHeightDP;
        /** The empty height (dp) kept below the last component. */
        public int mTailEmptyHeightDP;
    }

    private FormParam.LAYOUT_VERSION mLayoutVersion;

    /** Which of the kit's layout rules the page's forms follow. */
    public void setLayoutVersion(FormParam.LAYOUT_VERSION layoutVersion) {
        mLayoutVersion = layoutVersion;
    }
    private final FormParam mFormParam = new FormParam();
    private final ItemLifeCycleHandler mItemLifeCycleHandler = new ItemLifeCycleHandler();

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
