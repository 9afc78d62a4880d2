/*
 * Logs each state change of the channel page under TabActivity_.TAG as "state old -> new: reason",
 * for example "state 1 -> 2: resume"; the activity is kept but not used.
 */
package app.tv.lib.home.task;

import com.youku.tv.home.activity.TabActivity_;

import app.tv.lib.common.state.StateManager;
import app.tv.lib.home.log.LogUtil;

/** Logs the channel page's state changes. */
public class TabStateCallback implements StateManager.Callback {
    public final TabActivity_ activity;

    public TabStateCallback(TabActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int oldState, int newState, String reason) {
        LogUtil.log(TabActivity_.TAG, "state " + oldState + " -> " + newState + ": " + reason);
    }
}
