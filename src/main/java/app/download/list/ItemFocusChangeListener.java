/*
 * Focus handler attached to each adapter row. It first passes the focus state to the row's VIP
 * button, then passes the view, the focus flag and the holder's layout position to the adapter's
 * focus listener when one is set. The holder must be an EpisodeViewHolder, because it is cast to
 * reach vipButton.
 */
package app.download.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemFocusChangeListener implements View.OnFocusChangeListener {
    public final DownloadRecordAdapter owner;
    public final RecyclerView.ViewHolder holder;

    public ItemFocusChangeListener(DownloadRecordAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ((EpisodeViewHolder) holder).vipButton.handleFocusState(hasFocus);
        if (DownloadRecordAdapter.getFocusListener(owner) != null) {
            DownloadRecordAdapter.getFocusListener(owner)
                                 .onItemFocusChange(
                                     v, hasFocus,
                                     holder.getLayoutPosition()
                                 );
        }
    }
}
