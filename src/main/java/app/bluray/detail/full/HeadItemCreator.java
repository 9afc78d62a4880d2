package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.tv.uiutils.log.Log;

/**
 * Builds the head item once per registry and then returns that same view, so the page shares one
 * head item.
 */
public class HeadItemCreator extends ItemCreator {
    public final DetailRegistry registry;
    public final RaptorContext raptorContext;
    public HeadItemCreator(DetailRegistry registry, RaptorContext raptorContext){
        this.registry = registry;
        this.raptorContext = raptorContext;
    }

    @Override
    public boolean isValid(ENode eNode) {
        return true;
    }

    @Override
    public Item createItem(RaptorContext raptorContext) {
        // The callback is attached only on first creation. The item uses the constructor's
        // context, not the one passed to this method.
        if(registry.headItem == null) {
            Log.d("DetailRegister"," new DetailHeadItem ");
            registry.headItem = new ItemHeadFullDetail(this.raptorContext);
            if( registry.getHeadCallback(registry) != null){
                registry.getHeadCallback(registry).attachTo(registry.headItem.getComponentView());
            }
            ((ItemHeadFullDetail) registry.headItem).setDataSourceType(registry.getDataSourceType(registry));
        }
        Log.d("DetailRegister", "mHeadItem : "+registry.headItem);
        return registry.headItem.getItemView();
    }

    @Override
    public int getCachedSize() {
        // A cache size of 1 matches the single shared head item.
        return 1;
    }

    @Override
    public boolean areItemsTheSame(ENode oldENode, ENode newENode) {
        return true;
    }
}
