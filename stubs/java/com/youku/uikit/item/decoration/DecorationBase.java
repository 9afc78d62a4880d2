// Stand-in for the maker's UI kit (uikit): makes a decoration for each item that is bound, when the
// subclass gives one, and takes it away when the item is bound again or let go.
package com.youku.uikit.item.decoration;

import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.ItemLifeCycleHandler;
import com.youku.raptor.framework.model.entity.ENode;

public abstract class DecorationBase implements ItemLifeCycleHandler.ItemLifeCycleObserver {
    public RaptorContext mRaptorContext;

    public DecorationBase(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public abstract DecorationView createDecoration(Item item, ENode eNode);

    public abstract boolean addDecoration(Item item, DecorationView decorationView, ENode eNode);

    public abstract Class<? extends DecorationView> getDecorationType();

    @Override
    public void onItemBind(Item item, ENode node) {
        onItemUnbind(item);
        DecorationView decorationView = createDecoration(item, node);
        if (decorationView != null) {
            decorationView.bindData(node);
            addDecoration(item, decorationView, node);
        }
    }

    @Override
    public void onItemUnbind(Item item) {
        for (int i = item.getChildCount() - 1; i >= 0; i--) {
            View child = item.getChildAt(i);
            if (getDecorationType().isInstance(child)) {
                item.removeViewAt(i);
            }
        }
    }
}
