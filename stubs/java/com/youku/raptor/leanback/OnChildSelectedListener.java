// Stand-in for the maker's UI framework (raptor leanback): told of the child view that a grid selects.
package com.youku.raptor.leanback;

import android.view.View;
import android.view.ViewGroup;

public interface OnChildSelectedListener {
    void onChildSelected(ViewGroup parent, View view, int position, long id);
}
