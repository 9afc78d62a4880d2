/*
 * Creates items with ItemBase.createInstance and a fixed number and delegates change payloads to
 * DiffStrategyGetter. Pre-creation is allowed only when the UiConfig singleton enables it, and the
 * cache size is one.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.data.diff.DiffStrategyGetter;
import com.youku.uikit.item.ItemBase;

public class PreCreatedItemCreator extends ItemCreator {
    @Override
    public Item createItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, 2131427544);
    }

    @Override
    public Object getDataChangePayload(ENode oldData, ENode newData) {
        return DiffStrategyGetter.getDataChangePayload(oldData, newData);
    }

    @Override
    public boolean isSupportPreCreate() {
        // Checked on each call rather than cached here, so toggling the UiConfig setting changes
        // later answers.
        return app.ui.UiConfig.getInstance().isPreCreateEnabled();
    }

    @Override
    public int getCachedSize() {
        return 1;
    }
}
