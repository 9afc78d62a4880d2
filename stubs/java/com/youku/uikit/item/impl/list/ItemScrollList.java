// Stand-in for the maker's UI kit: an item that scrolls a row of its own items.
package com.youku.uikit.item.impl.list;

import android.content.Context;

import com.youku.uikit.item.ItemBase;

public class ItemScrollList extends ItemBase {
    public ItemScrollList(Context context) {
        super(context);
    }
}
