// Stand-in for the maker's UI framework (raptor): a view that shows one item node.
package com.youku.raptor.framework.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.entity.ENode;

import java.util.ArrayList;

public abstract class Item extends FrameLayout {
    public RaptorContext mRaptorContext;
    public ENode mData;

    public Item(Context context) {
        super(context);
    }

    public Item(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Item(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Item(RaptorContext raptorContext) {
        super(raptorContext.getContext());
        mRaptorContext = raptorContext;
    }

    public void init(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public RaptorContext getRaptorContext() {
        return mRaptorContext;
    }

    /** The item type of the bound node, -1 when none. */
    public int getItemType() {
        try {
            return Integer.parseInt(mData.type);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public ENode getData() {
        return mData;
    }

    public void bindData(ENode data) {
        mData = data;
    }

    public void unbindData() {
        mData = null;
    }

    public void initAttribute() {
    }

    /** The item is let go for reuse: it is unbound. */
    public void recycle() {
        unbindData();
    }

    public void resetAttribute() {
    }

    public void initViews() {
    }

    public void handleClick(View view) {
    }

    public void handleFocusState(boolean hasFocus) {
    }

    public void updateItemSelector() {
    }

    /** The event types this item takes from its page's event bus. */
    public String[] getSubscribeEventTypes() {
        return null;
    }

    /** The event types this item takes from the application's event bus. */
    public String[] getGlobalSubscribeEventTypes() {
        return null;
    }

    /** An event of a subscribed type, delivered on the main thread while the item is shown. */
    public void handleEvent(Event event) {
    }

    private final ISubscriber mSubscriber = new ISubscriber() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String[] types = getSubscribeEventTypes();
        if (types != null && types.length > 0 && mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().subscribe(mSubscriber, types, 1, false, 0);
        }
        types = getGlobalSubscribeEventTypes();
        if (types != null && types.length > 0) {
            EventKit.getGlobalInstance().subscribe(mSubscriber, types, 1, false, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().unsubscribeAll(mSubscriber);
        }
        EventKit.getGlobalInstance().unsubscribeAll(mSubscriber);
    }

    /** The page's focus root above this item, or null. */
    public FocusRootLayout getParentRootView() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof FocusRootLayout) {
                return (FocusRootLayout) parent;
            }
        }
        return null;
    }

    /** An item's edge listener for one of its views; the edge is not kept unless a subclass keeps it. */
    public static class OnReachEdgeListenerDelegate implements EdgeAnimManager.OnReachEdgeListener {
        public final View mView;

        public OnReachEdgeListenerDelegate(View view) {
            mView = view;
        }

        @Override
        public boolean onReachEdge(int direction, int focusRect, View currView) {
            return false;
        }
    }

    /** Adds the focusable views in the view's tree, the view first. */
    public static void updateFocusableViews(View view, ArrayList<View> focusableViews) {
        if (view.isFocusable() && view.getVisibility() == VISIBLE) {
            focusableViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateFocusableViews(group.getChildAt(i), focusableViews);
            }
        }
    }
}
