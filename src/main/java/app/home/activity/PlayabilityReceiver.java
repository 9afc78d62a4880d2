/*
 * Broadcast receiver bound to one home activity: it logs each received action and asks the
 * activity to reselect its default tab only for the playability update action.
 */
package app.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.tv.uiutils.log.Log;

public class PlayabilityReceiver extends BroadcastReceiver {
    private final HomeActivity_ activity;

    public PlayabilityReceiver(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.i("Router.HomeActivity", "收到广播" + action);
        // Comparing from the constant side keeps a null action from throwing.
        if ("com.youku.bluray.playability.update".equals(action)) {
            activity.selectDefaultTab();
        }
    }
}
