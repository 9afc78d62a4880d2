package com.youku.flash.downloader.jni.cellular;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Opens an extra network channel for downloads; subclasses make the request, and the callback
 * keeps the network once it is available.
 */
public abstract class CellularChannelBase {
    public Network extWifiNetwork;

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            extWifiNetwork = network;
        }

        @Override
        public void onLost(Network network) {
            extWifiNetwork = null;
        }
    };

    public boolean isSupported(Context context) {
        return context != null;
    }

    public abstract void openChannel(Context context);
}
