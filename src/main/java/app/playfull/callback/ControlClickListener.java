package app.playfull.callback;

import android.view.View;

import com.youku.tv.playfull.PlayFullActivity_;

/**
 * "重新试看": the trial plays again from its start, until the play check refuses it again.
 */
public class ControlClickListener implements View.OnClickListener {
    public final PlayFullActivity_ activity;

    public ControlClickListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PlayFullActivity_.getVideoHolder(activity) != null) {
            PlayFullActivity_.getVideoHolder(activity).replayCurrent();
            activity.checkDownloadedPlay();
        }
    }
}
