package com.mediatek.twoworlds.factory;
import static com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
import static com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.*;

import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Audio base implementation. Its per-source loader fills a group object owned by the caller with
 * values read from the audio INI through MtkTvFApiAudioIniManager.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    // Reads the basic sound parameters (AVC, AVC headphone, DRC) for the given audio source
    // from the INI file into the group. Returns 0 on success, -1 if a value is missing,
    // -2 if the source has no INI.
    @Override
    public int getBasicSndIniByAudioSource(MtkTvFApiAudioTypes.AudioInputSource eAudInputSrcType,
                                           MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup group) {
        MtkTvFApiAudioIniManager.getInstance();
        String value;
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPathBySrc(eAudInputSrcType);

        // The MAX enum value marks a source with no INI. It is checked before any key is read, so
        // on -2 the group is left completely untouched.
        if (iniPath == E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound Parameter from INI");

        // Each key is read and stored in turn, and the first empty value ends the method with -1.
        // Fields stored before that point keep their new values and later fields keep their old
        // ones, so a -1 result can leave the group partly updated. A non-numeric, non-empty value
        // makes decode or valueOf throw NumberFormatException, which is not caught here and leaves
        // the group in the same partial state.
        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_TARGET_LVL);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            // Integer.decode accepts signed decimal, hex and octal forms. For example "0x20" and
            // "#20" give 32, "-0x10" gives -16, and "010" gives 8 rather than 10. A value outside
            // the int range throws NumberFormatException.
            group.avcTargetLvl = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_ATTACH_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcAttachStep = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_RELEASE_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcReleaseStep = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_RATIO);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcRatio = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_POSTGAIN);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcPostGain = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_PROCESS_MODE);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            // Process-mode keys are parsed with Integer.valueOf, unlike every other key, so they
            // must be plain signed decimal. "010" gives 10 here, and "0x1" throws
            // NumberFormatException instead of giving 1.
            group.avcProccessMode = Integer.valueOf(value);
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam AVC Parameter Done!");

        // The headphone AVC block follows the same six-key order as the speaker AVC block above:
        // target level, attach step, release step, ratio, post gain and process mode. Only the
        // process mode uses valueOf.
        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_TARGET_LVL);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcHeadphoneTargetLvl = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_ATTACH_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcHeadphoneAttachStep = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_RELEASE_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcHeadphoneReleaseStep = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_RATIO);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcHeadphoneRatio = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_POSTGAIN);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcHeadphonePostGain = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_HEADPHONE_PROCESS_MODE);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.avcHeadphoneProccessMode = Integer.valueOf(value);
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam AVC_Headphone Parameter Done!");

        // The DRC values are read as three bands in the order low, high, all, each with the same
        // six keys. The INI keys say ATTACH_STEP, while the group fields they fill are named
        // AttackStepDb.
        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_TARGET_LVL);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcLowBand_TargetLevel = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_ATTACH_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcLowBand_AttackStepDb = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_RELEASE_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcLowBand_ReleaseStepDb = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_RATIO);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcLowBand_Ratio = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_POSTGAIN);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcLowBand_PostGain = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_LOW_BAND_PROCESS_MODE);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcLowBand_ProccessMode = Integer.valueOf(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_TARGET_LVL);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcHighBand_TargetLevel = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_ATTACH_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcHighBand_AttackStepDb = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_RELEASE_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcHighBand_ReleaseStepDb = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_RATIO);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcHighBand_Ratio = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_POSTGAIN);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcHighBand_PostGain = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_HIGH_BAND_PROCESS_MODE);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcHighBand_ProccessMode = Integer.valueOf(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_TARGET_LVL);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcAllBand_TargetLevel = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_ATTACH_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcAllBand_AttackStepDb = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_RELEASE_STEP);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcAllBand_ReleaseStepDb = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_RATIO);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcAllBand_Ratio = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_POSTGAIN);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcAllBand_PostGain = Integer.decode(value);
        }

        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ALL_BAND_PROCESS_MODE);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
            group.drcAllBand_ProccessMode = Integer.valueOf(value);
        }

        // Success is reported only after all thirty keys have been read and stored, so 0 means
        // every field of the group was overwritten by this call.
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam DRC Parameter Done!");
        return 0;
    }
}
