package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.AudioInputSource;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.BasicSndParams;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DolbyDapParameter;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumBasicSoundType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumDolbyDapSoundMode;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumDolbyDapSubType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSoundMode;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.SoundEffectParams;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Audio settings go first to the INI buffers and are then reloaded into hardware from the INI file
 * for the chosen mode. All state lives in static fields shared by every instance.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

  /**
   * Returns -2 for an unknown mode or rejected parameters. Otherwise it returns the INI write
   * result, or the hardware load result if the write succeeded.
   */
  @Override
  public int setBasicSndBySoundMode(EnumSoundMode mode, BasicSndParams.SoundModeGroup soundmode_param) {
    // Update sound mode basic parameter array
    MtkTvFApiAudioIniManager AudIniMgr = MtkTvFApiAudioIniManager.getInstance();
    int ret_val = 0;
    MTKTV_FAPI_INI_TYPE_AUDIO_ENUM infors_path = selectBasicSndIniPath(mode);
    // E_MTK_FAPI_INI_TYPE_AUDIO_MAX means the mode has no INI file, so nothing is written.
    if (infors_path == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
          LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
          return -2;
    }
    // A true result from checkBasicSndParam rejects the parameters before any INI change.
    if (checkBasicSndParam(soundmode_param)) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid basic sound parameters!");
        return -2;
    }

    // saveAudioIni runs even when this write returns nonzero, but the hardware load below is then
    // skipped.
    ret_val =  setBasicSndIniBySoundMode(mode, soundmode_param);

    // Save audio INI
    saveAudioIni();

    if (ret_val != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetBasicSoundEffect restore to INI failed!");
        return ret_val;
    }

    // Update to HW
    ret_val = mtkFApiAudioImp.loadAqParamFromIni(AudIniMgr.getPath(infors_path.ordinal()));

    if (ret_val != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Set Basic Sound Effect by sound mode failed!");
        return ret_val;
    }

    LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Set Basic Sound Effect by sound mode successed!");
    return ret_val;
  }

  @Override
  public int setBasicSoundEffect(EnumSoundMode mode, EnumBasicSoundType type, SoundEffectParams SndParm) {
    // setCurrentAudioSrc refuses to change the source while audioSrcIsLocked is set. Both writes
    // below therefore use the same currentAudioSrc.
    lockCurrentAudioSrc();

    // Fresh groups on every call, so nothing carries over from an earlier call.
    BasicSndParams.SoundModeGroup soundmode_param = new BasicSndParams.SoundModeGroup();
    BasicSndParams.AudioSourceGroup audiosource_param = new BasicSndParams.AudioSourceGroup();
    syncBasicSndParams(SndParm, soundmode_param, audiosource_param, false);

    int Ret =  setBasicSndByAudioSource(currentAudioSrc, audiosource_param);
    // The sound mode write runs even if the source write failed. Results are combined with bitwise
    // OR, so any failure gives nonzero, but codes blend: -2 | -1 = -1, and -2 | 0 = -2.
    Ret |= setBasicSndBySoundMode(mode, soundmode_param);

    unlockCurrentAudioSrc();

    return Ret;
  }

  /**
   * Returns 0 on success, -1 while the source is locked, and -2 for MAX or a later ordinal. A null
   * audioSrc throws NullPointerException.
   */
  @Override
  public int setCurrentAudioSrc(AudioInputSource audioSrc) {
    // The check is strict, so MAX itself is rejected.
    if (audioSrc.ordinal() < AudioInputSource.MAX.ordinal()) {
        if (audioSrcIsLocked) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "currentAudioSrc token is using now! Can't change it!");
            return -1;
        }
        lockCurrentAudioSrc();
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set current audio source to: " + audioSrc);
        currentAudioSrc = audioSrc;
        unlockCurrentAudioSrc();

        return 0;
    }
    LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid audioSrc!");
    return -2;
  }

  /**
   * Changes only the field group chosen by Dolby_SubType. Every other field keeps the value just
   * read from the INI for this mode.
   */
  @Override
  public int setDolbyDapParam(EnumDolbyDapSoundMode mode, EnumDolbyDapSubType Dolby_SubType, DolbyDapParameter DolbyDapParam) {
    MtkTvFApiAudioIniManager AudIniMgr = MtkTvFApiAudioIniManager.getInstance();

    MTKTV_FAPI_INI_TYPE_AUDIO_ENUM infors_path = selectDapIniPath(mode);
    if (infors_path == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
          LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid DAP SoundMode!");
          return -2;
    }

    // Get DAP parameter from INI
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get Dolby Dap Parameter from INI...");
    // This read fills the shared dolbyDapParam from the INI first. Without it, fields outside the
    // sub type would carry values from an earlier call or another mode.
    if (getAudioIniDAPParam(mode) != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get Dolby Dap Parameter failed!");
        return -1;
    }

    // Set DAP parameter by sub type
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter SubType = " + Dolby_SubType);
    // A null Dolby_SubType throws NullPointerException here.
    switch (Dolby_SubType) {
    case E_FAPI_AUD_DOLBY_DAP_GAIN_PARAMTER:
        dolbyDapParam.preGain = DolbyDapParam.preGain;
        dolbyDapParam.postGain = DolbyDapParam.postGain;
        dolbyDapParam.systemGain = DolbyDapParam.systemGain;
        break;

    case E_FAPI_AUD_DOLBY_DAP_MI_PARAMTER:
        dolbyDapParam.miIeqEnable = DolbyDapParam.miIeqEnable;
        dolbyDapParam.miDvEnable = DolbyDapParam.miDvEnable;
        dolbyDapParam.miDeEnable = DolbyDapParam.miDeEnable;
        dolbyDapParam.miSurroundEnable = DolbyDapParam.miSurroundEnable;
        break;

    case E_FAPI_AUD_DOLBY_DAP_SURROUNDVIRTUALIZER_PARAMTER:
        dolbyDapParam.surroundDecoderEnable = DolbyDapParam.surroundDecoderEnable;
        dolbyDapParam.virtualizerEnable = DolbyDapParam.virtualizerEnable;
        dolbyDapParam.headphoneReverb = DolbyDapParam.headphoneReverb;
        dolbyDapParam.speakerAngle = DolbyDapParam.speakerAngle;
        dolbyDapParam.speakerStart = DolbyDapParam.speakerStart;
        dolbyDapParam.surroundBoost = DolbyDapParam.surroundBoost;
        break;

    case E_FAPI_AUD_DOLBY_DAP_CALIBRATION_BOOST:
        dolbyDapParam.calibrationBoost = DolbyDapParam.calibrationBoost;
        break;

    case E_FAPI_AUD_DOLBY_DAP_LEVLER_PARAMTER:
        dolbyDapParam.levelerAmount = DolbyDapParam.levelerAmount;
        dolbyDapParam.levelerInput = DolbyDapParam.levelerInput;
        dolbyDapParam.levelerOutput = DolbyDapParam.levelerOutput;
        dolbyDapParam.levelerEnable = DolbyDapParam.levelerEnable;
        break;

    case E_FAPI_AUD_DOLBY_DAP_MODELER_PARAMTER:
        dolbyDapParam.modelerEnable = DolbyDapParam.modelerEnable;
        dolbyDapParam.modelerCalibration = DolbyDapParam.modelerCalibration;
        break;

    case E_FAPI_AUD_DOLBY_DAP_IEQ_PARAMTER:
        dolbyDapParam.ieqEnable = DolbyDapParam.ieqEnable;
        dolbyDapParam.ieqAmount = DolbyDapParam.ieqAmount;
        dolbyDapParam.ieqNbBands = DolbyDapParam.ieqNbBands;

        // Always copies 20 bands, whatever ieqNbBands says. Both arrays need at least 20 entries.
        for (int i = 0 ; i < 20 ; i++) {
            dolbyDapParam.aIeqBandCenter[i] = DolbyDapParam.aIeqBandCenter[i];
            dolbyDapParam.aIeqBandTarget[i] = DolbyDapParam.aIeqBandTarget[i];
        }
        break;

    case E_FAPI_AUD_DOLBY_DAP_GEQ_PARAMTER:
        dolbyDapParam.geqEnable = DolbyDapParam.geqEnable;
        dolbyDapParam.geqNbBands = DolbyDapParam.geqNbBands;

        for (int i = 0 ; i < 20 ; i++) {
            dolbyDapParam.aGeqBandCenter[i] = DolbyDapParam.aGeqBandCenter[i];
            dolbyDapParam.aGeqBandTarget[i] = DolbyDapParam.aGeqBandTarget[i];
        }
        break;

    case E_FAPI_AUD_DOLBY_DAP_DE_PARAMTER:
        dolbyDapParam.deEnable = DolbyDapParam.deEnable;
        dolbyDapParam.deAmount = DolbyDapParam.deAmount;
        dolbyDapParam.deDucking = DolbyDapParam.deDucking;
        break;

    case E_FAPI_AUD_DOLBY_DAP_REG_PARAMTER:
        dolbyDapParam.regNbBands = DolbyDapParam.regNbBands;

        for (int i = 0 ; i < 20 ; i++) {
            dolbyDapParam.aRegBandCenter[i] = DolbyDapParam.aRegBandCenter[i];
            dolbyDapParam.aRegLowThresholds[i] = DolbyDapParam.aRegLowThresholds[i];
            dolbyDapParam.aRegHighThresholds[i] = DolbyDapParam.aRegHighThresholds[i];
            dolbyDapParam.aRegIsolatedBands[i] = DolbyDapParam.aRegIsolatedBands[i];
        }
        break;

    case E_FAPI_AUD_DOLBY_DAP_OPTIMIZER_PARAMTER:
        dolbyDapParam.optimizerEnable = DolbyDapParam.optimizerEnable;
        dolbyDapParam.optimizerNbBands = DolbyDapParam.optimizerNbBands;

        for (int i = 0 ; i < 20 ; i++) {
            dolbyDapParam.aOptBandCenterFreq[i] = DolbyDapParam.aOptBandCenterFreq[i];
        }
        // The gain table is copied as 6 rows of 20 bands.
        for (int i = 0 ; i < 6 ; i++) {
            for (int u = 0 ; u < 20 ; u++)
                dolbyDapParam.aOptBandGain[i][u] = DolbyDapParam.aOptBandGain[i][u];
        }
        break;

    case E_FAPI_AUD_DOLBY_DAP_VOL_MAX_BOOST:
        dolbyDapParam.volmaxBoost = DolbyDapParam.volmaxBoost;
        break;

    case E_FAPI_AUD_DOLBY_DAP_BASS_PARAMTER:
        dolbyDapParam.bassEnable = DolbyDapParam.bassEnable;
        dolbyDapParam.bassBoost = DolbyDapParam.bassBoost;
        dolbyDapParam.bassCutoff = DolbyDapParam.bassCutoff;
        dolbyDapParam.bassWidth = DolbyDapParam.bassWidth;
        break;

    case E_FAPI_AUD_DOLBY_DAP_REGULATOR_PARAMTER:
        dolbyDapParam.regulatorOverdrive = DolbyDapParam.regulatorOverdrive;
        dolbyDapParam.regulatorTimbre = DolbyDapParam.regulatorTimbre;
        dolbyDapParam.regulatorDistortion = DolbyDapParam.regulatorDistortion;
        dolbyDapParam.regulatorMode = DolbyDapParam.regulatorMode;
        dolbyDapParam.regulatorEnable = DolbyDapParam.regulatorEnable;
        break;

    case E_FAPI_AUD_DOLBY_DAP_VIRTUAL_BASS_PARAMTER:
        dolbyDapParam.virtualBassMode = DolbyDapParam.virtualBassMode;
        dolbyDapParam.virtualBassLowSrcFreq = DolbyDapParam.virtualBassLowSrcFreq;
        dolbyDapParam.virtualBassHighSrcFreq = DolbyDapParam.virtualBassHighSrcFreq;
        dolbyDapParam.virtualBassOverallGain = DolbyDapParam.virtualBassOverallGain;
        dolbyDapParam.virtualBassSlopeGain= DolbyDapParam.virtualBassSlopeGain;
        // Exactly 3 sub gains are copied.
        for (int i = 0 ; i < 3 ; i++) {
            dolbyDapParam.virtualBassSubgain[i] = DolbyDapParam.virtualBassSubgain[i];
        }
        dolbyDapParam.virtualBassMixLowFreq = DolbyDapParam.virtualBassMixLowFreq;
        dolbyDapParam.virtualBassMixHighFreq = DolbyDapParam.virtualBassMixHighFreq;
        dolbyDapParam.virtualBassEnable = DolbyDapParam.virtualBassEnable;
        break;

    // An unknown sub type returns before anything is written back, so the INI buffer is unchanged.
    default:
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DolbyDapSubType error!");
        return -1;
    }

    // Update the global array to INI buffer
    if (updateAudioIniDAPParam(mode) != 0) {
        // No saveAudioIni call is made on this path, unlike setBasicSndBySoundMode.
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI failed!");
        return -1;
    } else {
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI successed!");
    }

    // Update to HW
    int Ret = mtkFApiAudioImp.loadAqParamFromIni(AudIniMgr.getPath(infors_path.ordinal()));
    // On a load failure the INI buffer already holds the new values. The error code is passed back
    // as is.
    if (Ret != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(Dolby DAP sub type) Load AQ failed!");
        return Ret;
    }

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter successed!");
    return Ret;
  }

  /**
   * Every instance shares this wrapper.
   */
  public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();
  /**
   * A shared working buffer, overwritten by each setDolbyDapParam call.
   */
  public static DolbyDapParameter dolbyDapParam = new DolbyDapParameter();
  /**
   * Until setCurrentAudioSrc is called, basic sound writes go to DTV.
   */
  public static AudioInputSource currentAudioSrc = AudioInputSource.DTV;
  public static boolean audioSrcIsLocked = false;
}
