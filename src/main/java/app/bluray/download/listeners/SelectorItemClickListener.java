/*
 * Click handler for the selector grid: it moves the grid's selection to the clicked item and does
 * nothing else.
 */
package app.bluray.download.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.leanback.BaseGridView;

public class SelectorItemClickListener implements BaseGridView.OnItemClickListener {

    public final BlurayDownloadView view;

    public SelectorItemClickListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        view.rvSelector.setSelectedPosition(position);
    }
}
