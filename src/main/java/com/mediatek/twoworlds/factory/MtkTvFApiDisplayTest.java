/*
 * Lazily creates and hands out one shared MtkTvFApiDisplayTest whose behaviour comes from
 * MtkTvFApiDisplayTestBase; construction only logs.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiDisplayTest extends MtkTvFApiDisplayTestBase
{
  public final static String TAG = "MtkTvFApiDisplayTest";
  /**
   * Set by the first getInstance call and returned on every later call; being public, other code
   * can replace or clear it.
   */
  public static MtkTvFApiDisplayTest fapiDisplayTest = null;

  public MtkTvFApiDisplayTest()
  {
    LogProviderAsmProxy.d(TAG, "MtkTvFApiDisplayTest object created.");  
  }

  public static MtkTvFApiDisplayTest getInstance()
  {
  	if(fapiDisplayTest == null)
    {
        fapiDisplayTest = new MtkTvFApiDisplayTest();
    }
    return fapiDisplayTest;
  }
}
