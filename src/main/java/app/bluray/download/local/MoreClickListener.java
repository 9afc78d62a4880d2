package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

/**
 * Forwards the click to onDelete for the bound record. Ignored when the adapter has no listener.
 */
public class MoreClickListener implements View.OnClickListener {
    public final EpisodeAdapter owner;
    public final MovieRecord record;

    public MoreClickListener(EpisodeAdapter owner, MovieRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (EpisodeAdapter.getListener(owner) != null) {
            EpisodeAdapter.getListener(owner).onDelete(record);
        }
    }
}
