// Stand-in for the maker's UI framework (raptor vLayout): adapters that each bring the layout
// helper that places their items.
package com.youku.raptor.vLayout;

import android.support.v7.widget.RecyclerView;

public class DelegateAdapter {
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
