/*
 * Focus edge listener bound to a MessageDialog that reports every reach-edge event as handled by
 * returning true, whatever the direction or view.
 */
package app.bluray.dialog;

import android.view.View;

import com.youku.raptor.framework.focus.managers.EdgeAnimManager;

class DialogEdgeListener implements EdgeAnimManager.OnReachEdgeListener {

    private final MessageDialog dialog;

    DialogEdgeListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onReachEdge(int direction, int focusRect, View view) {
        return true;
    }
}
