/*
 * Declares a factory that builds an IDownLoadDialog from a RaptorContext, display text and an int
 * sign.
 */
package com.youku.bluray.download;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;

@Keep
public interface DialogApi {

    /**
     * Create an instance
     */
    public IDownLoadDialog newInstance(RaptorContext context, String text, int sign);
}
