package com.youku.ott.uikit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The app-wide broadcast that a template's script sends reaches the template demo page, which shows it.
 */
public class JSBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "broadcast: " + intent.getAction(), Toast.LENGTH_SHORT).show();
    }
}
