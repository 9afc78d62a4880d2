// Stand-in for the maker's UI kit (uikit): told when an item gains or loses focus.
package com.youku.uikit.item.listener;

import android.view.View;

public interface OnItemFocusChangeListener extends View.OnFocusChangeListener {
}
