/*
 * Forwards a click on a list item to the adapter's item-click callback, passing the clicked view
 * and the holder's current layout position.
 */
package app.selfcheck.listeners;

import android.view.View;

public class ItemViewClickListener implements View.OnClickListener {

    public final SelectionAdapter adapter;
    public final SelectionAdapter.ItemViewHolder holder;

    public ItemViewClickListener(SelectionAdapter adapter, SelectionAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after the holder was bound still gets the
        // click.
        SelectionAdapter.OnItemClickCallback callback = adapter.itemClickListener;
        callback.onItemClick(v, holder.getLayoutPosition());
    }
}
