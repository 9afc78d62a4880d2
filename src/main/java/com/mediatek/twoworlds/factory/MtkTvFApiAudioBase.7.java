package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import static com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.*;

/**
 * Loads Dolby DAP tuning values from a per-sound-mode INI file into the shared static parameter
 * block. It keeps no state of its own apart from that static field.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    /**
     * One instance is shared by every MtkTvFApiAudioBase object. getAudioIniDAPParam overwrites
     * its fields in place, so it always holds the values from the most recent load, whichever
     * sound mode that was.
     */
    public static MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam = new MtkTvFApiAudioTypes.DolbyDapParameter();

    /**
     * Init Dolby Dap data strcut from ini.
     *
     * @param mode the Dolby DAP sound mode whose INI file is read.
     * @return 0 on success, -1 when an INI value is missing, -2 for an invalid sound mode.
     */
    public int getAudioIniDAPParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode mode) {
        // Each value is read in a fixed order, and the first key that comes back empty aborts with
        // -1. Fields read before that point keep their new values, while fields after it keep
        // whatever an earlier call left, so a -1 result can leave the block mixing two loads.
        String iniParam;
        MtkTvFApiAudioIniManager mtkTvAudioIniManager  = MtkTvFApiAudioIniManager.getInstance();
        // selectDapIniPath returns the MAX enum entry as a sentinel when the mode has no INI file.
        // It is checked before any field is touched, so a -2 result leaves dolbyDapParam
        // unchanged.
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniType = this.selectDapIniPath(mode);

        if(iniType == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid DAP SoundMode!");
            return -2;
        }

        // Dolby Dap Gain Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_PREGAIN.ordinal());
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Dolby Dap Parameter from INI");
        // Integer.valueOf accepts only an optional sign and decimal digits. A non-empty value such
        // as "1.5", " 3" or "0x10" throws NumberFormatException out of this method instead of
        // returning -1. The same applies to every parse below.
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_PREGAIN);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.preGain = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_POSTGAIN.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_POSTGAIN);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.postGain = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_SYSTEM_GAIN.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_SYSTEM_GAIN);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.systemGain = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Gain Parameter Done!");

        // Dolby Dap Surround Virtualizer Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_SURROUND_DECODER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_SURROUND_DECODER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.surroundDecoderEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_PARTIAL_VIRTUALIZER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_PARTIAL_VIRTUALIZER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualizerEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_HEADPHONE_REVERB_GAIN.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_HEADPHONE_REVERB_GAIN);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.headphoneReverb = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_SPEAKER_ANGLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_SPEAKER_ANGLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.speakerAngle = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_SPEAKER_START_FREQ.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_SPEAKER_START_FREQ);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.speakerStart = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_SURROUND_BOOST.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_SURROUND_BOOST);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.surroundBoost = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Surround Virtualizer Parameter Done!");

        // Dolby Dap MI Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_MI_IEQ_STEERING_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_MI_IEQ_STEERING_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.miIeqEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_MI_DV_LEVELER_STEERING_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_MI_DV_LEVELER_STEERING_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.miDvEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_MI_DIALOG_ENHANCER_STEERING_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_MI_DIALOG_ENHANCER_STEERING_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.miDeEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_MI_SURROUND_COMPRESSOR_STEERING_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_MI_SURROUND_COMPRESSOR_STEERING_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.miSurroundEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap MI Parameter Done!");

        // Dolby Dap Calibration Boost Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_CALIBRATION_BOOST.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_CALIBRATION_BOOST);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.calibrationBoost = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Calibration Boost Parameter Done!");

        // Dolby Dap Leveler Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_AMOUNT.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_AMOUNT);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.levelerAmount = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_IN_TARGET.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_IN_TARGET);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.levelerInput = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_OUT_TARGET.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_OUT_TARGET);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.levelerOutput = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.levelerEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Leveler Parameter Done!");

        // Dolby Dap Modeler Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_MODELER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_MODELER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.modelerEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_MODELER_CALIBRATION.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_MODELER_CALIBRATION);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.modelerCalibration = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Modeler Parameter Done!");

        // Dolby Dap IEQ Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_IEQ_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_IEQ_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.ieqEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_IEQ_AMOUNT.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_IEQ_AMOUNT);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.ieqAmount = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_IEQ_BANDS.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_IEQ_BANDS);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.ieqNbBands = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        // The loop bounds assume FREQUENCY_0 through FREQUENCY_19 are consecutive entries in the
        // key enum. Reordering or inserting enum entries would shift which key lands in which
        // slot.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_19.ordinal()+1;
            i++) {
            // All 20 band keys are required even when ieqNbBands is smaller. A missing unused band
            // still aborts the load with -1.
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                // Subtracting the first key's ordinal turns the enum ordinal into a 0-based band
                // index. For example, FREQUENCY_0's ordinal plus 7 goes to slot 7, and the array
                // must hold at least 20 entries.
                dolbyDapParam.aIeqBandCenter[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // TARGET_0 through TARGET_19 must also be consecutive. Slot k of aIeqBandTarget pairs with
        // slot k of aIeqBandCenter.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_TARGET_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_TARGET_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aIeqBandTarget[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_TARGET_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap IEQ Parameter Done!");

        // Dolby Dap DE Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.deEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_AMOUNT.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_AMOUNT);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.deAmount = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_DUCKING.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_DUCKING);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.deDucking = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap DE Parameter Done!");

        // Dolby Dap Vol Max Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VOLMAX_BOOST.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VOLMAX_BOOST);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.volmaxBoost = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Vol Max Parameter Done!");

        // Dolby Dap GEQ Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.geqEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_BANDS.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_BANDS);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.geqNbBands = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        // As with IEQ, all 20 GEQ centre and target keys are read regardless of geqNbBands, and
        // each must be present.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aGeqBandCenter[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // Slot k of aGeqBandTarget corresponds to slot k of aGeqBandCenter. Both are indexed by
        // ordinal minus the first key's ordinal.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_TARGET_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_TARGET_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aGeqBandTarget[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_TARGET_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap GEQ Parameter Done!");

        // Dolby Dap Optimizer Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_AUDIO_OPTIMIZER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_AUDIO_OPTIMIZER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.optimizerEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_AUDIO_OPTIMIZER_BANDS.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_AUDIO_OPTIMIZER_BANDS);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.optimizerNbBands = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        // The 20 optimizer centre frequencies are indexed like the other band arrays. Slot k here
        // is the frequency for column k of every channel row in aOptBandGain.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aOptBandCenterFreq[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // Optimizer band gains: 6 channels of 20 bands each
        int ch = E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_GAIN_LEFT_0.ordinal();
        // The loop makes 6 × 20 = 120 reads. That count has to match the number of enum keys from
        // LEFT_0 to RIGHT_SURROUND_19 inclusive.
        for(int i = 0; i < 6; i++) {
            for(int j = 0; j < 20; j++) {
                // This guard stops ch from indexing keys past RIGHT_SURROUND_19 if the enum holds
                // fewer than 120 gain keys.
                if(ch <= E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_GAIN_RIGHT_SURROUND_19.ordinal()) {
                    mtkTvAudioIniManager.getKey(ch);
                    iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[ch]);
                    if(!iniParam.isEmpty()) {
                        dolbyDapParam.aOptBandGain[i][j] = Integer.valueOf(iniParam);
                        // ch advances only after a successful read. An empty value returns before
                        // the increment, so the counter never runs ahead of the array position on
                        // the success path.
                        ch++;
                    }
                    else {
                        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                        return -1;
                    }
                }
                else {
                    // break leaves only the inner band loop. The outer loop moves on to the next
                    // channel row, hits the guard again at once, logs once more, and leaves that
                    // row's entries as they were.
                    LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Parameter exceed array size limit!");
                    break;
                }
            }
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Optimizer Parameter Done!");

        // Dolby Dap Bass Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_BASS_ENHANCER_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_BASS_ENHANCER_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.bassEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_BOOST.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_BOOST);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.bassBoost = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_CUTOFF_FREQUENCY.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_CUTOFF_FREQUENCY);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.bassCutoff = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_WIDTH.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_WIDTH);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.bassWidth = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Bass Parameter Done!");

        // Dolby Dap Reg Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_BANDS.ordinal());
        // regNbBands is read before the band arrays, but the loops below still require all 20
        // entries of each regulator array.
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_BANDS);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regNbBands = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        // Regulator centre frequencies, low thresholds, high thresholds and isolated-band flags
        // are four parallel 20-entry arrays. Slot k in each refers to the same band.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aRegBandCenter[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // LOW_0 through LOW_19 must be consecutive enum entries. The array index is the ordinal
        // minus LOW_0's ordinal.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aRegLowThresholds[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // HIGH_0 through HIGH_19 must be consecutive enum entries. The array index is the ordinal
        // minus HIGH_0's ordinal.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aRegHighThresholds[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // ISOLATED_BAND_0 through ISOLATED_BAND_19 must be consecutive enum entries. The array
        // index is the ordinal minus ISOLATED_BAND_0's ordinal.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_ISOLATED_BAND_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_ISOLATED_BAND_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aRegIsolatedBands[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_ISOLATED_BAND_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // This log line comes before the overdrive, timbre, relaxation and enable keys, so seeing
        // it does not mean the regulator block finished loading.
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Reg Parameter Done!");

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_OVERDRIVE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_OVERDRIVE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regulatorOverdrive = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_TIMBRE_PRESERVATION.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_TIMBRE_PRESERVATION);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regulatorTimbre = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_RELAXATION_AMOUNT.ordinal());
        // The relaxation-amount key is stored in regulatorDistortion. Anything reading that field
        // gets this INI value.
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_RELAXATION_AMOUNT);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regulatorDistortion = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_SPEAKER_DIST_ENABLE.ordinal());
        // The speaker-distortion enable key is stored in regulatorMode.
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_SPEAKER_DIST_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regulatorMode = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regulatorEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Regulator Parameter Done!");

        // Dolby Dap Partial Virtual Bass Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_TUNING_PARTIAL_VIRTUAL_BASS_MODE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_TUNING_PARTIAL_VIRTUAL_BASS_MODE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassMode = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SRC_FREQS_FREQUENCY_LOW.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SRC_FREQS_FREQUENCY_LOW);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassLowSrcFreq = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SRC_FREQS_FREQUENCY_HIGH.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SRC_FREQS_FREQUENCY_HIGH);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassHighSrcFreq = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_OVERALL_GAIN.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_OVERALL_GAIN);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassOverallGain = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SLOPE_GAIN.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SLOPE_GAIN);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassSlopeGain = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        // Only three harmonics are read, HARMONIC_2 through HARMONIC_4. They fill
        // virtualBassSubgain slots 0 to 2, so harmonic 2 goes to slot 0 and harmonic 4 to slot 2.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SUBGAINS_HARMONIC_2.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SUBGAINS_HARMONIC_4.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.virtualBassSubgain[i - E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SUBGAINS_HARMONIC_2.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_MIX_FREQS_FREQUENCY_LOW.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_MIX_FREQS_FREQUENCY_LOW);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassMixLowFreq = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_MIX_FREQS_FREQUENCY_HIGH.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_MIX_FREQS_FREQUENCY_HIGH);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassMixHighFreq = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_PARTIAL_VIRTUAL_BASS_ENABLE.ordinal());
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_PARTIAL_VIRTUAL_BASS_ENABLE);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.virtualBassEnable = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Virtual Bass Parameter Done!");

        // 0 is returned only after every key above produced a non-empty value. In the optimizer
        // gain loop, the guard can still let the method reach this point with some rows left
        // unchanged.
        return 0;
    }

}
