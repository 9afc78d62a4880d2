/*
 * Wraps a single string result in a serializable bean kept from shrinking.
 */
package com.youku.bluray.downloadui.ticket;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ResultBean implements Serializable {
    public String result;
}
