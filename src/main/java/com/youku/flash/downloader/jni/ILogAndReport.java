/*
 * Logging and event-report callback that native code receives through setLogAndReport.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;

@Keep public interface ILogAndReport {
  void log(int priority, String tag, String content);

  void report(String eventName, String keyValues);
}
