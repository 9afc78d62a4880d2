package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSoundMode;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase
{
	/**
	 * A single wrapper instance, shared by all instances of this class.
	 */
	public static IMtkTvFApiAudioWrapper mtkFApiAudioImp  = MtkTvFApiAudioWrapper.getInstance();	
	
	/**
	 * Writes every field of sndModeParam into the INI file of the given sound mode. A failed key
	 * is logged and the remaining keys are still written. Returns -2 for a sound mode with no INI
	 * file, -1 if any INI write failed, and 0 otherwise.
	 */
	private int setBasicSndIniBySoundMode(EnumSoundMode eSoundMode, SoundModeGroup sndModeParam)
  {
    MTKTV_FAPI_INI_TYPE_AUDIO_ENUM eSndModeIniPath = selectBasicSndIniPath(eSoundMode);		
		boolean isSetFailed = false;
		String backupValue = null;		

    // E_MTK_FAPI_INI_TYPE_AUDIO_MAX is the sentinel for a sound mode that has no INI file. It is
    // checked before any write, so nothing is changed for an invalid mode.
    if (eSndModeIniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX)
    {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
        return -2;
    }

    /* GEQ */
    for (int i = 0; i < 5; i++)
    {
			// restore to ini
			backupValue = String.valueOf(sndModeParam.geqGain[i]);
			// Keys are found by ordinal offset from GEQ1, so the five GEQ keys must stay
			// consecutive in the key enum; for example i = 2 selects the key at GEQ1.ordinal() +
			// 2.
			if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_GEQ1.ordinal() + i], backupValue) != 0)
			{
				 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "GEQ gain[" + i + "] restore to INI failed!");
				 isSetFailed = true;
			}			
    }
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam GEQ Parameter Done!");

    /* PEQ */
    for (int i = 0; i < 13; i++)
    {
			// restore to ini
			backupValue = String.valueOf(sndModeParam.peqGain[i]);
			// Each PEQ kind (gain, FC, Q, type) is reached by ordinal offset from its band-0 key,
			// so each kind needs 13 consecutive keys in the key enum. All four arrays must hold at
			// least 13 entries.
			if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_GAIN.ordinal() + i], backupValue) != 0)
			{
				 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "PEQ gain[" + i + "] restore to INI failed!");
				 isSetFailed = true;
			}

			backupValue = String.valueOf(sndModeParam.peqFrequecny[i]);
			if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_FC.ordinal() + i], backupValue) != 0)
			{
				 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "PEQ freq[" + i + "] restore to INI failed!");
				 isSetFailed = true;
			}
			
			backupValue = String.valueOf(sndModeParam.peqQ[i]);
			if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_Q.ordinal() + i], backupValue) != 0)
			{
				 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "PEQ Q[" + i + "] restore to INI failed!");
				 isSetFailed = true;
			}

			backupValue = String.valueOf(sndModeParam.peqType[i]);
			if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_TYPE.ordinal() + i], backupValue) != 0)
			{
				 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "PEQ Type[" + i + "] restore to INI failed!");
				 isSetFailed = true;
			}
    }
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam PEQ Parameter Done!");

    /* Treble */
    backupValue = String.valueOf(sndModeParam.treble);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_TREBLE, backupValue) == 0)
		{
			// The driver value is synced only after the INI write succeeded. A sync failure is
			// only logged and does not change the return value.
			if (syncDrvParameterToUserSetting("g_audio__aud_treble", sndModeParam.treble) !=0)
			{
				LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Apply to CFG_AUD_AUD_TREBLE failed!");
			}
		}
		else
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Echo restore to INI failed!");
			isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam Treble Parameter Done!");

    /* Bass */
    backupValue = String.valueOf(sndModeParam.bass);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_BASS, backupValue) == 0)
		{
			if (syncDrvParameterToUserSetting("g_audio__aud_bass", sndModeParam.bass) != 0)
			{
				LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Apply to CFG_AUD_AUD_BASS failed!");
			}
		}
		else
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Echo restore to INI failed!");
			isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam Bass Parameter Done!");

    /* Surround */
    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundCrossTalkGain);
		// Surround values are stored as hex with a 0x prefix, unlike the decimal fields. For
		// example, 18 becomes "0x12". A negative value is written in two's complement, so -1
		// becomes "0xffffffff".
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_CROSSTALK_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround Xa restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundClarityGain);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_CLARITY_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround Xb restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundLrGain);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_LR_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround Xc restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundWidthGain);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_WIDTH_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround LPF gain restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundBassGain);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_BASS_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround Xb restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundOutputGain);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_OUTPUT_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround Xc restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = "0x" + Integer.toHexString(sndModeParam.surroundFrequency);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_FREQUENCY, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Surround LPF gain restore to INI failed!");
			 isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam Surround Parameter Done!");

    /* Balance */
		backupValue = String.valueOf(sndModeParam.balance);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_BALANCE, backupValue) == 0)
		{
			if (syncDrvParameterToUserSetting("g_audio__aud_balance", sndModeParam.balance) != 0)
			{
				LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Apply to CFG_AUD_AUD_BALANCE failed!");
			}
		}
		else
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Balance restore to INI failed!");
			isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam Balance Parameter Done!");

		/* HPF */
    backupValue = String.valueOf(sndModeParam.hpfGain);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_GAIN, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "HPF gain restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = String.valueOf(sndModeParam.hpfFrequency);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_FREQUENCY, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "HPF frequency restore to INI failed!");
			 isSetFailed = true;
		}

    backupValue = String.valueOf(sndModeParam.hpfQValue);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_Q, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "HPF Q value restore to INI failed!");
			 isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam NR Parameter Done!");

    /* NR threshold */
    backupValue = String.valueOf(sndModeParam.noiseReductionThreshold);
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "NR restore to INI failed!");
			 isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam NR Parameter Done!");

		// Any single failed INI write turns the whole call into -1, even though the other keys
		// were written.
		if (isSetFailed == true)
		{
			return -1;
		}

    return 0;
  }

	/**
	 * Writes the gain, FC, Q and type of one PEQ band from peqParameter[band] into the sound-mode
	 * INI file. It stops at the first failed write and returns -1, so keys written before that
	 * point stay changed.
	 */
	private int setPEQValue(EnumSoundMode eSoundMode, short band)
  {
		MtkTvFApiAudioIniManager.getInstance();
		MTKTV_FAPI_INI_TYPE_AUDIO_ENUM eSndModeIniPath = selectBasicSndIniPath(eSoundMode);

    if (eSndModeIniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX)
    {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
        return -2;
    }
    // Only the upper bound is checked here, so callers must pass a band from 0 to 12.
    if(band >= 13)
    {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
        return -1;
    }

    int gain = peqParameter[band].gain;
    int freq = peqParameter[band].freq;
    int qValue = peqParameter[band].qValue;
    int type = peqParameter[band].type;

		int result = 0;

		String backupValue = String.valueOf(gain);
		// The INI key is found by ordinal offset from the band-0 key. For example, band 4 uses the
		// key at PEQ0_GAIN.ordinal() + 4.
		result = setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_GAIN.ordinal() + band], backupValue);
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqGain restore to INI failed!");
			return -1;
		}
		LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setPeqGain restore to INI successed!");

		backupValue = String.valueOf(freq);
		result = setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_FC.ordinal() + band], backupValue);
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFreq restore to INI failed!");
			return -1;
		}
		LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setPeqFreq restore to INI successed!");

		backupValue = String.valueOf(qValue);
		result = setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_Q.ordinal() + band], backupValue);
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqQ restore to INI failed!");
			return -1;
		}
		LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setPeqQ restore to INI successed!");

		backupValue = String.valueOf(type);
		result = setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_TYPE.ordinal() + band], backupValue);
	  if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqType restore to INI failed!");
			return -1;
		}
		LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setPeqType restore to INI successed!");

		LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setPEQValue successed!");

    return result;
  }

	/**
	 * Writes one PEQ band to the INI file and then reloads the AQ parameters from that file. The
	 * reload must come after the write, otherwise the old band values would be loaded.
	 */
	private int setPeqIniAndReloadAq(EnumSoundMode eSoundMode, short band)
	{
		MtkTvFApiAudioIniManager iniManagerInstance = MtkTvFApiAudioIniManager.getInstance();
		MTKTV_FAPI_INI_TYPE_AUDIO_ENUM eSndModeIniPath = selectBasicSndIniPath(eSoundMode);

    // These checks repeat the ones in setPEQValue, so an invalid mode (-2) or band (-1) is
    // rejected before the INI manager path is used.
    if (eSndModeIniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX)
    {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
        return -2;
    }

    if(band >= 13)
    {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
        return -1;
    }

		int result = 0;
		result = setPEQValue(eSoundMode, band);
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeq INI value failed!");
			// The error code from setPEQValue is passed through unchanged, and the reload is
			// skipped.
			return result;
		}
		// The INI file path is looked up by the ordinal of the INI type enum, the same path that
		// setPEQValue just wrote to.
		result = mtkFApiAudioImp.loadAqParamFromIni(iniManagerInstance.getPath(eSndModeIniPath.ordinal()));
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFreq failed!");
			return result;
		}

    return 0;
	}

}
