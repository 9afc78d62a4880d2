/*
 * Lazily creates one shared MtkTvFApiCustom and passes custom test calls straight to the
 * MtkTvFApiCustomWrapper singleton.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiCustomWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiCustom
{
  public final static String TAG = "MtkTvFApiCustom";
  public static MtkTvFApiCustom fapiCustom = null;
  
  public MtkTvFApiCustom()
  {
    LogProviderAsmProxy.d(TAG, "MtkTvFApiCustom object created.");  
  }
  
  public static MtkTvFApiCustom getInstance()
  {
    if(fapiCustom == null)
    {
        fapiCustom = new MtkTvFApiCustom();
    }
    return fapiCustom;
  }

  /**
   * Hands both arguments unchanged to the wrapper singleton and returns whatever int it gives
   * back.
   */
  public int testCustom(int inputNum,int inputVal)
  {
    return MtkTvFApiCustomWrapper.getInstance().testCustom(inputNum,inputVal);
  }
}
