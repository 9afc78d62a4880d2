/*
 * Click handler for a movie row's play button that forwards the click, with the adapter and the
 * row's current position, to the adapter's item click callback if one is set.
 */
package download.ui.adapter;

import android.view.View;

public class MovieClickListener implements View.OnClickListener {

    public final MovieRecordAdapter adapter;
    public final MovieRecordAdapter.ViewHolder holder;

    public MovieClickListener(MovieRecordAdapter adapter, MovieRecordAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (MovieRecordAdapter.getItemClickListener(adapter) != null) {
            // getLayoutPosition is read at click time, so a recycled holder reports the row it
            // currently shows, not the one it was created for.
            MovieRecordAdapter.getItemClickListener(adapter).onItemClick(adapter, v, holder.getLayoutPosition());
        }
    }
}
