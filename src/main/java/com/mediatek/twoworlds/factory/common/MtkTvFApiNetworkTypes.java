/*
 * Names network interface kinds, each carrying a short string that toString returns, so ETHERNET
 * prints as eth rather than as its constant name.
 */
package com.mediatek.twoworlds.factory.common;

public final class MtkTvFApiNetworkTypes {
    public enum EnumNetworkInterfaceType {
        E_FAPI_NET_ETHERNET("eth"),
        E_FAPI_NET_WIRELESS("wlan"),
        E_FAPI_NET_MAX("max");
        public final String str;
        EnumNetworkInterfaceType(String str) {
            this.str = str;
        }

        public String toString() {
            return str;
        }
    }
}
