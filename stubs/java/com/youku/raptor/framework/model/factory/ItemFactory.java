// Stand-in for the maker's UI framework (raptor): item creators by item type.
package com.youku.raptor.framework.model.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;

import java.util.HashMap;
import java.util.Map;

public class ItemFactory {
    private final Map<Integer, ItemCreator> mCreators = new HashMap<>();

    public void registerItem(int type, ItemCreator creator) {
        mCreators.put(type, creator);
    }

    /** The item view for a type, set up for the page, or null when no creator is registered. */
    public Item createItem(RaptorContext raptorContext, int type) {
        ItemCreator creator = mCreators.get(type);
        Item item = creator == null ? null : creator.createItem(raptorContext);
        if (item != null) {
            item.init(raptorContext);
        }
        return item;
    }

    /** The page lets its item creators go. */
    public void release() {
        mCreators.clear();
    }
}
