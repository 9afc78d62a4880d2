package com.youku.flash.downloader.jni.component;

import android.support.annotation.Keep;

/**
 * Receives the result of the engine's network detection.
 */
@Keep
public interface NetworkDetectCallback {
}
