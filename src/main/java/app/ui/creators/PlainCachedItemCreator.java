/*
 * Creates items with ItemBase.createInstance and a fixed number, and reports a cache size of one.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.item.ItemBase;

public class PlainCachedItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, 2131427683);
    }

    @Override
    public int getCachedSize() {
        // Constant regardless of context or data.
        return 1;
    }
}
