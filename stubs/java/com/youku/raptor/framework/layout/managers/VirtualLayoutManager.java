// Stand-in for the maker's UI framework (raptor): its multi-layout manager, laid out here as one
// vertical list.
package com.youku.raptor.framework.layout.managers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
