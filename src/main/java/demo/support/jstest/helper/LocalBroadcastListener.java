package demo.support.jstest.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.youku.ott.uikit.ItemShowActivity_;

/**
 * The local broadcast that a template's script sends reaches the demo page, which shows it.
 */
public class LocalBroadcastListener extends BroadcastReceiver {
    public final ItemShowActivity_ activity;

    public LocalBroadcastListener(ItemShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(activity, "local broadcast: " + intent.getAction(), Toast.LENGTH_SHORT).show();
    }
}
