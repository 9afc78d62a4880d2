/*
 * Creates items through ItemBase.createInstance with a fixed number and hands change payloads to
 * DiffStrategyGetter. Pre-creation is allowed only when UiConfig enables it, and the cache size is
 * one.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.data.diff.DiffStrategyGetter;
import com.youku.uikit.item.ItemBase;

public class BlurayHeadMovieListItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        // The item is built before it is logged, so the log line carries the instance that is
        // returned.
        ItemBase item = ItemBase.createInstance(raptorContext, 2131427549);
        Log.d("jdoe-BlurayHeadMovieListItemCreator", "createItem item=" + item);
        return item;
    }

    @Override
    public Object getDataChangePayload(ENode oldData, ENode newData) {
        return DiffStrategyGetter.getDataChangePayload(oldData, newData);
    }

    @Override
    public boolean isSupportPreCreate() {
        // Read from the UiConfig singleton on each call instead of being stored here, so the
        // answer follows the current setting.
        return app.ui.UiConfig.getInstance().isPreCreateEnabled();
    }

    @Override
    public int getCachedSize() {
        return 1;
    }
}
