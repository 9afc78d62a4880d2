// Stand-in for the maker's UI framework (raptor vLayout): items in a grid of a number of columns.
// The lists that take these adapters lay their items out with their own layout managers, which ask
// no layout helper, so its settings are taken and not used.
package com.youku.raptor.vLayout.layout;

import com.youku.raptor.vLayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    public GridLayoutHelper(int spanCount) {
    }

    /** A short last row stretches its items. */
    public void setAutoExpand(boolean autoExpand) {
    }
}
