package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

/**
 * Plays the record only when a listener is set and the login check passes. Otherwise the click
 * does nothing.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final EpisodeAdapter owner;
    public final MovieRecord record;

    public DownloadClickListener(EpisodeAdapter owner, MovieRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (EpisodeAdapter.getListener(owner) != null && EpisodeAdapter.isLoginOk(owner)) {
            EpisodeAdapter.getListener(owner).onPlay(record);
        }
    }
}
