/*
 * Supplies the TV module's ini save: saveTvIni asks the TV ini manager singleton to save and
 * returns its status unchanged. A TV wrapper is obtained once at class load and kept in a static
 * field shared by every instance.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiTvWrapper;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiTvIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiTvBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiTvWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiTvBase implements IMtkTvFApiTvBase
{
    public static final String TAG = "MtkTvFApiTvBase";

    public static IMtkTvFApiTvWrapper mtkFApiTvImp = MtkTvFApiTvWrapper.getInstance();

    public MtkTvFApiTvBase()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiTvBase object created.");
    }

    //Save ini
    @Override
    public int saveTvIni()
    {
        int retval = 0;

        MtkTvFApiTvIniManager iniMgr = MtkTvFApiTvIniManager.getInstance();
        retval = iniMgr.saveIni();

        return retval;
    }
}
