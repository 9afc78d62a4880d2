/*
 * Creates the items that DetailRegistry registers as type 2005, inflating a fixed layout resource
 * through ItemBase and accepting only nodes that carry child nodes.
 */
package app.bluray.detail.full;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.item.ItemBase;

public class ClassicItemCreator extends ItemCreator {

    public final DetailRegistry registry ;
    public ClassicItemCreator(DetailRegistry registry){
        super();
        this.registry = registry;
    }

    @Override
    public boolean isValid(ENode eNode) {
        // A node without children is rejected even when the base check passes, so an empty classic
        // node yields no item.
        return super.isValid(eNode) && eNode.hasNodes();
    }

    @Override
    public Item createItem(RaptorContext raptorContext) {
        // The resource id selects the layout that ItemBase builds the item from in the given
        // context.
        return (Item) ItemBase.createInstance(raptorContext, 2131427553);
    }

    @Override
    public int getBindDataStrategy() {
        return 1;
    }

    @Override
    public int getCachedSize() {
        return 1;
    }

}
