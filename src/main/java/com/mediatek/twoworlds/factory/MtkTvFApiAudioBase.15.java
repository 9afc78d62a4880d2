package com.mediatek.twoworlds.factory;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Writes the Dolby DAP tuning held in dolbyDapParam into the audio INI file chosen for a DAP sound
 * mode. Each value is turned into text with String.valueOf and stored with setAudioIniParameter,
 * one key at a time, in the order of the blocks below.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase
{
    /**
     * This is static, so every instance shares it. updateAudioIniDAPParam reads its fields at the
     * moment of each write, so the caller must fill it in before the call. A field changed while
     * the call is running may show up in some keys and not in others.
     */
    public static MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam = new MtkTvFApiAudioTypes.DolbyDapParameter();

    /**
     * Returns 0 when every write succeeded and -2 when the sound mode has no INI path. Returns -1
     * at the first key whose write returns nonzero. Nothing is undone on failure, so keys written
     * before the failing one keep their new values and keys after it keep their old ones.
     */
    @Override
    public int updateAudioIniDAPParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode dAPSoundMode)
    {
        // select the ini usage path
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM dapParamPath = selectDapIniPath(dAPSoundMode);

        // E_MTK_FAPI_INI_TYPE_AUDIO_MAX is treated as "no INI file for this mode". The check runs
        // before any write, so a -2 result leaves the INI untouched.
        if(dapParamPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","Invalid DAP SoundMode!");
            // This code differs from the -1 used for write failures, so callers can tell a bad
            // sound mode from a failed write.
            return -2;  // Invalid DAP SoundMode
        }
        else{
            LogProviderAsmProxy.d("MtkTvFApiAudioBase","Update Dolby Dap Parameter to INI");
        }

        // gain parameter
        String preGain = String.valueOf(dolbyDapParam.preGain);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_PREGAIN,preGain) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","preGain restore to INI failed!");
            return -1;
        }
        String postGain = String.valueOf(dolbyDapParam.postGain);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_POSTGAIN,postGain) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","postGain restore to INI failed!");
            return -1;
        }
        String systemGain = String.valueOf(dolbyDapParam.systemGain);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_SYSTEM_GAIN,systemGain) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","systemGain restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Gain Parameter Done!");

        // Surround Virtualizer
        String surroundDecoderEnable = String.valueOf(dolbyDapParam.surroundDecoderEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_SURROUND_DECODER_ENABLE,surroundDecoderEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","surroundDecoderEnable restore to INI failed!");
            return -1;
        }
        String virtualizerEnable = String.valueOf(dolbyDapParam.virtualizerEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_PARTIAL_VIRTUALIZER_ENABLE,virtualizerEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualizerEnable restore to INI failed!");
            return -1;
        }
        String headphoneReverb = String.valueOf(dolbyDapParam.headphoneReverb);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_HEADPHONE_REVERB_GAIN,headphoneReverb) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","headphoneReverb restore to INI failed!");
            return -1;
        }
        String speakerAngle = String.valueOf(dolbyDapParam.speakerAngle);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_SPEAKER_ANGLE,speakerAngle) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","speakerAngle restore to INI failed!");
            return -1;
        }
        String speakerStart = String.valueOf(dolbyDapParam.speakerStart);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUALIZER_SPEAKER_START_FREQ,speakerStart) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","speakerStart restore to INI failed!");
            return -1;
        }
        String surroundBoost = String.valueOf(dolbyDapParam.surroundBoost);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_SURROUND_BOOST,surroundBoost) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","surroundBoost restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Surround Virtualizer Parameter Done!");

        // MI steering
        String miIeqEnable = String.valueOf(dolbyDapParam.miIeqEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_MI_IEQ_STEERING_ENABLE,miIeqEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","miIeqEnable restore to INI failed!");
            return -1;
        }
        String miDvEnable = String.valueOf(dolbyDapParam.miDvEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_MI_DV_LEVELER_STEERING_ENABLE,miDvEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","miDvEnable restore to INI failed!");
            return -1;
        }
        String miDeEnable = String.valueOf(dolbyDapParam.miDeEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_MI_DIALOG_ENHANCER_STEERING_ENABLE,miDeEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","miDeEnable restore to INI failed!");
            return -1;
        }
        String miSurroundEnable = String.valueOf(dolbyDapParam.miSurroundEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_MI_SURROUND_COMPRESSOR_STEERING_ENABLE,miSurroundEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","miSurroundEnable restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap MI Parameter Done!");

        // Calibration
        String calibrationBoost = String.valueOf(dolbyDapParam.calibrationBoost);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_CALIBRATION_BOOST,calibrationBoost) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","calibrationBoost restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Calibration Boost Parameter Done!");

        // Leveler
        String levelerAmount = String.valueOf(dolbyDapParam.levelerAmount);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_AMOUNT,levelerAmount) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","levelerAmount restore to INI failed!");
            return -1;
        }
        String levelerInput = String.valueOf(dolbyDapParam.levelerInput);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_IN_TARGET,levelerInput) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","levelerInput restore to INI failed!");
            return -1;
        }
        String levelerOutput = String.valueOf(dolbyDapParam.levelerOutput);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_OUT_TARGET,levelerOutput) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","levelerOutput restore to INI failed!");
            return -1;
        }
        String levelerEnable = String.valueOf(dolbyDapParam.levelerEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_LEVELER_ENABLE,levelerEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","levelerEnable restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Leveler Parameter Done!");

        // Modeler
        String modelerEnable = String.valueOf(dolbyDapParam.modelerEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_MODELER_ENABLE,modelerEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","modelerEnable restore to INI failed!");
            return -1;
        }
        String modelerCalibration = String.valueOf(dolbyDapParam.modelerCalibration);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLUME_MODELER_CALIBRATION,modelerCalibration) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","modelerCalibration restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Modeler Parameter Done!");

        // IEQ
        String ieqEnable = String.valueOf(dolbyDapParam.ieqEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_IEQ_ENABLE,ieqEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","ieqEnable restore to INI failed!");
            return -1;
        }
        String ieqAmount = String.valueOf(dolbyDapParam.ieqAmount);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_IEQ_AMOUNT,ieqAmount) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","ieqAmount restore to INI failed!");
            return -1;
        }
        String ieqNbBands = String.valueOf(dolbyDapParam.ieqNbBands);
        // Only the band count is stored here. The two loops below always write all 20 band slots,
        // whatever this count says.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_IEQ_BANDS,ieqNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","ieqNbBands restore to INI failed!");
            return -1;
        }
        // This relies on IEQ_FREQUENCY_0 through IEQ_FREQUENCY_19 being 20 consecutive constants
        // in the key enum. values()[i] turns the ordinal back into a key, and the array index is
        // the offset from FREQUENCY_0. For example, if FREQUENCY_0 had ordinal 100, i = 105 would
        // write aIeqBandCenter[5] under FREQUENCY_5. Inserting or reordering enum constants inside
        // this range would move values onto the wrong keys. aIeqBandCenter must hold at least 20
        // entries.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal();i <= MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_19.ordinal(); i++){
            String aIeqBandCenter = String.valueOf(dolbyDapParam.aIeqBandCenter[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aIeqBandCenter) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aIeqBandCenter restore to INI failed!");
                return -1;
            }
        }
        // This is the same ordinal walk for the 20 IEQ targets. TARGET_0 to TARGET_19 must be
        // contiguous, and aIeqBandTarget must be at least 20 long.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_TARGET_0.ordinal();i <= MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_TARGET_19.ordinal(); i++){
            String aIeqBandTarget = String.valueOf(dolbyDapParam.aIeqBandTarget[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_TARGET_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aIeqBandTarget) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aIeqBandTarget restore to INI failed!");
                return -1;
            }
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap IEQ Parameter Done!");

        // DE
        String deEnable = String.valueOf(dolbyDapParam.deEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_ENABLE,deEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","deEnable restore to INI failed!");
            return -1;
        }
        String deAmount = String.valueOf(dolbyDapParam.deAmount);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_AMOUNT,deAmount) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","deAmount restore to INI failed!");
            return -1;
        }
        String deDucking = String.valueOf(dolbyDapParam.deDucking);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_DIALOG_ENHANCER_DUCKING,deDucking) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","deDucking restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap DE Parameter Done!");

        // Vol Max
        String volmaxBoost = String.valueOf(dolbyDapParam.volmaxBoost);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLMAX_BOOST,volmaxBoost) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","volmaxBoost restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Vol Max Parameter Done!");

        // GEQ
        String geqEnable = String.valueOf(dolbyDapParam.geqEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_ENABLE,geqEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","geqEnable restore to INI failed!");
            return -1;
        }
        String geqNbBands = String.valueOf(dolbyDapParam.geqNbBands);
        // As with ieqNbBands, the GEQ loops below write all 20 slots regardless of this count.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_BANDS,geqNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","geqNbBands restore to INI failed!");
            return -1;
        }
        // The same contiguous-ordinal rule applies here: GEQ FREQUENCY_0 to FREQUENCY_19 map onto
        // aGeqBandCenter[0] to [19].
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_19.ordinal();i++){
            String aGeqBandCenter = String.valueOf(dolbyDapParam.aGeqBandCenter[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aGeqBandCenter) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aGeqBandCenter restore to INI failed!");
                return -1;
            }
        }
        // GEQ TARGET_0 to TARGET_19 must be consecutive constants, and aGeqBandTarget must have at
        // least 20 entries.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_TARGET_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_TARGET_19.ordinal();i++){
            String aGeqBandTarget = String.valueOf(dolbyDapParam.aGeqBandTarget[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_TARGET_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aGeqBandTarget) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aGeqBandTarget restore to INI failed!");
                return -1;
            }
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap GEQ Parameter Done!");

        // Optimizer
        String optimizerEnable = String.valueOf(dolbyDapParam.optimizerEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_AUDIO_OPTIMIZER_ENABLE,optimizerEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","optimizerEnable restore to INI failed!");
            return -1;
        }
        String optimizerNbBands = String.valueOf(dolbyDapParam.optimizerNbBands);
        // Only the count is stored. The frequency loop below writes all 20 slots whatever its
        // value.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_AUDIO_OPTIMIZER_BANDS,optimizerNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","optimizerNbBands restore to INI failed!");
            return -1;
        }
        // OPTIMIZER_FREQUENCY_0 to _19 must be consecutive in the enum. aOptBandCenterFreq is
        // indexed by the offset from FREQUENCY_0, from 0 to 19.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_0.ordinal();i <= MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_19.ordinal();i++){
            String aOptBandCenterFreq = String.valueOf(dolbyDapParam.aOptBandCenterFreq[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aOptBandCenterFreq) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aOptBandCenterFreq restore to INI failed!");
                return -1;
            }
        }

        // 6 channels x 20 bands, written to consecutive INI keys
        int keyIndex = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_GAIN_LEFT_0.ordinal();
        // keyIndex is not reset between channels. So row i, column j of aOptBandGain goes to the
        // key whose ordinal is GAIN_LEFT_0's ordinal plus i*20 + j. For example, channel 2, band 7
        // lands 47 keys after GAIN_LEFT_0. The enum therefore has to list the optimizer gain keys
        // channel by channel, 20 per channel, up to RIGHT_SURROUND_19. aOptBandGain must be at
        // least 6 by 20.
        for(int i=0; i<6; i++) {
            for(int j=0; j<20; j++){
                // This stops once keyIndex would pass RIGHT_SURROUND_19, which can only happen if
                // the enum holds fewer than 120 keys from GAIN_LEFT_0 onward. break leaves only
                // the inner loop, so each remaining channel logs this message once and writes
                // nothing. The method then goes on to the Bass block and can still return 0.
                if(keyIndex > MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_GAIN_RIGHT_SURROUND_19.ordinal()){
                    LogProviderAsmProxy.e("MtkTvFApiAudioBase","Parameter exceed array size limit!");
                    break;
                }
                String aOptBandGain = String.valueOf(dolbyDapParam.aOptBandGain[i][j]);
                if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[keyIndex],aOptBandGain) != 0){
                    LogProviderAsmProxy.e("MtkTvFApiAudioBase","aOptBandGain restore to INI failed!");
                    return -1;
                }
                keyIndex++;
            }
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Optimizer Parameter Done!");

        // Bass
        String bassEnable = String.valueOf(dolbyDapParam.bassEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_BASS_ENHANCER_ENABLE,bassEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","bassEnable restore to INI failed!");
            return -1;
        }
        String bassBoost = String.valueOf(dolbyDapParam.bassBoost);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_BOOST,bassBoost) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","bassBoost restore to INI failed!");
            return -1;
        }
        String bassCutoff = String.valueOf(dolbyDapParam.bassCutoff);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_CUTOFF_FREQUENCY,bassCutoff) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","bassCutoff restore to INI failed!");
            return -1;
        }
        String bassWidth = String.valueOf(dolbyDapParam.bassWidth);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BASS_ENHANCER_WIDTH,bassWidth) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","bassWidth restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Bass Parameter Done!");

        // Reg
        String regNbBands = String.valueOf(dolbyDapParam.regNbBands);
        // As with the other band counts, the four regulator loops below always write all 20 slots.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_BANDS,regNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regNbBands restore to INI failed!");
            return -1;
        }
        // Regulator FREQUENCY_0 to _19 must be consecutive constants. aRegBandCenter is indexed by
        // the offset from FREQUENCY_0.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_19.ordinal(); i++){
            String aRegBandCenter = String.valueOf(dolbyDapParam.aRegBandCenter[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegBandCenter) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegBandCenter restore to INI failed!");
                return -1;
            }
        }
        // THRESHOLD_LOW_0 to _19 must be contiguous in the enum, and aRegLowThresholds must hold
        // at least 20 values.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_19.ordinal(); i++){
            String aRegLowThresholds = String.valueOf(dolbyDapParam.aRegLowThresholds[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegLowThresholds) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegLowThresholds restore to INI failed!");
                return -1;
            }
        }
        // THRESHOLD_HIGH_0 to _19 must be contiguous in the enum, and aRegHighThresholds must hold
        // at least 20 values.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_19.ordinal();i++){
            String aRegHighThresholds = String.valueOf(dolbyDapParam.aRegHighThresholds[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegHighThresholds) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegHighThresholds restore to INI failed!");
                return -1;
            }
        }
        // ISOLATED_BAND_0 to _19 must be contiguous in the enum. aRegIsolatedBands is written as
        // text just like the numeric arrays, one slot per key.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_ISOLATED_BAND_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_ISOLATED_BAND_19.ordinal();i++){
            String aRegIsolatedBands = String.valueOf(dolbyDapParam.aRegIsolatedBands[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_ISOLATED_BAND_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegIsolatedBands) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegIsolatedBands restore to INI failed!");
                return -1;
            }
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Reg Parameter Done!");

        // Regulator
        String regulatorOverdrive = String.valueOf(dolbyDapParam.regulatorOverdrive);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_OVERDRIVE,regulatorOverdrive) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorOverdrive restore to INI failed!");
            return -1;
        }
        String regulatorTimbre = String.valueOf(dolbyDapParam.regulatorTimbre);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_TIMBRE_PRESERVATION,regulatorTimbre) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorTimbre restore to INI failed!");
            return -1;
        }
        String regulatorDistortion = String.valueOf(dolbyDapParam.regulatorDistortion);
        // The field and key names differ here. This call is what stores regulatorDistortion as the
        // regulator relaxation amount.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_RELAXATION_AMOUNT,regulatorDistortion) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorDistortion restore to INI failed!");
            return -1;
        }
        String regulatorMode = String.valueOf(dolbyDapParam.regulatorMode);
        // regulatorMode is stored under the speaker-distortion enable key. Nothing here converts
        // it, so the key gets the text form of whatever the field holds.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_SPEAKER_DIST_ENABLE,regulatorMode) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorMode restore to INI failed!");
            return -1;
        }
        String regulatorEnable = String.valueOf(dolbyDapParam.regulatorEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_ENABLE,regulatorEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorEnable restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Regulator Parameter Done!");

        // Virtual Bass
        String virtualBassMode = String.valueOf(dolbyDapParam.virtualBassMode);
        // virtualBassMode goes under an INTERMEDIATE_TUNING key, while virtualBassEnable at the
        // end of this block goes under an INTERMEDIATE_PROFILE key.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_TUNING_PARTIAL_VIRTUAL_BASS_MODE,virtualBassMode) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassMode restore to INI failed!");
            return -1;
        }
        String virtualBassLowSrcFreq = String.valueOf(dolbyDapParam.virtualBassLowSrcFreq);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SRC_FREQS_FREQUENCY_LOW,virtualBassLowSrcFreq) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassLowSrcFreq restore to INI failed!");
            return -1;
        }
        String virtualBassHighSrcFreq = String.valueOf(dolbyDapParam.virtualBassHighSrcFreq);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SRC_FREQS_FREQUENCY_HIGH,virtualBassHighSrcFreq) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassHighSrcFreq restore to INI failed!");
            return -1;
        }
        String virtualBassOverallGain = String.valueOf(dolbyDapParam.virtualBassOverallGain);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_OVERALL_GAIN,virtualBassOverallGain) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassOverallGain restore to INI failed!");
            return -1;
        }
        String virtualBassSlopeGain = String.valueOf(dolbyDapParam.virtualBassSlopeGain);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SLOPE_GAIN,virtualBassSlopeGain) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassSlopeGain restore to INI failed!");
            return -1;
        }
        // HARMONIC_2 to HARMONIC_4 are three consecutive keys, filled from virtualBassSubgain[0]
        // to [2]. The array index starts at 0 even though the harmonics are numbered from 2, so
        // HARMONIC_3 takes index 1. virtualBassSubgain needs at least 3 entries.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SUBGAINS_HARMONIC_2.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SUBGAINS_HARMONIC_4.ordinal();i++){
            String virtualBassSubgain = String.valueOf(dolbyDapParam.virtualBassSubgain[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_SUBGAINS_HARMONIC_2.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],virtualBassSubgain) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassSubgain restore to INI failed!");
                return -1;
            }
        }
        String virtualBassMixLowFreq = String.valueOf(dolbyDapParam.virtualBassMixLowFreq);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_MIX_FREQS_FREQUENCY_LOW,virtualBassMixLowFreq) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassMixLowFreq restore to INI failed!");
            return -1;
        }
        String virtualBassMixHighFreq = String.valueOf(dolbyDapParam.virtualBassMixHighFreq);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VIRTUAL_BASS_MIX_FREQS_FREQUENCY_HIGH,virtualBassMixHighFreq) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassMixHighFreq restore to INI failed!");
            return -1;
        }
        String virtualBassEnable = String.valueOf(dolbyDapParam.virtualBassEnable);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_PARTIAL_VIRTUAL_BASS_ENABLE,virtualBassEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","virtualBassEnable restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Virtual Bass Parameter Done!");

        // This is reached only when no write above returned nonzero. That includes the case where
        // the optimizer gain guard cut its loop short.
        return 0;
    }

}
