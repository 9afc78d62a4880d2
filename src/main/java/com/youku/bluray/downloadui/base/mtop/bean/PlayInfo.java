/*
 * Holds the external video id string of a BlurayVideo's play data.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class PlayInfo {
    public String extVideoStrId;
}
