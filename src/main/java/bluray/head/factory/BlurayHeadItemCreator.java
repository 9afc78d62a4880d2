/*
 * Item creator for type 26901, the synthetic header node. It inflates the item_blury_head layout
 * for each item and reports a cache size of one.
 */
package bluray.head.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.item.ItemBase;

public class BlurayHeadItemCreator extends ItemCreator {
    public BlurayHeadItemCreator() {
    }

    @Override
    public Item createItem(RaptorContext ctx) {
        return ItemBase.createInstance(ctx, R.layout.item_blury_head);
    }

    @Override
    public int getCachedSize() {
        return 1;
    }
}
