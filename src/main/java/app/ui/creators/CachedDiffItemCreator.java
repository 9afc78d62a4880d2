/*
 * Creates items with ItemBase.createInstance and a fixed number, lets DiffStrategyGetter compute
 * change payloads, and reports a cache size of one.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.data.diff.DiffStrategyGetter;
import com.youku.uikit.item.ItemBase;

public class CachedDiffItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, 2131427617);
    }

    @Override
    public Object getDataChangePayload(ENode oldData, ENode newData) {
        // The comparison rules live in DiffStrategyGetter, and this creator passes both nodes
        // through untouched.
        return DiffStrategyGetter.getDataChangePayload(oldData, newData);
    }

    @Override
    public int getCachedSize() {
        return 1;
    }
}
