/*
 * Relays a row click from DiskAdapter to its OnItemClickListener, together with the row's
 * position.
 */
package app.bluray.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener{

    private final DiskAdapter adapter;
    private final DiskAdapter.ItemViewHolder holder;

    ItemClickListener(DiskAdapter adapter, DiskAdapter.ItemViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The listener is read at click time, and the layout position is the row's current place
        // in the list.
        DiskAdapter.getItemClickListener(adapter).onItemClick(v, holder.getLayoutPosition());
    }
}
