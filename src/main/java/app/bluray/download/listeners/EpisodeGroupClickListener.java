/*
 * A click on an item in the episode group row only makes that item the row's selected position;
 * nothing else changes here.
 */
package app.bluray.download.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.leanback.BaseGridView;

public class EpisodeGroupClickListener implements BaseGridView.OnItemClickListener {

    public final BlurayDownloadView view;

    public EpisodeGroupClickListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        view.rvEpisodeGroup.setSelectedPosition(position);
    }
}
