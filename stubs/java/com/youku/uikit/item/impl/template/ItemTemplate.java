// Stand-in for the UI kit's template item (the template engine that draws it is not rebuilt): an
// item with nothing drawn.
package com.youku.uikit.item.impl.template;

import android.content.Context;

import com.youku.uikit.item.ItemBase;

public class ItemTemplate extends ItemBase {
    public ItemTemplate(Context context) {
        super(context);
    }
}
