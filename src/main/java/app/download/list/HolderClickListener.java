/*
 * Click handler attached to each adapter row. It drops clicks that come too soon, using a
 * last-click time kept on the adapter and shared by all rows, and passes the holder's layout
 * position to the adapter's item click listener when one is set.
 */
package app.download.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HolderClickListener implements View.OnClickListener {
    public final DownloadRecordAdapter owner;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(DownloadRecordAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come less than 200 ms after the previous one
        long lastTime = DownloadRecordAdapter.getLastClickTime(owner);
        if (System.currentTimeMillis() - lastTime < 200) {
            return;
        }
        // Only an accepted click updates the stored time, so rapid repeats are measured from the
        // last accepted click.
        DownloadRecordAdapter.setLastClickTime(owner,System.currentTimeMillis());
        if (DownloadRecordAdapter.getClickListener(owner) != null) {
            DownloadRecordAdapter.getClickListener(owner)
                                 .onItemClick(holder.getLayoutPosition(), v);
        }
    }
}
