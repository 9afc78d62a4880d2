// Stand-in for the UI kit's facade: the kit's item of a type, made by the page's item factory, or
// the kit's template item for a type that no page registers, sized by the given layout.
package com.youku.uikit;

import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.uikit.item.impl.template.ItemTemplate;

public class UIKitFacade {
    public static Item getUIKitItem(RaptorContext raptorContext, int type, ViewGroup.MarginLayoutParams layoutParams) {
        Item item = raptorContext.getItemFactory().createItem(raptorContext, type);
        if (item == null) {
            item = new ItemTemplate(raptorContext.getContext());
            item.init(raptorContext);
        }
        item.setLayoutParams(layoutParams);
        return item;
    }
}
