/*
 * Wrapper whose result field holds the MoviePlayInfo of an answer.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class MoviePlayInfoResult {
    public MoviePlayInfo result;
}
