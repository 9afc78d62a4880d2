/*
 * Creates items with ItemBase.createInstance and a fixed number and hands change payloads to
 * DiffStrategyGetter. No cache size is overridden, so the ItemCreator default applies.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.data.diff.DiffStrategyGetter;
import com.youku.uikit.item.ItemBase;

public class DiffItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, 2131427600);
    }

    @Override
    public Object getDataChangePayload(ENode oldData, ENode newData) {
        // Both old and new nodes are passed on unchanged.
        return DiffStrategyGetter.getDataChangePayload(oldData, newData);
    }
}
