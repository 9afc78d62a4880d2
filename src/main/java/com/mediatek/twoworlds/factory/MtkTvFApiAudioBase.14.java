package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.AudioInputSource;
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
import java.util.ArrayList;

import org.w3c.dom.Document;

public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();
    public static Document volumeTblXml = null;
    public static double preScaleVal = 0.0f;
    public static AudioInputSource currentAudioSrc = AudioInputSource.DTV;

    @Override
    public int setPrescale(EnumSoundMode mixerSource
            , EnumAudOutputType audioOutputType, double preScaleVal) {
        // The lock is held across the read of currentAudioSrc and the whole update, so the source
        // cannot change between choosing the INI file and writing it.
        lockCurrentAudioSrc();
        int returnVal = setPrescaleByAudioSource(currentAudioSrc, audioOutputType, preScaleVal);
        unlockCurrentAudioSrc();
        return returnVal;
    }

    @Override
    public int setPrescaleByAudioSource(AudioInputSource audioSrc
            , EnumAudOutputType audioOutputType, double preScaleVal) {

        int ret = -1;
        MtkTvFApiAudioIniManager mtkTvFApiAudioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM destIniType = selectBasicSndIniPathBySrc(audioSrc);
        if (destIniType == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        if (audioOutputType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid audio output type!");
            return -2;
        }

        // The range -10 to 10 is inclusive. An out-of-range value returns -1, unlike the -2
        // returned for a bad source or output type.
        if (preScaleVal < -10 || preScaleVal > 10) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "prescale = " + preScaleVal + ", Min = -10, Max = 10");
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetPrescale Arg Failed!");
            return -1;
        }

        // The static copy is updated once the range check passes, even if the INI write or AQ
        // reload below then fails.
        MtkTvFApiAudioBase.preScaleVal = preScaleVal;
        String preScaleStr = String.valueOf(preScaleVal);
        // Prescale keys are laid out per output type, starting at the SPDIF prescale key
        ret = setAudioIniParameter(destIniType, (MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values())[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPDIF_PRESCALE.ordinal() + audioOutputType.ordinal()], preScaleStr);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPrescale restore to INI failed!");
            return ret;
        }

        // The new value only takes effect once the AQ parameters are reloaded from the same INI
        // file that was just written. The reload is skipped if the write failed.
        String iniPath = mtkTvFApiAudioIniManager.getPath(destIniType.ordinal());
        ret = mtkFApiAudioImp.loadAqParamFromIni(iniPath);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(PreScale) Load AQ failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPrescale successed!");
        return ret;
    }

    /**
     * Set delay for Speaker
     * @param value valid range: 0~250
     *
     * @return 0 on success, error code otherwise
     */
    @Override
    public int setSoundSpeakerDelay(int value) {
        int ret = -1;

        // The range 0 to 250 is inclusive. Out-of-range values return -1 without calling the
        // wrapper.
        if (value < 0 || value > 250) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetSoundSpeakerDelay Arg Failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set sound speaker delay: " + value);
        ret = mtkFApiAudioImp.setSoundSpeakerDelay(value);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetSoundSpeakerDelay failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "SetSoundSpeakerDelay successed!");
        return ret;
    }

    /**
     * Set Speaker delay default offset by audio input source
     * 
     * @param
     *      audioSrc    ATV/AV/YPbPr/HDMI/DVI/DTV/...
     * @param
     *      audioOutputType speaker delay offset type
     * @param
     *      overwriteVal    Speaker delay offset
     *
     * @return 0 on success, error code otherwise
     */
    @Override
    public int setSpeakerDelayDefaultOffset(AudioInputSource audioSrc
            , EnumSpeakerDelayOffset audioOutputType, int overwriteVal) {

        int ret = -1;
        MtkTvFApiAudioIniManager mtkTvFApiAudioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM destIniType = selectBasicSndIniPathBySrc(audioSrc);
        if (destIniType == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -1;
        }

        if (audioOutputType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid speaker delay offset type!");
            return -1;
        }

        // Zero is accepted and only negative values are rejected.
        if (overwriteVal < 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Speaker delay offset should be negative!");
            return -1;
        }

        String overwriteStr = String.valueOf(overwriteVal);
        // Speaker delay keys are laid out per offset type, starting at the PCM speaker delay key
        ret = setAudioIniParameter(destIniType, (MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values())[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPEAKER_DELAY_PCM.ordinal() + audioOutputType.ordinal()], overwriteStr);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setSpeakerDelayDefaultOffset restore to INI failed!");
            return ret;
        }

        // The offset is applied only after the AQ parameters are reloaded from the INI file that
        // was just written.
        String iniPath = mtkTvFApiAudioIniManager.getPath(destIniType.ordinal());
        ret = mtkFApiAudioImp.loadAqParamFromIni(iniPath);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(Speaker delay offset) Load AQ failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setSpeakerDelayDefaultOffset successed!");
        return ret;
    }

    /**
     * Set Volume Curve
     * @param fileName volume table xml file
     * @return 0 on success, error code otherwise
     */
    @Override
    public int setVolumeCurve(String fileName, AudioInputSource audioSrc, EnumAoutPath aoutPath) {
        int ret = -1;
        MtkTvFApiAudioIniManager mtkTvFApiAudioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM destIniType = selectBasicSndIniPathBySrc(audioSrc);
        ArrayList<Short> volumeTblValue = new ArrayList<Short>();
        String keyName = "";

        // This loads the XML into the static volumeTblXml, which both parsers below read from.
        // Every call reloads it, replacing the document kept from an earlier call.
        if (initVolumeTbl(fileName) != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get xml file fail!");
            return ret;
        }

        keyName = parserVolumeTblName(audioSrc, volumeTblXml);
        // An empty table name or an empty table aborts with -1 before anything is sent to the
        // wrapper.
        if (keyName.equals("")) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get volume curve name fail!");
            return ret;
        }

        volumeTblValue = parserVolumeTblFromXml(audioSrc, volumeTblXml);
        if (volumeTblValue.size() == 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get volume curve data from xml fail!");
            return ret;
        }

        ret = mtkFApiAudioImp.setVolumeCurve(aoutPath, volumeTblValue, keyName);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetBasicSoundEffect restore to INI failed!");
            return ret;
        }

        // The INI file is chosen from audioSrc, and the reload runs only after the wrapper has
        // stored the curve.
        String iniPath = mtkTvFApiAudioIniManager.getPath(destIniType.ordinal());
        ret = mtkFApiAudioImp.loadAqParamFromIni(iniPath);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Set Basic Sound Effect by audio source failed!");
        }

        return ret;
    }

}
