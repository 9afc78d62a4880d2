/*
 * Forwards a row click to the adapter's current ItemClickListener, passing the row's layout
 * position as read at click time.
 */
package d.q.m.w.b.feedback;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 菜单列表项点击监听器
 */
public class PlayMenuClickListener implements View.OnClickListener {

    @NonNull
    public final PlayMenuAdapter adapter;
    
    @NonNull
    public final PlayMenuAdapter.ItemViewHolder holder;

    public PlayMenuClickListener(@NonNull PlayMenuAdapter adapter, @NonNull PlayMenuAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched on each click, so while it is null a click does nothing.
        if (PlayMenuAdapter.getClickListener(adapter) != null) {
            PlayMenuAdapter.getClickListener(adapter).onItemClick(adapter, v, holder.getLayoutPosition());
        }
    }
}
