/*
 * Requests an extra Wi-Fi network from ConnectivityManager, registering the inherited
 * networkCallback to receive it. The method is synchronized and acts only while the inherited
 * extWifiNetwork is null and isSupported accepts the context. The transport type is read by
 * reflection; if any reflective step fails, the method logs and makes no request.
 */
package com.youku.flash.downloader.jni.cellular;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.lang.reflect.Field;

public class ExtWifiChannelOpener extends CellularChannelBase {
    @Override
    @RequiresApi(api = 21)
    public synchronized void openChannel(Context context) {
        // A non-null extWifiNetwork means a network is already held, so repeated calls do nothing.
        if (extWifiNetwork == null) {
            if (isSupported(context)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    Object obj = null;
                    try {
                        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                        // This result only controls logging: a false answer still goes on to read
                        // the field. A missing method, or a null result failing to unbox, lands in
                        // the catch and skips the request.
                        Object invoke = WifiManager.class.getMethod("supportDualWifi", new Class[0]).invoke(wifiManager, new Object[0]);
                        if (((Boolean) invoke).booleanValue()) {
                            Log.i("YKCL", "openChannel supportDualWifi:" + ((Boolean) invoke).booleanValue());
                        }
                        // The extra-wifi transport type is hidden, so it is read by reflection.
                        Field declaredField = NetworkCapabilities.class.getDeclaredField("TRANSPORT_EXTWIFI");
                        declaredField.setAccessible(true);
                        obj = declaredField.get(null);
                    } catch (Exception e) {
                        obj = null;
                        Log.i("YKCL", "openChannel ext_wifi failed open", e);
                    }
                    Log.i("YKCL", "will openChannel ext_wifi!");
                    if (obj != null) {
                        NetworkRequest.Builder builder = new NetworkRequest.Builder();
                        // The reflected constant is turned into an int through its string form;
                        // capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET.
                        NetworkRequest.Builder addTransportType = builder.addTransportType(Integer.parseInt(obj.toString()));
                        addTransportType.addCapability(12);
                        connectivityManager.requestNetwork(addTransportType.build(), networkCallback);
                    }
                }
            }
        }
    }
}
