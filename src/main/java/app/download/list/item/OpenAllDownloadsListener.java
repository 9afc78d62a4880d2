package app.download.list.item;

import android.view.View;

import app.bluray.playability.ActivityJumper;

/**
 * Handles a click on the download grid's trailing tile. It opens the full download list and
 * reports the click with showId "0" and the tile's position.
 */
public class OpenAllDownloadsListener implements View.OnClickListener {
    public final DownloadGridAdapter adapter;
    public final int position;

    public OpenAllDownloadsListener(DownloadGridAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
    }
    @Override
    public void onClick(View v) {
        ActivityJumper.openLocal(DownloadGridAdapter.getContext(adapter));
        DownloadGridAdapter.trackClick(adapter,"0",position);
    }
}
