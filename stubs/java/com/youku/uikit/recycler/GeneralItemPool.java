// Stand-in for the maker's UI kit: item views kept for reuse across pages, by item type.
package com.youku.uikit.recycler;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralItemPool {
    private static final GeneralItemPool INSTANCE = new GeneralItemPool();
    private final Map<Integer, List<View>> mPool = new HashMap<>();

    public static GeneralItemPool getInstance() {
        return INSTANCE;
    }

    /** Drops the kept views. */
    public void clear() {
        mPool.clear();
    }
}
