package app.tv.lib.common.state;

import android.view.KeyEvent;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.model.entity.ETabNode;

/**
 * A page's state (0 created, 2 its content laid out, 3 stopped) and the tab it shows; the
 * callback hears each change.
 */
public class StateManager {
    public interface Callback {
        void onStateChanged(int oldState, int newState, String reason);
    }

    public final RaptorContext raptorContext;
    public Callback callback;
    public int state;
    public ETabNode tabNode;

    public StateManager(RaptorContext raptorContext, Callback callback) {
        this.raptorContext = raptorContext;
        this.callback = callback;
    }

    public void switchState(int newState, String reason) {
        int oldState = state;
        if (oldState != newState) {
            state = newState;
            if (callback != null) {
                callback.onStateChanged(oldState, newState, reason);
            }
        }
    }

    public void setTabNode(ETabNode tabNode) {
        this.tabNode = tabNode;
    }

    /** No state of the page takes keys. */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public void onStop() {
        switchState(3, "onStop");
    }

    public void release() {
        callback = null;
    }
}
