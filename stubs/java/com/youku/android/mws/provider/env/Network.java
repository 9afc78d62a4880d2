package com.youku.android.mws.provider.env;

/**
 * Stand-in for the host's network state types.
 */
public class Network {
    public interface INetworkListener {
        void onNetworkChanged(boolean isConnected, boolean lastIsConnected);
    }
}
