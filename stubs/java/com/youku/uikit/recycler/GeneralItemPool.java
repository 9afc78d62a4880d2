// Stand-in for the maker's UI kit: item views kept for reuse across pages. No page of this app puts
// a view in it, so it holds none.
package com.youku.uikit.recycler;

public class GeneralItemPool {
    private static final GeneralItemPool INSTANCE = new GeneralItemPool();

    public static GeneralItemPool getInstance() {
        return INSTANCE;
    }

    /** Drops the kept views. */
    public void clear() {
    }
}
