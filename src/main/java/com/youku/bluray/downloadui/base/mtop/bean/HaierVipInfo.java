/*
 * Holds a membership flag, a validity time string, a product item id and a login flag; toString
 * prints all but isLogin.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class HaierVipInfo {
    public boolean isMember;
    public String validTime;
    public String productItemId;
    public boolean isLogin;

    @Override
    public String toString() {
        return "isMember = " + isMember + ", validTime = " + validTime + ", productItemId = "
                + productItemId;
    }
}
