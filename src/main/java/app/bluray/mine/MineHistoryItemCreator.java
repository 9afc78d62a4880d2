/*
 * Item factory for one item type. Every item comes from ItemBase.createInstance with its own fixed
 * id, any data node is accepted as valid, and one instance is cached.
 */
package app.bluray.mine;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.item.ItemBase;

public final class MineHistoryItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, 2131427555);
    }

    @Override
    public boolean areItemsTheSame(ENode oldData, ENode newData) {
        // Returning true for any pair means a refresh always keeps the existing item rather than
        // treating new data as a different item.
        return true;
    }

    @Override
    public boolean isValid(ENode data) {
        return true;
    }

    @Override
    public int getCachedSize() {
        return 1;
    }
}
