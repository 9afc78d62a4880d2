/*
 * Per-holder click handler set by ProgramAdapter.onCreateViewHolder. It forwards the holder's
 * current layout position and the clicked view to the adapter's item listener.
 */
package app.bluray.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final ProgramAdapter.ProgramViewHolder holder;

    public ItemClickListener(ProgramAdapter adapter, ProgramAdapter.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set after the holders exist still
        // receives clicks; while it is null, clicks are dropped.
        if (ProgramAdapter.getItemClickListener(this.adapter) != null) {
            ProgramAdapter.getItemClickListener(this.adapter).onItemClick(this.holder.getLayoutPosition(), v);
        }
    }
}
