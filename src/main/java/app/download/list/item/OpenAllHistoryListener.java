package app.download.list.item;

import android.view.View;

import app.bluray.playability.ActivityJumper;

/**
 * Handles a click on the history grid's trailing tile. It opens the full history and reports the
 * click with showId "0" and the tile's position.
 */
public class OpenAllHistoryListener implements View.OnClickListener {
    public final HistoryGridAdapter adapter;
    public final int position;

    public OpenAllHistoryListener(HistoryGridAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
    }
    @Override
    public void onClick(View v) {
        ActivityJumper.openHistory(HistoryGridAdapter.getContext(adapter));
        HistoryGridAdapter.trackClick(adapter,"0",position);
    }
}
