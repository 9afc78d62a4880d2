package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

/**
 * A resumable record resumes only after the login check passes. A non-resumable record pauses with
 * no login check.
 */
public class SelectClickListener implements View.OnClickListener {
    public final EpisodeAdapter owner;
    public final MovieRecord record;

    public SelectClickListener(EpisodeAdapter owner, MovieRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (EpisodeAdapter.getListener(owner) != null) {
            if (EpisodeAdapter.checkResumable(owner, record)) {
                if (EpisodeAdapter.isLoginOk(owner)) {
                    EpisodeAdapter.getListener(owner).onResume(record);
                }
            } else {
                EpisodeAdapter.getListener(owner).onPause(record);
            }
        }
    }
}
