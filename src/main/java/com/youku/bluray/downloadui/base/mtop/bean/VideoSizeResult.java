/*
 * Wraps a VideoSize under a single result field, null until set.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class VideoSizeResult {
    public VideoSize result;
}
