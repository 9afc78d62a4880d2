package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.tv.MtkTvConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Implements the factory audio interface by writing basic sound effect switches and parameters
 * into audio INI files, then having the wrapper reload the file it changed. Every field below is
 * static, so all instances share one wrapper, one current source and one lock flag.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();
    /**
     * Source used to pick the per-source INI whenever a caller does not pass one; it starts as
     * DTV.
     */
    public static MtkTvFApiAudioTypes.AudioInputSource currentAudioSrc = MtkTvFApiAudioTypes.AudioInputSource.DTV;

    /**
     * Set by lockCurrentAudioSrc and cleared only by unlockCurrentAudioSrc; the public methods
     * here read currentAudioSrc only between those two calls.
     */
    public static boolean audioSrcIsLocked = false;
    public static MtkTvConfig mtkTvApiConfig = MtkTvConfig.getInstance();

    /**
     * Copies between the flat enable flags and the two groups. AVC and DRC belong to the audio
     * source group; tone, surround, PEQ, HPF and GEQ belong to the sound mode group. isGet true
     * fills param from the groups, false fills the groups from param.
     */
    private void syncBasicSndStatusObj(MtkTvFApiAudioTypes.BasicSoundEnableStatus param,
                                       MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup normalGr,
                                       MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup srcGr, boolean isGet) {
        if (isGet) {
            param.bAvcEnable = srcGr.avcEnable;
            param.bDrcEnable = srcGr.drcEnable;
            param.bToneEnable = normalGr.toneEnable;
            param.bSurroundEnable = normalGr.surroundEnable;
            param.bPeqEnable = normalGr.peqEnable;
            param.bHpfEnable = normalGr.hpfEnable;
            param.bGeqEnable = normalGr.geqEnable;
        } else {
            srcGr.avcEnable = param.bAvcEnable;
            srcGr.drcEnable = param.bDrcEnable;
            normalGr.toneEnable = param.bToneEnable;
            normalGr.surroundEnable = param.bSurroundEnable;
            normalGr.peqEnable = param.bPeqEnable;
            normalGr.hpfEnable = param.bHpfEnable;
            normalGr.geqEnable = param.bGeqEnable;
        }
    }

    private void unlockCurrentAudioSrc() {
        audioSrcIsLocked = false;
    }

    /**
     * Stores the AVC and DRC switches in the INI chosen by aSrc, then reloads that INI. Returns -2
     * for an unmapped source, the first nonzero write result, or the reload result.
     */
    @Override
    public int enableBasicSndByAudioSource(MtkTvFApiAudioTypes.AudioInputSource aSrc,
                                           MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup srcStatusObj) {
        int result = 0;
        final MtkTvFApiAudioIniManager fApiIniManager = MtkTvFApiAudioIniManager.getInstance();
        final MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniId = selectBasicSndIniPathBySrc(aSrc);
        final MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM commonKeyType =
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        // The MAX value is the "no INI for this source" sentinel; nothing is written in that case.
        if (iniId == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_ENABLE,
                String.valueOf(srcStatusObj.avcEnable));
        // Stops at the first failed write, before saveAudioIni, so the reload never sees a
        // half-updated file from this call.
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ENABLE,
                String.valueOf(srcStatusObj.drcEnable));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        }

        // The save must come before the reload; the wrapper reads the file at the path, not the
        // values set in memory.
        saveAudioIni();
        result = mtkFApiAudioImp.loadAqParamFromIni(fApiIniManager.getPath(iniId.ordinal()));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect failed!");
        } else {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect successed!");
        }

        return result;
    }

    /**
     * Same flow as the per-source variant, keyed by sound mode and covering tone, surround, PEQ,
     * HPF and GEQ.
     */
    @Override
    public int enableBasicSndBySoundMode(MtkTvFApiAudioTypes.EnumSoundMode soundMode,
                                         MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup normalStatusObj) {
        int result = 0;
        final MtkTvFApiAudioIniManager fApiIniManager = MtkTvFApiAudioIniManager.getInstance();
        final MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniId = selectBasicSndIniPath(soundMode);
        final MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM commonKeyType =
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        if (iniId == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_TONE_ENABLE,
                String.valueOf(normalStatusObj.toneEnable));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_ENABLE,
                String.valueOf(normalStatusObj.surroundEnable));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        // Add mw level for surround on/off
        } else {
            // Surround is also mirrored to the g_audio__aud_surround user setting. A failure here
            // is only logged, and result is reassigned by the PEQ write that follows, so it does
            // not reach the caller.
            result = syncDrvParameterToUserSetting("g_audio__aud_surround",
                    normalStatusObj.surroundEnable);
            if (result != 0) {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Apply to CFG_AUD_AUD_SURROUND failed!");
            }
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE,
                String.valueOf(normalStatusObj.peqEnable));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_ENABLE,
                String.valueOf(normalStatusObj.hpfEnable));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        }

        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_GEQ_ENABLE,
                String.valueOf(normalStatusObj.geqEnable));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Basic Sound enable status restore to INI failed!");
            return result;
        }

        saveAudioIni();
        result = mtkFApiAudioImp.loadAqParamFromIni(fApiIniManager.getPath(iniId.ordinal()));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect failed!");
        } else {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect successed!");
        }

        return result;
    }

    /**
     * Splits the flat flags into a source group and a sound mode group and writes each to its own
     * INI. Both writes run even if the first fails.
     */
    @Override
    public int enableBasicSoundEffect(MtkTvFApiAudioTypes.EnumSoundMode soundMode,
                                      MtkTvFApiAudioTypes.BasicSoundEnableStatus basicSoundEnableStatus) {
        int result = 0;
        lockCurrentAudioSrc();

        MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup inputSrcParam =
                new MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup();
        MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup soundModeParam =
                new MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup();

        syncBasicSndStatusObj(basicSoundEnableStatus, soundModeParam, inputSrcParam, false);

        // Results are ORed, so the return value is only a reliable zero/nonzero signal. For
        // example, -2 | 0 gives -2, but -2 | 1 gives -1, which loses the original code.
        result |= enableBasicSndByAudioSource(currentAudioSrc, inputSrcParam);
        result |= enableBasicSndBySoundMode(soundMode, soundModeParam);

        unlockCurrentAudioSrc();
        return result;
    }

    /**
     * Reads the per-source group for currentAudioSrc and the sound mode group, then flattens both
     * into aApiSoundEffectParams. Results are ORed the same way as in enableBasicSoundEffect.
     */
    @Override
    public int getAudioIniBasicSndParams(MtkTvFApiAudioTypes.EnumSoundMode soundMode,
                                         MtkTvFApiAudioTypes.SoundEffectParams aApiSoundEffectParams
    ) {
        int result = 0;

        lockCurrentAudioSrc();

        MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup normalSndParam =
                new MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup();
        MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup srcSndParam =
                new MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup();

        result |= getBasicSndIniByAudioSource(currentAudioSrc, srcSndParam);
        result |= getBasicSndIniBySoundMode(soundMode, normalSndParam);

        // Sync normalSndParam & srcSndParam to aApiSoundEffectParams
        syncBasicSndParams(aApiSoundEffectParams, normalSndParam, srcSndParam, true);

        unlockCurrentAudioSrc();

        return result;
    }

    /**
     * Field-by-field copy between the flat SoundEffectParams and the two group objects. Direction
     * follows isGet, as in syncBasicSndStatusObj.
     */
    private void syncBasicSndParams(MtkTvFApiAudioTypes.SoundEffectParams param,
                                    MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup normalGr,
                                    MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup srcGr, boolean isGet) {
        int i = 0;

        if (isGet) {
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get data flow");
        } else {
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set data flow");
        }

        if (isGet) {
            // Normal Mode
            param.geqBandNum = normalGr.geqBandNum;
            // Always copies 5 GEQ entries whatever geqBandNum says; both arrays need length of at
            // least 5 or this throws ArrayIndexOutOfBoundsException.
            for (i = 0; i < 5; i++) {
                param.geqGain[i] = normalGr.geqGain[i];
            }

            param.PeqBandNum = normalGr.peqBandNum;
            // Always copies 13 PEQ entries regardless of PeqBandNum, with the same length
            // requirement on all four arrays.
            for (i = 0; i < 13; i++) {
                param.aPeqGain[i] = normalGr.peqGain[i];
                param.aPeqFrequecny[i] = normalGr.peqFrequecny[i];
                param.aPeqQ[i] = normalGr.peqQ[i];
                param.peqType[i] = normalGr.peqType[i];
            }

            param.Treble = normalGr.treble;
            param.Bass = normalGr.bass;
            param.Balance = normalGr.balance;
            param.NoiseReductionThreshold = normalGr.noiseReductionThreshold;

            param.HpfGain = normalGr.hpfGain;
            param.HpfFrequency = normalGr.hpfFrequency;
            param.HpfQValue = normalGr.hpfQValue;

            param.SurroundCrossTalkGain = normalGr.surroundCrossTalkGain;
            param.SurroundClarityGain = normalGr.surroundClarityGain;
            param.SurroundLrGain = normalGr.surroundLrGain;
            param.SurroundWidthGain = normalGr.surroundWidthGain;
            param.SurroundBassGain = normalGr.surroundBassGain;
            param.SurroundOutputGain = normalGr.surroundOutputGain;
            param.SurroundFrequency = normalGr.surroundFrequency;

            // Input Source Mode
            param.AvcTargetLvl = srcGr.avcTargetLvl;
            param.AvcAttachStep = srcGr.avcAttachStep;
            param.AvcReleaseStep = srcGr.avcReleaseStep;
            param.AvcRatio = srcGr.avcRatio;
            param.AvcPostGain = srcGr.avcPostGain;
            param.AvcProccessMode = srcGr.avcProccessMode;
            param.AvcHeadphoneTargetLvl = srcGr.avcHeadphoneTargetLvl;
            param.AvcHeadphoneAttachStep = srcGr.avcHeadphoneAttachStep;
            param.AvcHeadphoneReleaseStep = srcGr.avcHeadphoneReleaseStep;
            param.AvcHeadphoneRatio = srcGr.avcHeadphoneRatio;
            param.AvcHeadphonePostGain = srcGr.avcHeadphonePostGain;
            param.AvcHeadphoneProccessMode = srcGr.avcHeadphoneProccessMode;

            param.DrcLowBand_TargetLevel = srcGr.drcLowBand_TargetLevel;
            param.DrcLowBand_AttackStepDb = srcGr.drcLowBand_AttackStepDb;
            param.DrcLowBand_ReleaseStepDb = srcGr.drcLowBand_ReleaseStepDb;
            param.DrcLowBand_Ratio = srcGr.drcLowBand_Ratio;
            param.DrcLowBand_PostGain = srcGr.drcLowBand_PostGain;
            param.DrcLowBand_ProccessMode = srcGr.drcLowBand_ProccessMode;
            param.DrcHighBand_TargetLevel = srcGr.drcHighBand_TargetLevel;
            param.DrcHighBand_AttackStepDb = srcGr.drcHighBand_AttackStepDb;
            param.DrcHighBand_ReleaseStepDb = srcGr.drcHighBand_ReleaseStepDb;
            param.DrcHighBand_Ratio = srcGr.drcHighBand_Ratio;
            param.DrcHighBand_PostGain = srcGr.drcHighBand_PostGain;
            param.DrcHighBand_ProccessMode = srcGr.drcHighBand_ProccessMode;
            param.DrcAllBand_TargetLevel = srcGr.drcAllBand_TargetLevel;
            param.DrcAllBand_AttackStepDb = srcGr.drcAllBand_AttackStepDb;
            param.DrcAllBand_ReleaseStepDb = srcGr.drcAllBand_ReleaseStepDb;
            param.DrcAllBand_Ratio = srcGr.drcAllBand_Ratio;
            param.DrcAllBand_PostGain = srcGr.drcAllBand_PostGain;
            param.DrcAllBand_ProccessMode = srcGr.drcAllBand_ProccessMode;

        } else {
            // Normal Mode
            normalGr.geqBandNum = param.geqBandNum;
            for (i = 0; i < 5; i++) {
                normalGr.geqGain[i] = param.geqGain[i];
            }

            normalGr.peqBandNum = param.PeqBandNum;
            // peqType is copied only in the get direction; this loop leaves normalGr.peqType as it
            // was.
            for (i = 0; i < 13; i++) {
                normalGr.peqGain[i] = param.aPeqGain[i];
                normalGr.peqFrequecny[i] = param.aPeqFrequecny[i];
                normalGr.peqQ[i] = param.aPeqQ[i];
            }

            normalGr.treble = param.Treble;
            normalGr.bass = param.Bass;
            normalGr.balance = param.Balance;
            normalGr.noiseReductionThreshold = param.NoiseReductionThreshold;

            normalGr.hpfGain = param.HpfGain;
            normalGr.hpfFrequency = param.HpfFrequency;
            normalGr.hpfQValue = param.HpfQValue;

            normalGr.surroundCrossTalkGain = param.SurroundCrossTalkGain;
            normalGr.surroundClarityGain = param.SurroundClarityGain;
            normalGr.surroundLrGain = param.SurroundLrGain;
            normalGr.surroundWidthGain = param.SurroundWidthGain;
            normalGr.surroundBassGain = param.SurroundBassGain;
            normalGr.surroundOutputGain = param.SurroundOutputGain;
            normalGr.surroundFrequency = param.SurroundFrequency;

            // Input Source Mode
            srcGr.avcTargetLvl = param.AvcTargetLvl;
            srcGr.avcAttachStep = param.AvcAttachStep;
            srcGr.avcReleaseStep = param.AvcReleaseStep;
            srcGr.avcRatio = param.AvcRatio;
            srcGr.avcPostGain = param.AvcPostGain;
            srcGr.avcProccessMode = param.AvcProccessMode;
            srcGr.avcHeadphoneTargetLvl = param.AvcHeadphoneTargetLvl;
            srcGr.avcHeadphoneAttachStep = param.AvcHeadphoneAttachStep;
            srcGr.avcHeadphoneReleaseStep = param.AvcHeadphoneReleaseStep;
            srcGr.avcHeadphoneRatio = param.AvcHeadphoneRatio;
            srcGr.avcHeadphonePostGain = param.AvcHeadphonePostGain;
            srcGr.avcHeadphoneProccessMode = param.AvcHeadphoneProccessMode;

            srcGr.drcLowBand_TargetLevel = param.DrcLowBand_TargetLevel;
            srcGr.drcLowBand_AttackStepDb = param.DrcLowBand_AttackStepDb;
            srcGr.drcLowBand_ReleaseStepDb = param.DrcLowBand_ReleaseStepDb;
            srcGr.drcLowBand_Ratio = param.DrcLowBand_Ratio;
            srcGr.drcLowBand_PostGain = param.DrcLowBand_PostGain;
            srcGr.drcLowBand_ProccessMode = param.DrcLowBand_ProccessMode;
            srcGr.drcHighBand_TargetLevel = param.DrcHighBand_TargetLevel;
            srcGr.drcHighBand_AttackStepDb = param.DrcHighBand_AttackStepDb;
            srcGr.drcHighBand_ReleaseStepDb = param.DrcHighBand_ReleaseStepDb;
            srcGr.drcHighBand_Ratio = param.DrcHighBand_Ratio;
            srcGr.drcHighBand_PostGain = param.DrcHighBand_PostGain;
            srcGr.drcHighBand_ProccessMode = param.DrcHighBand_ProccessMode;
            srcGr.drcAllBand_TargetLevel = param.DrcAllBand_TargetLevel;
            srcGr.drcAllBand_AttackStepDb = param.DrcAllBand_AttackStepDb;
            srcGr.drcAllBand_ReleaseStepDb = param.DrcAllBand_ReleaseStepDb;
            srcGr.drcAllBand_Ratio = param.DrcAllBand_Ratio;
            srcGr.drcAllBand_PostGain = param.DrcAllBand_PostGain;
            srcGr.drcAllBand_ProccessMode = param.DrcAllBand_ProccessMode;
        }

    }

    /**
     * Converts a driver-level value to the application value for the named setting through
     * MtkTvConfig, then applies it. Returns the applyUserSetting result unchanged, since ORing
     * into a starting 0 keeps it as is.
     */
    private int syncDrvParameterToUserSetting(String targetUserSettingName,
                                              int drvValue) {
        int result = 0;
        int userSetting = 0;

        userSetting = mtkTvApiConfig.convertDrvValueToAppValue(targetUserSettingName,
                drvValue);

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "UI value  = " + userSetting);
        result |= applyUserSetting(targetUserSettingName, userSetting);

        return result;
    }

}
