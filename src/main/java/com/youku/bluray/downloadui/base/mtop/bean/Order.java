/*
 * Plain holder for one order record; every field, timestamps included, is kept as a string.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class Order {
    public String id;
    public String bindOneId;
    public String code;
    public String poolId;
    public String look;
    public String status;
    public String gmtCreate;
    public String gmtModified;
    public String no;
    public String qrCodeUrl;
    public String exchangeLimitStartTime;
    public String exchangeLimitEndTime;
}
