package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_SS2_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_SS2_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

// Audio factory base API. Among other things it handles DTS SS2 and DTS VX table updates,
// NR threshold changes, and PEQ band settings (frequency, gain, Q and type) that are written
// to INI and reloaded into AQ.
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {
    /**
     * One wrapper instance is shared by every caller of this class, and all AQ reloads go through
     * it.
     */
    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();
    /**
     * Last NR threshold accepted by setNrThreshold. It stays 0 until a valid value is set.
     */
    public static short NrThreshold = 0;


    /**
     * Writes the DTS SS2 AQ type, VX CLI list and TVHD CLI list to the INI for the sound mode,
     * then reloads AQ from that file. Each step stops at its first failure.
     */
    @Override
    public int setDtsSs2Ini(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode,
                                   MtkTvFApiAudioTypes.DtsSs2Table stInCubeMampTable) {
        int ret = 0;

        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathSel = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
        MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        iniPathSel = selectDtsSs2IniPath(eSoundMode);
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();

        // The path selector returns the MAX sentinel for a sound mode it cannot map. Return code
        // -2 marks that case, -1 marks an out-of-range argument, and any other nonzero value comes
        // from the INI write or AQ reload.
        if (iniPathSel == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        //update AQ type
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TYPE.ordinal()];
        ret = setAudioIniParameter(iniPathSel, iniParamSel, String.valueOf(stInCubeMampTable.AqType));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS SS2 restore to INI failed!");
            return ret;
        }

        //update VxCli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_VX_CLI_PARAM.ordinal()];
        String strValue = "";
        // Each entry is appended as name, space, attribute and a separator space. The loop count
        // comes from the attribute enum, so both arrays must hold at least that many entries or
        // indexing throws.
        for (int idx = 0; idx < DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aVxCliName[idx] + " " + String.valueOf(stInCubeMampTable.aVxCliAttr[idx]);
            if (idx != DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }
        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS SS2 restore to INI failed!");
            return ret;
        }

        //update tvhdcli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TVHD_CLI_PARAM.ordinal()];
        strValue = "";
        for (int idx = 0; idx < DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aTvhdCliName[idx] + " " + String.valueOf(stInCubeMampTable.aTvhdCliAttr[idx]);
            if (idx != DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }

        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS SS2 restore to INI failed!");
            return ret;
        }

        // The reload reads the INI file, so it must run only after all three keys are written. An
        // earlier failure returns before this point, and keys already written stay in the INI
        // without being loaded.
        ret = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathSel.ordinal()));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(DTS SS2) Load AQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update DTS SS2 table to INI Done!");
        return ret;
    }

    /**
     * Same sequence as the DTS SS2 version, using the DTS VX keys and attribute enums.
     */
    @Override
    public int setDtsVxIni(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, MtkTvFApiAudioTypes.DtsVxTable stInCubeMampTable) {
        int ret = 0;

        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathSel = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
        MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        iniPathSel = selectDtsVxIniPath(eSoundMode);
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();

        if (iniPathSel == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        //update AQ type
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TYPE.ordinal()];
        ret = setAudioIniParameter(iniPathSel, iniParamSel, String.valueOf(stInCubeMampTable.AqType));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS VX restore to INI failed!");
            return ret;
        }

        //update VxCli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_VX_CLI_PARAM.ordinal()];
        String strValue = "";
        for (int idx = 0; idx < DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aVxCliName[idx] + " " + String.valueOf(stInCubeMampTable.aVxCliAttr[idx]);
            if (idx != DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }
        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS VX restore to INI failed!");
            return ret;
        }

        //update tvhdcli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TVHD_CLI_PARAM.ordinal()];
        strValue = "";
        for (int idx = 0; idx < DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aTvhdCliName[idx] + " " + String.valueOf(stInCubeMampTable.aTvhdCliAttr[idx]);
            if (idx != DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }

        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS VX restore to INI failed!");
            return ret;
        }

        ret = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathSel.ordinal()));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(DTS VX) Load AQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update DTS VX table to INI Done!");
        return ret;

    }

    /**
     * Validates the sound mode before the value, so an unmapped mode returns -2 even when the
     * value is also out of range.
     */
    @Override
    public int setNrThreshold(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1nrvalue) {
        int ret = 0;
        String value;
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathSel = selectBasicSndIniPath(eSoundMode);
        MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniParamSel;

        if (iniPathSel == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        // Accepted range is 0..1200 inclusive. Out-of-range values leave both the INI and the
        // static copy unchanged.
        if (u1nrvalue < 0 || u1nrvalue > 1200) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetNrThreshold Arg Failed!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set NR Threshold: " + u1nrvalue);
        // The static copy is updated before the INI write, so it holds the new value even if the
        // write or the reload below fails.
        NrThreshold = u1nrvalue;
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD;
        value = String.valueOf(u1nrvalue);
        ret = setAudioIniParameter(iniPathSel, iniParamSel, value);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetNrThreshold restore to INI failed!");
            return ret;
        }

        ret = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathSel.ordinal()));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(NR) Load AQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "SetNrThreshold successed!");
        return ret;
    }

    @Override
    public int setPEQEnable(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, boolean enable) {
        // The band argument is not passed on, so enabling or disabling applies through the
        // sound-mode-only overload.
        return setPEQEnable(eSoundMode, enable);
    }

    @Override
    public int setPeqFoCoarse(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband,
            short u1FoCoarse) {
        int getBand = u1PEQband;
        int u1CoarseValue = u1FoCoarse;
        int ret = 0;

        // Bands 13 and above are rejected before any INI access.
        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // The band is refreshed from the INI before its frequency is read, so the two digits kept
        // below come from the stored value rather than an earlier in-memory edit.
        getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        // The coarse value replaces the hundreds and above while the last two digits of the stored
        // frequency are kept. For example, stored 1250 Hz with coarse 30 gives 30 * 100 + 50 =
        // 3050 Hz. The result must land in 50..20000 Hz or nothing is written.
        int newFreq = (int) (u1CoarseValue * 100 + (peqParameter[getBand].freq % 100));
        if (newFreq > 20000 || newFreq < 50) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ FO coarse parameter: " + u1CoarseValue + " to band(" + getBand + ")");
        peqParameter[getBand].freq = newFreq;

        // Only the in-memory band has changed at this point. This call persists it and reloads AQ,
        // and a nonzero result is passed back unchanged.
        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFoCoarse failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqFoCoarse successed!");
        return ret;
    }

    @Override
    public int setPeqFoFine(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1FoFine) {
        int getBand = u1PEQband;
        int u1FineValue = u1FoFine;
        int ret = 0;

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        // The fine value replaces the last two digits, rounding the stored frequency down to whole
        // hundreds first. For example, stored 1250 Hz with fine 75 gives 1200 + 75 = 1275 Hz. A
        // fine value above 99 carries into the hundreds, so 150 gives 1350 Hz.
        int newFreq = (int) (peqParameter[getBand].freq / 100 * 100) + u1FineValue;
        if (newFreq > 20000 || newFreq < 50) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ FO fine parameter: " + u1FineValue + " to band(" + getBand + ")");
        peqParameter[getBand].freq = newFreq;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFoFine failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqFoFine successed!");
        return ret;
    }

    @Override
    public int setPeqFreq(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, int u2Frequency) {
        int getBand = u1PEQband;
        int u2FreqValue = u2Frequency;
        int ret = 0;

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // The range is checked before the INI is read, so a rejected frequency never triggers a
        // load.
        if (u2FreqValue < 50 || u2FreqValue > 20000) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        // The band is reloaded so that only its frequency changes and the gain, Q and type written
        // back keep their INI values.
        getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Freq parameter: " + u2FreqValue + " to band(" + getBand + ")");
        peqParameter[getBand].freq = u2FreqValue;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFreq failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqFreq successed!");
        return ret;
    }

    @Override
    public int setPeqGain(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1PEQGain) {
        int getBand = u1PEQband;
        int u1GainValue = u1PEQGain;
        int ret = 0;
        MtkTvFApiAudioIniManager.getInstance();
        selectBasicSndIniPath(eSoundMode);

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // Gain is accepted in -180..180 inclusive.
        if (u1GainValue < -180 || u1GainValue > 180) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Gain parameter: " + u1GainValue + " to band(" + getBand + ")");
        peqParameter[getBand].gain = u1PEQGain;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqGain failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqGain successed!");
        return ret;
    }

    @Override
    public int setPeqQ(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1PEQQ) {
        int getBand = u1PEQband;
        int u1QValue = u1PEQQ;
        int ret = 0;
        MtkTvFApiAudioIniManager.getInstance();
        selectBasicSndIniPath(eSoundMode);

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // Q is accepted in 5..160 inclusive.
        if (u1QValue < 5 || u1QValue > 160) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Q parameter: " + u1QValue + " to band(" + getBand + ")");
        peqParameter[getBand].qValue = u1PEQQ;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqQ successed!");
        return ret;
    }

    @Override
    public int setPeqType(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1PEQType) {
        int getBand = u1PEQband;
        int u1QType = u1PEQType;
        int ret = 0;
        MtkTvFApiAudioIniManager.getInstance();
        selectBasicSndIniPath(eSoundMode);

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // Type is accepted in 0..4 inclusive.
        if (u1QType < 0 || u1QType > 4) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Type parameter: " + u1QType + " to band(" + getBand + ")");
        peqParameter[getBand].type = u1PEQType;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqType failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqType successed!");
        return ret;
    }
}
