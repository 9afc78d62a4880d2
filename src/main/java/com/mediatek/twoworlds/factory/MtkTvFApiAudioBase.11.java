package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.AudioInputSource;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.BasicSndParams;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DtsVxTable;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumAoutPath;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumAudOutputType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSoundMode;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSpeakerDelayOffset;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Reads and writes audio parameters in the INI files chosen per sound mode or per audio source,
 * and passes driver calls to mtkFApiAudioImp. Return codes: -2 means invalid argument, -1 means a
 * failed INI or driver step, and 0 means success.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {
    /**
     * These fields are static, so every instance shares the wrapper, the cached prescale, the NR
     * threshold and the current source.
     */
    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();
    public static double preScaleVal = 0.0;
    public static short NrThreshold = 0;
    public static AudioInputSource currentAudioSrc = AudioInputSource.DTV;

    @Override
    public int getDtsVxIni(EnumSoundMode SoundMode, DtsVxTable dts_vx_table) {
        String value = "";
        // The MAX value means no INI file is mapped for this sound mode.
        int indexPath = selectDtsVxIniPath(SoundMode).ordinal();
        MtkTvFApiAudioIniManager.getInstance();

        // Invalid sound modes are rejected before any key is read, so dts_vx_table is left
        // untouched.
        if (indexPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        value = getAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM
                .values()[indexPath], MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TYPE
                .ordinal()]);
        if (!value.isEmpty()) {
            // A value that is not numeric makes Integer.valueOf throw NumberFormatException.
            // AqType stays written even if a later step returns -1.
            dts_vx_table.AqType = Integer.valueOf(value);
         } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS VX] AqType = " + dts_vx_table.AqType);

        value = getAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.values()[indexPath],
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_VX_CLI_PARAM
                        .ordinal()]);
        if (!value.isEmpty()) {
            extractDtsVirtualXVxCliData(value, dts_vx_table);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        // Logs the first E_VXCLI_ENUM_MAX entries of the name and attribute arrays filled by the
        // extraction above.
        for (int i = 0; i < DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); i++) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS VX][VXCLI] " + dts_vx_table.aVxCliName[i] + " = " +
                dts_vx_table.aVxCliAttr[i]);
        }

        value = getAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.values()[indexPath],
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TVHD_CLI_PARAM
                        .ordinal()]);
        if (!value.isEmpty()) {
            extractDtsVirtualXTvhdCliData(value, dts_vx_table);
        } else {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
           return -1;
        }
        for (int i = 0; i < DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); i++) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS VX][TVHDCLI] " + dts_vx_table.aTvhdCliName[i] + " = " +
                dts_vx_table.aTvhdCliAttr[i]);
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get DTS VX tabl Done!");
        return 0;
    }

    @Override
    public short getNrThreshold(EnumSoundMode src) {
        NrThreshold = getAudioIniNrThreshold(src);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Load NrThreshold done.");

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get NR Threshold successed: " + NrThreshold);
        return NrThreshold;
    }

    @Override
    public int getPEQEnable(EnumSoundMode dst, short enable) {
        // The enable argument is not used. This delegates to the single-argument overload.
        return getPEQEnable(dst);
    }

    @Override
    public int getPeqFoCoarse(EnumSoundMode src, short band) {

        String value = "";
        int fo_coarse;

        // Bands 13 and above are rejected with -1 before peqParameter is indexed.
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqFreqByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].freq = Integer.valueOf(value);
            // The frequency is split into hundreds (coarse) and remainder (fine): 1250 gives 12
            // here and 50 in getPeqFoFine. The parsed frequency is also stored in
            // peqParameter[band].
            fo_coarse = peqParameter[band].freq / 100;
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Fo Coarse Value from band(" + band + ") = " + fo_coarse);
        return fo_coarse;
    }

    @Override
    public int getPeqFoFine(EnumSoundMode src, short band) {
        String value = "";
        int fo_fine;

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqFreqByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].freq = Integer.valueOf(value);
            fo_fine = peqParameter[band].freq % 100;
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Fo Fine Value from band(" + band + ") = " + fo_fine);
        return fo_fine;

    }

    @Override
    public int getPeqFreq(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqFreqByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].freq = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Frequency Value from band(" + band + ") = " + peqParameter[band].freq);
        return peqParameter[band].freq;
    }

    @Override
    public int getPeqGain(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqGainByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].gain = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Gain Value from band(" + band + ") = " + peqParameter[band].gain);
        return peqParameter[band].gain;

    }

    @Override
    public int getPeqQ(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqQByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].qValue = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Q Value from band(" + band + ") = " + peqParameter[band].qValue);
        return peqParameter[band].qValue;
    }

    @Override
    public int getPeqType(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqTypeByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].type = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Type Value from band(" + band + ") = " + peqParameter[band].type);
        return peqParameter[band].type;
    }

    @Override
    public double getPrescale(EnumSoundMode src, EnumAudOutputType audioOutputType) {
        // The src argument is not used. The prescale is read for currentAudioSrc between the lock
        // and unlock calls. An exception from the lookup propagates before unlockCurrentAudioSrc
        // runs.
        lockCurrentAudioSrc();
        double ret = getPrescaleByAudioSource(currentAudioSrc, audioOutputType);
        unlockCurrentAudioSrc();
        return ret;
    }

    @Override
    public double getPrescaleByAudioSource(AudioInputSource src, EnumAudOutputType audioOutputType) {
        String value = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM indexPath = selectBasicSndIniPathBySrc(src);
        // Sources with no mapped INI file return -2 without touching preScaleVal.
        if (indexPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        if (audioOutputType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid audio output type!");
            return -2;
        }

        // if ini file get failed, return pre-stored value
        double ret = preScaleVal;
        // The key is found by offset: SPDIF_PRESCALE's ordinal plus the output type's ordinal, so
        // an output type with ordinal 2 reads the key two places after SPDIF_PRESCALE. The
        // prescale keys must therefore stay consecutive and in the same order as
        // EnumAudOutputType.
        int audio_key_type = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPDIF_PRESCALE
                .ordinal();
        audio_key_type += audioOutputType.ordinal();

        value = getAudioIniParameter(indexPath,
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[audio_key_type]);
        if (!value.isEmpty()) {
            // This updates the shared static fallback. A value that is not numeric makes
            // Double.valueOf throw NumberFormatException.
            preScaleVal = Double.valueOf(value);
            ret = preScaleVal;
         } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getPrescale from INI failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get Prescale successed: " + ret);
        return ret;
    }

    @Override
    public int getSoundSpeakerDelay() {
        int ret = mtkFApiAudioImp.getSoundSpeakerDelay();
        // The wrapper's -1 is passed through unchanged as the failure value.
        if (-1 == ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getSoundSpeakerDelay failed!");
            return ret;          
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get Speaker Delay successed: " + ret);
        return ret;
    }

    @Override
    public int getSpeakerDelayDefaultOffset(AudioInputSource src, EnumSpeakerDelayOffset offsetType) {
        String value = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM indexPath = selectBasicSndIniPathBySrc(src);
        if (indexPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -1;
        }

        if (offsetType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid speaker delay offset type!");
            return -1;
        }

        // ini file get default offset
        int offset_key_type = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPEAKER_DELAY_PCM
                .ordinal();
        offset_key_type += offsetType.ordinal();

        value = getAudioIniParameter(indexPath,
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[offset_key_type]);
        if (!value.isEmpty()) {
            int ret = Integer.valueOf(value);
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "getSpeakerDelayDefaultOffset successed: " + ret);
            return ret;
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getSpeakerDelayDefaultOffset from INI failed!");
            return -1;
        }
    }

    @Override
    public int loadAqParamFromIni(String vx_path) {
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "load AQ from file: " + vx_path + " to driver");
        int ret = mtkFApiAudioImp.loadAqParamFromIni(vx_path);
        // Any non-zero driver result is collapsed to -1.
        if (0 != ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "load AQ from ini failed!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "load AQ from ini successed!");
        return ret;
    }

    @Override
    public int saveAudioIni() {
        return MtkTvFApiAudioIniManager.getInstance().saveIni();
    }

    public int setAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniType,
            MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM keyType, String value) {

        int ret = -1;

        MtkTvFApiAudioIniManager audio_ini_manager = MtkTvFApiAudioIniManager.getInstance();
        String path = audio_ini_manager.getPath(iniType.ordinal());
        String key = audio_ini_manager.getKey(keyType.ordinal());

        // An empty path, key or value is rejected with -1 and nothing is written.
        if (path.isEmpty() || key.isEmpty() || value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter");
            return ret;
        }

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setIniParameter path: " + path + " key: " + key + " value: " + value);
        ret = audio_ini_manager.setData(iniType.ordinal(), keyType.ordinal(), value);
        if(0 != ret){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "IniManager setData failed!");
            return ret;
        }

        return ret;
    }

    @Override
    public int setAudioVolume(EnumAoutPath aoutPath, int volume) {
        // Only volumes from 0 to 100 inclusive reach the driver.
        if ((volume < 0) || (volume > 100)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetAudioVolume Arg Failed!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set Volume: " + volume + " to Path - " + aoutPath);
        int ret = mtkFApiAudioImp.setAudioVolume(aoutPath, volume);
        if (0 != ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetSoundSpeakerDelay failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "SetAudioVolume successed!");
        return ret;
    }

    @Override
    public int setBasicSndByAudioSource(AudioInputSource src, BasicSndParams.AudioSourceGroup param) {
        int ret = 0;

        MtkTvFApiAudioIniManager audio_ini_manager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM indexSrc = selectBasicSndIniPathBySrc(src);

        if (indexSrc == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        // A true result from checkBasicSndParam rejects the parameters before anything is written.
        if (checkBasicSndParam(param)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid basic sound parameters!");
            return -2;
        }

        // The INI values are set and saved before the driver loads AQ from that INI path, so the
        // driver reads the new values. The save runs even when the set fails, and its result is
        // not checked.
        ret = setBasicSndIniByAudioSource(src, param);
        /*To save basic Snd Values*/
        saveAudioIni();
        if (0 != ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetBasicSoundEffect restore to INI failed!");
            return ret;
        }

        // The driver's result is returned unchanged, so a failure here comes after the INI file
        // has already been saved.
        ret = mtkFApiAudioImp.loadAqParamFromIni(audio_ini_manager.getPath(indexSrc.ordinal()));
        if (0 != ret) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Set Basic Sound Effect by audio source failed!");
        } else {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Set Basic Sound Effect by audio source successed!");
        }

        return ret;
    }
}
