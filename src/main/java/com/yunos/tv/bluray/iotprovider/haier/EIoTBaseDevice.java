package com.yunos.tv.bluray.iotprovider.haier;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A device entry of the partner's home-media message centre: its title, type, icon address and the
 * link that opening it follows.
 */
@Keep
public class EIoTBaseDevice implements Serializable {
    public String name;
    public String type;
    public String icon;
    public String action;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
