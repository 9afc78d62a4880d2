// Stand-in for the maker's UI framework (raptor vLayout): how one adapter's block of rows is laid out.
package com.youku.raptor.vLayout;

public abstract class LayoutHelper {
    /** Columns the block is laid out in. */
    public abstract int getSpanCount();
}
