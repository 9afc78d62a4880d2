/*
 * Item creator for header units of type 140. It builds an ItemBlurayHeadUnit in code rather than
 * from a layout, and its getCachedSize returns zero.
 */
package bluray.head.factory;

import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.factory.ItemCreator;

public class BlurayHeadUnitCreator extends ItemCreator {
    public BlurayHeadUnitCreator() {
    }

    @Override
    public Item createItem(RaptorContext ctx) {
        return new ItemBlurayHeadUnit(ctx);
    }

    @Override
    public int getCachedSize() {
        return 0;
    }
}
