/*
 * Names the capability flags that can be packed into a nodeSet bit mask, each with a number and a
 * display label, and keeps a lookup map from number to constant.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public enum NodeSetEnum {

    ALLPAY(1, "全付费"), DRM(2, "DRM"), DOLBY(3, "杜比"), DTS(4, "DTS"), FRC60(5, "60帧"), PANORAMA(6, "全景"), VR(7, "VR"), HS265(8, "265解码"), V3D(
            9, "V3D"), BLUERAY(10, "普通蓝光"), BLUERAY4K(11, "蓝光4K"), NORMAL4K(12, "普通4K"),CATEGORY_4K(13,"HQ"),CATEGORY_4K_HDR(14,"SDRHQ");

    public int value = 0;

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public long getBit() {
        return bit;
    }

    /**
     * Tests the bit whose position equals value; for example DRM has value 2, so the mask is 1 <<
     * 2 = 4, and nodeset 6 (binary 110) matches while 3 does not.
     */
    public boolean match(long nodeset) {

        return ((nodeset & (1 << bit)) > 0);

    }

    public long bit;
    public String desc;

    /**
     * bit is set equal to value, so the bit position and the number are the same.
     */
    private NodeSetEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
        this.bit = this.value;
    }

    /**
     * Filled once when the class loads, keyed by value; an unknown value looks up as null.
     */
    public static Map<Integer, NodeSetEnum> pool = new HashMap<Integer, NodeSetEnum>();
    static {
        for (NodeSetEnum var : NodeSetEnum.values()) {
            pool.put(var.value, var);
        }
    }
}
