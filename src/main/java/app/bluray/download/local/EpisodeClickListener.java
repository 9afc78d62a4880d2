/*
 * Click handler for an episode cell in delete mode that drops repeat clicks within 200 ms, then
 * passes the record to the adapter's episode listener.
 */
package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

public class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeDeleteAdapter adapter;
    public final MovieRecord record;

    public EpisodeClickListener(EpisodeDeleteAdapter adapter, MovieRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // The window is measured from the last accepted click, which is shared by the whole
        // adapter. Example: accepted at 1000 ms, next click at 1150 ms is dropped, and one at 1250
        // ms passes.
        if (System.currentTimeMillis() - EpisodeDeleteAdapter.getLastClickTime(this.adapter) < 200L) {
            Log.d("EpisodeDeleteAdapter", "duplicate click");
            return;
        }
        Log.d("EpisodeDeleteAdapter", "on click");
        // Stored before the callback, so a click made during the callback still counts against the
        // new time.
        EpisodeDeleteAdapter.setLastClickTime(this.adapter, System.currentTimeMillis());
        // The adapter attaches this handler only if its listener was set when the cell was bound.
        EpisodeDeleteAdapter.getListener(this.adapter).onEpisodeClick(this.record);
    }
}
