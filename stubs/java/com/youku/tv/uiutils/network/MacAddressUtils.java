// Stand-in for the maker's UI utilities: the hardware address of a network interface by name.
package com.youku.tv.uiutils.network;

import java.net.NetworkInterface;

public class MacAddressUtils {
    public static String getMacAddress(String name) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getEthMac() {
        return getMacAddress("eth0");
    }

    public static String getWifiMac(android.content.Context context) {
        return getMacAddress("wlan0");
    }
}
