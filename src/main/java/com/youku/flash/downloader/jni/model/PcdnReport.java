package com.youku.flash.downloader.jni.model;

import android.support.annotation.Keep;

/**
 * A PCDN report the engine hands to the network tool.
 */
@Keep
public class PcdnReport {
}
