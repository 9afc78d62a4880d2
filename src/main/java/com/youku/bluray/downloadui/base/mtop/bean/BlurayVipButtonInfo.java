/*
 * Title, subtitle and two picture URLs for a VIP button, all plain strings.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class BlurayVipButtonInfo {
    public String title;
    public String subTitle;
    public String picUrl;
    public String picUrlBig;
}
