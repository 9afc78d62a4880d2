// Stand-in for the platform library's kinds of box the app runs on.
package com.yunos.tv.bean;

public enum AppKeyType {
    MAGIC, OTT, DVB
}
