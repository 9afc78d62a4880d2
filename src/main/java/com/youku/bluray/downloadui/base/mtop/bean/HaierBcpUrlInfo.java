/*
 * Holds three strings named multi, single and itembuy; toString prints all three for logging.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class HaierBcpUrlInfo {
    public String multi;
    public String single;
    public String itembuy;

    @Override
    public String toString() {
        return "multi = " + multi + ", single = " + single + ", itembuy = " + itembuy;
    }
}
