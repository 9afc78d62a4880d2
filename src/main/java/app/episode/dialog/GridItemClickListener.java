/*
 * Turns a click on a page tab into a selection of that position in the page grid and changes no
 * data itself.
 */
package app.episode.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.raptor.leanback.BaseGridView;

public class GridItemClickListener implements BaseGridView.OnItemClickListener {
    public final EpisodeView page;

    public GridItemClickListener(EpisodeView page) {
        this.page = page;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        EpisodeView.getPageGrid(page).setSelectedPosition(position);
    }
}
