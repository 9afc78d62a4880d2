/*
 * Sends the USB storage authorization result code as a system broadcast, after logging it.
 */
package app.bluray.ui;

import android.content.Context;
import android.content.Intent;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class AuthBroadcaster {
    public static void broadcastAuthResult(Context context, int result) {
        LogProviderAsmProxy.i("DvbTvEventBroadcaster", "broadcastUSBAuth: result=" + result);
        Intent intent = new Intent("dvbtv.intent.action.USB_STORAGE_AUTH");
        // Flag value 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, so receivers in stopped apps also
        // get this broadcast.
        intent.addFlags(32);
        intent.putExtra("AUTH_RESULT", result);
        context.sendBroadcast(intent);
    }
}
