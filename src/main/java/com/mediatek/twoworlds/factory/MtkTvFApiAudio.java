/*
 * Lazily creates and hands out one shared MtkTvFApiAudio whose behaviour comes from
 * MtkTvFApiAudioBase; construction only logs.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiAudio extends MtkTvFApiAudioBase
{
  public final static String TAG = "MtkTvFApiAudio";
  /**
   * Set by the first getInstance call and returned on every later call; being public, other code
   * can replace or clear it.
   */
  public static MtkTvFApiAudio fapiAudio = null;
  
  public MtkTvFApiAudio()
  {
    LogProviderAsmProxy.d(TAG, "MtkTvFApiAudio object created.");  
  }
  
  public static MtkTvFApiAudio getInstance()
  {
  	if(fapiAudio == null)
    {
        fapiAudio = new MtkTvFApiAudio();
    }
    return fapiAudio;
  }
}
