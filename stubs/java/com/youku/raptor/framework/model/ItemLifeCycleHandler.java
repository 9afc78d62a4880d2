// Stand-in for the maker's UI framework (raptor): tells the page's observers when an item is bound
// to a node and when it lets it go.
package com.youku.raptor.framework.model;

import com.youku.raptor.framework.model.entity.ENode;

import java.util.ArrayList;
import java.util.List;

public class ItemLifeCycleHandler {
    public interface ItemLifeCycleObserver {
        void onItemBind(Item item, ENode node);

        void onItemUnbind(Item item);
    }

    private final List<ItemLifeCycleObserver> mObservers = new ArrayList<>();

    public void addItemLifeCycleObserver(ItemLifeCycleObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeItemLifeCycleObserver(ItemLifeCycleObserver observer) {
        mObservers.remove(observer);
    }

    public void notifyItemBind(Item item, ENode node) {
        for (ItemLifeCycleObserver observer : new ArrayList<>(mObservers)) {
            observer.onItemBind(item, node);
        }
    }

    public void notifyItemUnbind(Item item) {
        for (ItemLifeCycleObserver observer : new ArrayList<>(mObservers)) {
            observer.onItemUnbind(item);
        }
    }

    public void release() {
        mObservers.clear();
    }
}
