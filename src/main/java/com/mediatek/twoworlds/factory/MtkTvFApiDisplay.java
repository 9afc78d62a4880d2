/*
 * Lazily creates and hands out one shared MtkTvFApiDisplay whose behaviour comes from
 * MtkTvFApiDisplayBase; construction only logs.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiDisplay extends MtkTvFApiDisplayBase
{
  public final static String TAG = "MtkTvFApiDisplay";
  /**
   * Built by the first getInstance call and reused afterwards; public, so other code can replace
   * or clear it.
   */
  public static MtkTvFApiDisplay fapiDisplay = null;
  
  public MtkTvFApiDisplay()
  {
    LogProviderAsmProxy.d(TAG, "MtkTvFApiDisplay object created.");  
  }
  
  public static MtkTvFApiDisplay getInstance()
  {
  	if(fapiDisplay == null)
    {
        fapiDisplay = new MtkTvFApiDisplay();
    }
    return fapiDisplay;
  }
}
