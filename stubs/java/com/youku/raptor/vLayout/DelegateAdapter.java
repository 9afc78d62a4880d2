// Stand-in for the maker's UI framework (raptor vLayout): an adapter that names the layout of its rows.
package com.youku.raptor.vLayout;

import android.support.v7.widget.RecyclerView;

public class DelegateAdapter {
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
