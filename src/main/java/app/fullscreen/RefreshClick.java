/*
 * Click listener that shows loading and restarts playback from the holder's real play position,
 * keeping the viewer's place.
 */
package app.fullscreen;

import android.view.View;

public class RefreshClick implements View.OnClickListener {
    public final FullVideoHolder holder;

    public RefreshClick(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        this.holder.showLoading();
        this.holder.replayFromTime(this.holder.getRealPlayPosition());
    }
}
