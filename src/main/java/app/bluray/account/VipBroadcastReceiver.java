/*
 * Handles the manager's local purchase-status broadcast and reloads membership info when the
 * broadcast reports an update.
 */
package app.bluray.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youku.tv.uiutils.log.Log;

public class VipBroadcastReceiver extends BroadcastReceiver {
    public final BlurayVipManager manager;

    public VipBroadcastReceiver(BlurayVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.i("BlurayVipManager", "收到广播" + action);
        if ("com.yunos.update.buystats".equals(action)) {
            boolean isUpdate = intent.getBooleanExtra("isUpdate", false);
            // Broadcasts without the isUpdate extra default to false and are ignored, so only an
            // explicit true triggers a reload.
            if (isUpdate) {
                BlurayVipManager.reloadVipInfo(manager);
            }
        }
    }
}
