package com.youku.uikit.form.impl.adapter;

import android.support.v7.widget.RecyclerView;

import com.youku.raptor.framework.model.Component;

/**
 * The adapter of a tab page's list: one row a component.
 */
public abstract class TabPageAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public enum LoadingState {
        LOADING, NOT_STARTED
    }

    /** The component index of a list position: one row a component, so the same. */
    public int findAdapterIndexByPosition(int position) {
        return position;
    }

    /** The component shown at the index, null when it is not on screen. */
    public abstract Component getComponent(int index);
}
