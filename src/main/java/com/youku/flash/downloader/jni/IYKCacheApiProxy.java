/*
 * Static holder for the IYKCacheApi instance. setProxy installs an instance directly, or inject
 * records an implementing class that getProxy instantiates on first use through lazyInit.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;

@Keep
public class IYKCacheApiProxy {
  public static IYKCacheApi sProxy;

  public static Class sProxyClass;

  public static void setProxy(IYKCacheApi network) {
    IYKCacheApiProxy.sProxy = network;
  }

  public static IYKCacheApi getProxy() {
    lazyInit();
    return IYKCacheApiProxy.sProxy;
  }

  /**
   * Has no effect once sProxy is set or when the redirect check rejects the class. Before that,
   * each accepted class replaces the previous one.
   */
  public static void inject(Class network) {
    if (null == sProxy && com.calbetra.agileplugin.redirect.Class.isAssignableFrom(IYKCacheApi.class, network)) {
      IYKCacheApiProxy.sProxyClass = network;
    }
  }

  /**
   * Needs a public no-argument constructor. If newInstance throws, sProxy stays null, getProxy
   * returns null and the next call tries again.
   */
  public static void lazyInit() {
    if (null == sProxy && null != sProxyClass) {
      try {
        sProxy = (IYKCacheApi) sProxyClass.newInstance();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
