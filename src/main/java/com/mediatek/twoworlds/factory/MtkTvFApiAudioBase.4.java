package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Stores audio settings through the audio INI manager. Each parameter is keyed by the INI file
 * chosen for the input source plus a per-parameter key. Values are passed as strings.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    // Writes the AVC, AVC_HEADPHONE and DRC values of the group to the source's basic sound INI.
    // Returns -2 for an invalid source, -1 if any value failed to be written, 0 otherwise.
    private int setBasicSndIniByAudioSource(MtkTvFApiAudioTypes.AudioInputSource audioSource,
                MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup audioSourceGroup) {
        // This is a 0/1 failure flag, not the method's result. It is mapped to -1 only at the end,
        // so that all keys are attempted first.
        int returnVal = 0;

        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM path
            = selectBasicSndIniPathBySrc(audioSource);
        // The MAX enum value marks a source that has no basic sound INI. This check runs before
        // any field of audioSourceGroup is read. So an invalid source returns -2 even when the
        // group is null. With a valid source, a null group throws NullPointerException at the
        // first field access, and nothing is written.
        if (path == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }
        //AVC
        String tmp = "0x" + Integer.toHexString(audioSourceGroup.avcTargetLvl);
        // The value in tmp is written as lower-case hex with a "0x" prefix, so a level of 20 is
        // stored as "0x14". A negative int keeps all 32 bits of two's complement, so -1 is stored
        // as "0xffffffff", not "-0x1". Every TargetLevel, AttackStep, ReleaseStep, Ratio and
        // PostGain value below uses this same format.
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_TARGET_LVL,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC TargetLevel restore to INI failed!");
            // A failed write only sets the flag and does not stop the method. Every later key is
            // still attempted, and keys already written are not rolled back, so the INI can end up
            // holding a mix of new and old values.
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcAttachStep);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_ATTACH_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC AttackStep restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcReleaseStep);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_RELEASE_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC ReleaseStep restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcRatio);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_RATIO,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC Ratio restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcPostGain);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_POSTGAIN,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC PostGain restore to INI failed!");
            returnVal = 1;
        }
        // ProccessMode values are written in plain decimal with no "0x" prefix, so 2 is stored as
        // "2". This differs from the other five keys in each group, so whatever reads the INI back
        // must parse this key as decimal.
        tmp = String.valueOf(audioSourceGroup.avcProccessMode);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_PROCESS_MODE,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC ProccessMode restore to INI failed!");
            returnVal = 1;
        }
        // This message is logged whether or not the AVC writes above succeeded. Failures show up
        // only in the error lines and the flag. The same is true of the AVC_HEADPHONE and DRC
        // "Done" messages.
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam AVC Parameter Done!");

        //AVC_HEADPHONE
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcHeadphoneTargetLvl);
        // The headphone keys repeat the AVC order: target level, attach step, release step, ratio,
        // post gain, process mode. They read the separate avcHeadphone* fields and do not reuse
        // the AVC values.
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_TARGET_LVL,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC_HEADPHONE TargetLevel restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcHeadphoneAttachStep);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_ATTACH_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC_HEADPHONE AttachStep restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcHeadphoneReleaseStep);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_RELEASE_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC_HEADPHONE ReleaseStep restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcHeadphoneRatio);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_RATIO,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC_HEADPHONE Ratio restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcHeadphonePostGain);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_POSTGAIN,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC_HEADPHONE PostGain restore to INI failed!");
            returnVal = 1;
        }
        tmp = String.valueOf(audioSourceGroup.avcHeadphoneProccessMode);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_PROCESS_MODE,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC_HEADPHONE ProccessMode restore to INI failed!");
            returnVal = 1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam AVC_HEADPHONE Parameter Done!");

        //DRC
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcLowBand_TargetLevel);
        // DRC is written as three bands in a fixed order: low, high, then all. Each band uses the
        // same six keys as AVC. The *StepDb fields go to the ATTACH_STEP and RELEASE_STEP keys.
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_TARGET_LVL,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcLowBand_AttackStepDb);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_ATTACH_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcLowBand_ReleaseStepDb);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_RELEASE_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcLowBand_Ratio);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_RATIO,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcLowBand_PostGain);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_POSTGAIN,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = String.valueOf(audioSourceGroup.drcLowBand_ProccessMode);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_PROCESS_MODE,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcHighBand_TargetLevel);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_TARGET_LVL,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcHighBand_AttackStepDb);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_ATTACH_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcHighBand_ReleaseStepDb);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_RELEASE_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcHighBand_Ratio);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_RATIO,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcHighBand_PostGain);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_POSTGAIN,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = String.valueOf(audioSourceGroup.drcHighBand_ProccessMode);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_PROCESS_MODE,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcAllBand_TargetLevel);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_TARGET_LVL,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcAllBand_AttackStepDb);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_ATTACH_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcAllBand_ReleaseStepDb);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_RELEASE_STEP,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcAllBand_Ratio);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_RATIO,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = "0x" + Integer.toHexString(audioSourceGroup.drcAllBand_PostGain);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_POSTGAIN,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        tmp = String.valueOf(audioSourceGroup.drcAllBand_ProccessMode);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_PROCESS_MODE,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DRC restore to INI failed!");
            returnVal = 1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam DRC Parameter Done!");

        // Any number of failed writes collapses into the single result -1. The caller cannot tell
        // from the return value which keys were stored.
        if (returnVal == 1) {
            return -1;
        }
        return 0;
    }

}
