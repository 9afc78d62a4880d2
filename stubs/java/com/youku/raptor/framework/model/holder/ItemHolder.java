// Stand-in for the maker's UI framework (raptor): the view holder of a list's item view.
package com.youku.raptor.framework.model.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
