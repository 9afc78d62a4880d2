/*
 * Backs a RecyclerView list of plain strings, showing one text row per entry and using the
 * position as each item's id. Each row scales up when it has focus. If a click callback is set, it
 * is wired into every holder at the moment the holder is created.
 */
package app.selfcheck.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bluray.playability.FocusUtil;

import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemViewHolder> {
    /**
     * Held by reference from the constructor, so the adapter reads the caller's list directly on
     * every count and bind.
     */
    public List<String> items;
    public Context context;
    public SelectionAdapter.OnItemClickCallback itemClickListener;

    public SelectionAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String item = items.get(position);
        holder.textView.setText(item);
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.overlay_selection_item, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);

        // The callback is checked only when a holder is created, so setItemClickListener must be
        // called before the list builds its rows. Holders made earlier get no click listener.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemViewClickListener(this, holder));
        }
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    public void setItemClickListener(SelectionAdapter.OnItemClickCallback callback) {
        this.itemClickListener = callback;
    }

    public interface OnItemClickCallback {
        void onItemClick(View view, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            FocusUtil.applyScaleFocus(itemView);
        }
    }
}
