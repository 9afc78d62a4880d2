package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {
    /**
     * This is a single static wrapper shared by every instance of this class.
     */
    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();

    /**
     * Returns -2 for an unmapped sound mode. Returns 0 when the path, key or value is missing,
     * which cannot be told apart from a stored threshold of 0. Otherwise returns the decoded
     * value.
     */
    public short getAudioIniNrThreshold(MtkTvFApiAudioTypes.EnumSoundMode enumSoundMode) {
        MtkTvFApiAudioIniManager iniManagerInstance = MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPath = selectBasicSndIniPath(enumSoundMode);
        // E_MTK_FAPI_INI_TYPE_AUDIO_MAX marks a sound mode with no INI file, so it must never be
        // passed on as a real index.
        if (selectBasicSndIniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        String path = iniManagerInstance.getPath(selectBasicSndIniPath.ordinal());
        String key = iniManagerInstance.getKey(MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD.ordinal());
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Nr Threshold Parameter from INI");
        if (path.isEmpty() || key.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return 0;
        }
        short nrThreshold = 0;
        String iniParameter = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD);
        if (iniParameter.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return nrThreshold;
        }
        // Short.decode accepts decimal, "0x"/"#" hex and leading-zero octal, so "0x10" gives 16
        // and "010" gives 8. Text that is not a number, or a value outside -32768..32767, throws
        // NumberFormatException instead of returning a code.
        nrThreshold = Short.decode(iniParameter);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Nr Threshold Parameter from INI Done! (" + (int) nrThreshold + ")");
        return nrThreshold;
    }

    @Override // com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase
    public int getAudioVolume(MtkTvFApiAudioTypes.EnumAoutPath enumAoutPath) {
        int audioVolume = mtkFApiAudioImp.getAudioVolume(enumAoutPath);
        // -1 is the wrapper's failure value and is passed back to the caller unchanged.
        if (-1 == audioVolume) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getAudioVolume failed!");
            return audioVolume;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get Volume successed: " + audioVolume + " from Path - " + enumAoutPath);
        return audioVolume;
    }

    @Override // com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase
    public int getBasicSndEnableByAudioSource(MtkTvFApiAudioTypes.AudioInputSource audioInputSource, MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup audioSourceGroup) {
        MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPathBySrc = selectBasicSndIniPathBySrc(audioInputSource);
        if (selectBasicSndIniPathBySrc == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound enable status from INI");
        String iniParameter = getAudioIniParameter(selectBasicSndIniPathBySrc, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_ENABLE);
        if (iniParameter.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        // Integer.valueOf parses decimal only and throws NumberFormatException on other text, so a
        // malformed INI value escapes as an exception, not as -1.
        audioSourceGroup.avcEnable = Integer.valueOf(iniParameter).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "AVC enable: " + audioSourceGroup.avcEnable);
        String iniParameter2 = getAudioIniParameter(selectBasicSndIniPathBySrc, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ENABLE);
        if (iniParameter2.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        audioSourceGroup.drcEnable = Integer.valueOf(iniParameter2).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "DRC enable: " + audioSourceGroup.drcEnable);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Basic Sound Enable status Done!");
        return 0;
    }

    @Override // com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase
    public int getBasicSndEnableBySoundMode(MtkTvFApiAudioTypes.EnumSoundMode enumSoundMode, MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup soundModeGroup) {
        MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPath = selectBasicSndIniPath(enumSoundMode);
        if (selectBasicSndIniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound enable status from INI");
        String iniParameter = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_TONE_ENABLE);
        if (iniParameter.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.toneEnable = Integer.valueOf(iniParameter).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Tone enable: " + soundModeGroup.toneEnable);
        String iniParameter2 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_ENABLE);
        if (iniParameter2.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.surroundEnable = Integer.valueOf(iniParameter2).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Surround enable: " + soundModeGroup.surroundEnable);
        String iniParameter3 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE);
        if (iniParameter3.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.peqEnable = Integer.valueOf(iniParameter3).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "PEQ enable: " + soundModeGroup.peqEnable);
        String iniParameter4 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_ENABLE);
        if (iniParameter4.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.hpfEnable = Integer.valueOf(iniParameter4).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "HPF enable: " + soundModeGroup.hpfEnable);
        String iniParameter5 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_GEQ_ENABLE);
        if (iniParameter5.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.geqEnable = Integer.valueOf(iniParameter5).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "GEQ enable: " + soundModeGroup.geqEnable);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Basic Sound Enable status Done!");
        return 0;
    }

    /**
     * Returns "" whenever the path or key lookup is empty or the stored value is empty. Callers
     * treat "" as the only failure signal. Path and key are used only for this check and the log
     * line. The value itself is looked up by enum ordinals, so reordering either enum changes
     * which entry is read.
     */
    public String getAudioIniParameter(MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniType, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM keyType) {
        MtkTvFApiAudioIniManager iniManagerInstance = MtkTvFApiAudioIniManager.getInstance();
        String path = iniManagerInstance.getPath(iniType.ordinal());
        String key = iniManagerInstance.getKey(keyType.ordinal());
        if (path.isEmpty() || key.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter");
            return "";
        }
        String data = iniManagerInstance.getData(iniType.ordinal(), keyType.ordinal());
        if (data.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return data;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getIniParameter path: " + path + " key: " + key + " value: " + data);
        return data;
    }
}
