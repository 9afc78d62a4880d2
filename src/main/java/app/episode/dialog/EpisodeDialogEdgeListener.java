/*
 * Forwards edge-reached events from episode cells to the EpisodeAdapter's OnEpisodeKeyListener,
 * reading it when the event fires. The direction becomes its key code, focusRect is only logged,
 * and with no listener it returns true.
 */
package app.episode.dialog;

import android.view.View;

import app.bluray.playability.BlurayLog;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;

public class EpisodeDialogEdgeListener implements EdgeAnimManager.OnReachEdgeListener {
    public final EpisodeAdapter adapter;

    public EpisodeDialogEdgeListener(EpisodeAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public boolean onReachEdge(int direction, int focusRect, View view) {
        BlurayLog.logError("EpisodeDialog", "EpisodeDialog" + direction + "+" + focusRect);
        if (adapter.getEdgeListener() != null) {
            return adapter.getEdgeListener().onEdgeReached(direction);
        } else {
            return true;
        }

    }
}
