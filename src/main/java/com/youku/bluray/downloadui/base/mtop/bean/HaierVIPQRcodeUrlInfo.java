/*
 * Holds an image URL and a short URL; toString prints only the image URL.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class HaierVIPQRcodeUrlInfo {
    public String imgUrl;
    public String shortUrl;
    @Override
    public String toString() {
        return "imgUrl = " + imgUrl;
    }
}
