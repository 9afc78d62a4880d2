package app.playfull.callback;

import android.widget.SeekBar;

import com.youku.tv.playfull.PlayFullActivity_;

/**
 * A seek made on the controller's bar saves the progress once it is let go.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayFullActivity_ activity;

    public SeekBarListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlayFullActivity_.triggerSaveProgress(activity);
    }
}
