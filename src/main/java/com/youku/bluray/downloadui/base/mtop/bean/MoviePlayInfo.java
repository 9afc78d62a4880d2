/*
 * Pairs the dynKEY string with the PlayUrlInfo used to pick a stream.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class MoviePlayInfo {
    public String dynKEY;
    public PlayUrlInfo alitvPlayUrl;
}
