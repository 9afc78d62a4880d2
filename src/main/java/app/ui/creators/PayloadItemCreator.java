/*
 * Creates items with ItemBase.createInstance and a fixed number and delegates change payloads to
 * DiffStrategyGetter, keeping the ItemCreator default cache size.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.data.diff.DiffStrategyGetter;
import com.youku.uikit.item.ItemBase;

public class PayloadItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, 2131427616);
    }

    @Override
    public Object getDataChangePayload(ENode oldData, ENode newData) {
        // The payload returned is exactly what DiffStrategyGetter yields for the old and new node.
        return DiffStrategyGetter.getDataChangePayload(oldData, newData);
    }
}
