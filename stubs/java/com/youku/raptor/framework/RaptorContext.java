// Stand-in for the maker's UI framework (raptor): what one page shares with its forms, components
// and items: context, handler, event bus, resources, factories and parsers.
package com.youku.raptor.framework;

import android.content.Context;

import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.handler.WeakHandler;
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

    public FormParam getFormParam() {
        return mFormParam;
    }

    public ItemLifeCycleHandler getItemLifeCycleHandler() {
        return mItemLifeCycleHandler;
    }
}
