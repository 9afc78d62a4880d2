/*
 * Layout-based creator for the 2051 header list item, chosen by the item registrar when
 * debug.bluray.head is non-zero. It inflates item_blury_head_movie and reports a cache size of
 * one. It leaves change payloads to DiffStrategyGetter and allows pre-creation only when UiConfig
 * enables it.
 */
package bluray.head.ui;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.data.diff.DiffStrategyGetter;
import com.youku.uikit.item.ItemBase;

import app.ui.UiConfig;

public class BlurayHeadMovieItemCreator extends ItemCreator {
    public BlurayHeadMovieItemCreator() {
    }

    @Override
    public Item createItem(RaptorContext ctx) {
        return ItemBase.createInstance(ctx, R.layout.item_blury_head_movie);
    }

    @Override
    public int getCachedSize() {
        return 1;
    }

    @Override
    public Object getDataChangePayload(ENode oldItemNode, ENode newItemNode) {
        return DiffStrategyGetter.getDataChangePayload(oldItemNode, newItemNode);
    }

    @Override
    public boolean isSupportPreCreate() {
        return UiConfig.getInstance().isPreCreateEnabled();
    }
}
