package com.mediatek.twoworlds.factory;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {
  /**
   * One shared instance for the whole class. getDolbyDapParam returns this same object on every
   * call, so each call overwrites what earlier callers were given.
   */
  public static MtkTvFApiAudioTypes. DolbyDapParameter dolbyDapParam = new MtkTvFApiAudioTypes. DolbyDapParameter();

  /**
   * Static and shared by all instances. It starts as DTV until something assigns it.
   */
  public  static MtkTvFApiAudioTypes.AudioInputSource currentAudioSrc = MtkTvFApiAudioTypes.AudioInputSource.DTV;

  @Override
  public int getBasicSndIniBySoundMode(MtkTvFApiAudioTypes.EnumSoundMode soundMode, MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup soundModeGroup) {
    MtkTvFApiAudioIniManager.getInstance();
    MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPath(soundMode);
    String retBuf = "";

    // An unsupported sound mode maps to the MAX sentinel path and returns -2. A key missing from
    // the ini returns -1, and 0 means every field was read.
    if (iniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
      return -2;
    }

    LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound Parameter from INI");
    for (int i = 0; i < 5; i++) {
       // Looks up the key by its offset from GEQ1, so the five GEQ keys must be declared one after
       // another in the enum. For example, i = 3 reads the constant three places after GEQ1.
       // Reordering the enum changes which keys are read, and an offset past the last constant
       // throws ArrayIndexOutOfBoundsException.
       retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_GEQ1.ordinal() + i]);
      if (retBuf.isEmpty()) {
        // Returning -1 leaves soundModeGroup partly written: fields read before the missing key
        // hold new values, and the rest keep their old ones.
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
        return -1;
      } else {
        // Integer.valueOf accepts only a signed decimal number and throws NumberFormatException on
        // anything else. Only an empty value is turned into the -1 return.
        soundModeGroup.geqGain[i] = Integer.valueOf(retBuf);
      }
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam GEQ Parameter Done!");

    for (int i = 0; i < 13; i++) {
       // Each of the four PEQ key groups (GAIN, FC, Q, TYPE) must hold 13 consecutive constants
       // starting at its band-0 key. For band i, the same i indexes all four groups.
       retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_GAIN.ordinal() + i]);
      if (retBuf.isEmpty()) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
        return -1;
      } else {
        soundModeGroup.peqGain[i] = Integer.valueOf(retBuf);
      }

       retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_FC.ordinal() + i]);
      if (retBuf.isEmpty()) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
        return -1;
      } else {
        soundModeGroup.peqFrequecny[i] = Integer.valueOf(retBuf);
      }

       retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_Q.ordinal() + i]);
      if (retBuf.isEmpty()) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
        return -1;
      } else {
        soundModeGroup.peqQ[i] = Integer.valueOf(retBuf);
      }

       retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_TYPE.ordinal() + i]);
      if (retBuf.isEmpty()) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
        return -1;
      } else {
        soundModeGroup.peqType[i] = Integer.valueOf(retBuf);
      }
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam PEQ Parameter Done!");


     retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_TREBLE);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.treble = Integer.valueOf(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam Treble Parameter Done!");

     retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_BASS);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.bass = Integer.valueOf(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam Bass Parameter Done!");


     retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_CROSSTALK_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      // Integer.decode, unlike the valueOf calls, also accepts "0x"/"#" hex and reads a leading 0
      // as octal. So "0x1A" gives 26 and "010" gives 8, not 10.
      soundModeGroup.surroundCrossTalkGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_CLARITY_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.surroundClarityGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_LR_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.surroundLrGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_WIDTH_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.surroundWidthGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_BASS_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.surroundBassGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_OUTPUT_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.surroundOutputGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_FREQUENCY);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.surroundFrequency = Integer.decode(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam Surround Parameter Done!");


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_BALANCE);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.balance = Integer.valueOf(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam Balance Parameter Done!");


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.hpfGain = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_FREQUENCY);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.hpfFrequency = Integer.decode(retBuf);
    }


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_Q);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.hpfQValue = Integer.decode(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam HPF Parameter Done!");


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      soundModeGroup.noiseReductionThreshold = Integer.decode(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam NR Parameter Done!");

    return 0;
  }

  @Override
  public int getBasicSoundEnableStatus(MtkTvFApiAudioTypes.EnumSoundMode soundMode, MtkTvFApiAudioTypes.BasicSoundEnableStatus basicSoundEnableStatusAry) {
    // The read of currentAudioSrc and the copy into basicSoundEnableStatusAry both sit between the
    // lock and unlock calls.
    lockCurrentAudioSrc();

    MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup audioSourceGroup = new MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup();
    MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup soundModeGroup = new MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup();

    int ret1 = getBasicSndEnableByAudioSource(currentAudioSrc, audioSourceGroup);
    int ret2 = getBasicSndEnableBySoundMode(soundMode,soundModeGroup);

    // Both reads always run, and their codes are merged by bitwise OR. Callers can rely only on
    // zero versus nonzero: -2 | -1 is -1, so a -2 cannot be told apart once combined with -1.
    int ret = ret1|ret2;

    syncBasicSndStatusObj(basicSoundEnableStatusAry, soundModeGroup,audioSourceGroup, true);

    unlockCurrentAudioSrc();

    return ret;
  }

  @Override
  public MtkTvFApiAudioTypes.AudioInputSource getCurrentAudioSrc() {
    return currentAudioSrc;
  }


  @Override
  public MtkTvFApiAudioTypes.DolbyDapParameter getDolbyDapParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode dolbyDapSndMode) {

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get Dolby Dap Parameter from INI...");

    // A nonzero result is only logged. The shared object is returned either way, holding whatever
    // it held before, so the return value does not show whether the read succeeded.
    if (getAudioIniDAPParam(dolbyDapSndMode) != 0) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get Dolby Dap Parameter failed!");
    }

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get Dolby Dap Parameter successed!");

    return dolbyDapParam;
  }

  @Override
  public int getDtsSs2Ini(MtkTvFApiAudioTypes.EnumSoundMode soundMode, MtkTvFApiAudioTypes.DtsSs2Table dtsSs2Paramter) {

    MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectDtsSs2IniPath(soundMode);
    // This initial MAX value is always replaced before it is used.
    MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;
    MtkTvFApiAudioIniManager.getInstance();

    if (iniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
      return -2;
    }

    // values()[X.ordinal()] is X itself, with no offset applied.
    iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TYPE.ordinal()];

    String strAqType = getAudioIniParameter(iniPath, iniKeyTypeEnum);

    if (strAqType.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    }

    // Parsed as decimal with valueOf, so a hex or non-numeric AqType throws NumberFormatException.
    dtsSs2Paramter.AqType = Integer.valueOf(strAqType);
    LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS SS2] AqType = " + dtsSs2Paramter.AqType);


    iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_VX_CLI_PARAM.ordinal()];

    String strVxCli = getAudioIniParameter(iniPath, iniKeyTypeEnum);

    if (strVxCli.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    }

    extractDtsSs2VxCliData(strVxCli, dtsSs2Paramter);

    // Loops up to the ordinal of E_VXCLI_ENUM_MAX, so aVxCliName and aVxCliAttr must have at least
    // that many entries.
    for (int i = 0; i < MtkTvFApiAudioTypes.DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); i++) {
      LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS SS2][VXCLI] " + dtsSs2Paramter.aVxCliName[i] + " = " + dtsSs2Paramter.aVxCliAttr[i]);
    }


    iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TVHD_CLI_PARAM.ordinal()];

    String strTvhdCli = getAudioIniParameter(iniPath, iniKeyTypeEnum);

    if (strTvhdCli.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    }

    extractDtsSs2TvhdCliData(strTvhdCli, dtsSs2Paramter);

    // Bounded by the ordinal of E_TVHDCLI_ENUM_MAX, which needs aTvhdCliName and aTvhdCliAttr to
    // have at least that many entries.
    for (int i = 0; i < MtkTvFApiAudioTypes.DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); i++) {
      LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS SS2][TVHDCLI] " + dtsSs2Paramter.aTvhdCliName[i] + " = " + dtsSs2Paramter.aTvhdCliAttr[i]);
    }

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get DTS SS2 tabl Done!");
    return 0;
  }

}
