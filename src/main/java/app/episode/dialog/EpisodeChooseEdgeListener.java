/*
 * Forwards edge-reached events from group cells to the GroupAdapter's OnGroupKeyListener, passing
 * the direction as its key code. focusRect is only logged, and with no listener set the method
 * returns true.
 */
package app.episode.dialog;

import android.view.View;

import app.bluray.playability.BlurayLog;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;

public class EpisodeChooseEdgeListener implements EdgeAnimManager.OnReachEdgeListener {
    public final GroupAdapter adapter;

    public EpisodeChooseEdgeListener(GroupAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public boolean onReachEdge(int direction, int focusRect, View view) {
        BlurayLog.logError("EpisodeChooseAdapter", "EpisodeDialog" + direction + "+" + focusRect);
        if (adapter.getEdgeListener() != null) {
            return adapter.getEdgeListener().onEdgeReached(direction);
        } else {
            return true;
        }
    }
}
