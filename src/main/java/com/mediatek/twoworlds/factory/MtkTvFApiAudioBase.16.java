package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * The wrapper, last PEQ state and DAP parameters are static fields, so all instances share them.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp;
    public static int peqEnable;
    public static MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam;
    static {
        mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();
        peqEnable = 0;
        dolbyDapParam = new MtkTvFApiAudioTypes.DolbyDapParameter();
    }

    @Override
    public int getPEQEnable(MtkTvFApiAudioTypes.EnumSoundMode soundMode) {
        String peqEnableStr = getAudioIniPeqEnable(soundMode);
        if (!peqEnableStr.isEmpty()) {
            // Integer.valueOf throws NumberFormatException on non-numeric text. The static field
            // keeps the last value read.
            peqEnable = Integer.valueOf(peqEnableStr);
            if (1 == peqEnable) {
                LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get PEQ Enable status : enable");
            } else {
                LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get PEQ Enable status : disable");
            }
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            // An empty value returns -1 and leaves the static field unchanged.
            return -1;
        }
        return peqEnable;
    }

    @Override
    public int setPEQEnable(MtkTvFApiAudioTypes.EnumSoundMode soundMode, boolean isEnable) {
        int result = 0;
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();
        // The enum's ordinal is later passed to getPath, so reordering its constants changes which
        // path is loaded.
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathIndex = selectBasicSndIniPath(soundMode);
        // E_MTK_FAPI_INI_TYPE_AUDIO_MAX marks an unmapped sound mode; -2 keeps that apart from the
        // -1 of a write or load failure.
        if (iniPathIndex == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Enable: " + (isEnable == true ? 1 : 0));

        // Stored as "1" or "0"; getPEQEnable treats only 1 as enabled.
        String peqEnable = String.valueOf(isEnable == true ? 1 : 0);
        // The INI is written before the AQ table is reloaded from the same path, so the reload
        // sees the new value.
        result = setAudioIniParameter(iniPathIndex,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE,
                peqEnable);
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPEQEnable restore to INI failed!");
            return -1;
        }

        /* Load AQ table */
        result = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathIndex.ordinal()));
        if (result == 0) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect PEQ successed!");
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect PEQ failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPEQEnable successed!");
        return result;
    }

    @Override
    public int setDolbyDapParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode dapSoundMode,
            MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam) {
        int result = 0;
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathIndex = selectDapIniPath(dapSoundMode);
        if (iniPathIndex == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid DAP SoundMode!");
            return -2;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter...");
        // updateAudioIniDAPParam gets only the mode, so the values reach it through this static
        // field, which the parameter shadows. It must be set before that call and is shared by all
        // instances.
        MtkTvFApiAudioBase.dolbyDapParam = dolbyDapParam;
        // The INI is written before the AQ table is reloaded from the same path, so the reload
        // sees the new values.
        result = updateAudioIniDAPParam(dapSoundMode);
        if (result == 0) {
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI successed!");
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI failed!");
            return -1;
        }

        /* Load AQ table */
        result = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathIndex.ordinal()));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(Dolby DAP) Load AQ failed!");
            // Unlike the INI failure above, the loader's own nonzero code is returned.
            return result;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter successed!");
        return result;
    }
}
