package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInputSourceWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInputSourceWrapper;
import com.mediatek.twoworlds.tv.MtkTvConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * All state here is static, so every instance reads and writes the same audio settings and wrapper
 * handles. Creating more instances does not give each one its own copy.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    public static final String TAG = "MtkTvFApiAudioBase";

    /**
     * The wrappers are fetched once when the class loads, and all instances share them.
     */
    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();

    public static IMtkTvFApiInformationWrapper mtkFApiInformationImp = MtkTvFApiInformationWrapper.getInstance();

    public static IMtkTvFApiInputSourceWrapper mtkFApiInputSourceImp = MtkTvFApiInputSourceWrapper.getInstance();

    public static double preScaleVal = 0;
    public static short NrThreshold  = 0;
    public static int peqEnable = 0;
    public static MtkTvFApiAudioTypes.PeqParameter[] peqParameter =
        new MtkTvFApiAudioTypes.PeqParameter[13];
    static{
        // Fills all 13 slots at class load so code reading peqParameter[i] never meets a null
        // element. The count must stay in step with the array length above.
        for (int i = 0; i < 13; i++){
            MtkTvFApiAudioTypes.PeqParameter peqPara = new MtkTvFApiAudioTypes.PeqParameter();
            peqParameter[i] = peqPara;
        }
    }
    public static MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam  = new MtkTvFApiAudioTypes.DolbyDapParameter();

    /**
     * Until something changes it, the audio source is taken to be DTV and is not locked.
     */
    public static MtkTvFApiAudioTypes.AudioInputSource currentAudioSrc =
            MtkTvFApiAudioTypes.AudioInputSource.DTV;

    public static boolean audioSrcIsLocked = false;

    /**
     * Stays false until a volume table is loaded; volumeTblXml is null until then.
     */
    public static boolean volumeTblIsInited = false;

    public static MtkTvConfig mtkTvApiConfig = MtkTvConfig.getInstance();
    public static Document volumeTblXml;

    /**
     * The constructor only writes a log line; all setup happens in the static initializers.
     */
    public MtkTvFApiAudioBase() {
        LogProviderAsmProxy.d(TAG, TAG + " object created.");
    }

    /**
     * Returns -1 without reaching the wrapper when the attribute type is rejected; otherwise it
     * returns whatever the wrapper returns.
     */
    private int aoutGetAttr(int attr, ArrayList<Byte> inValue, int inSize, ArrayList<Byte> outValue) {
        // Attribute types from 4615 upward and the dummy type 255 are rejected
        if (attr >= 4615 || attr == 255) {
            LogProviderAsmProxy.e(TAG, "aoutGetAttr fail! Input attrType is invalid!");
            return -1;
        }

        // The size sent on is always taken from inValue itself, so the inSize argument has no
        // effect on the call. A null inValue throws NullPointerException here, after the attribute
        // check has passed.
        return mtkFApiAudioImp.aoutGetAttr(attr, inValue, inValue.size(), outValue);
    }

    /**
     * Writes one config item through MtkTvConfig and returns 0 on success or -1 on failure.
     */
    private int applyUserSetting(String cfgId, int cfgValue) {
        // Any nonzero status from setConfigValue becomes -1, so callers cannot tell which failure
        // happened; 0 means the value was applied.
        if (mtkTvApiConfig.setConfigValue(cfgId, cfgValue) != 0) {
            LogProviderAsmProxy.e(TAG, "Apply " + "cfgId = " + cfgId + " failed.");
            return -1;
        }
        return 0;
    }

    /**
     * Returns true when at least one field is out of range and false when every field is valid, so
     * callers must treat true as rejection. Every field is checked and logged, not just the first
     * bad one, so one call reports all problems at once. A null param throws NullPointerException
     * at the first array access.
     */
    private boolean checkBasicSndParam(MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup param) {
        // Once set to true this flag is never cleared, so a single bad field fails the whole
        // group.
        boolean ret = false;

        boolean geqGainOutOfRange = false;
        // geqGain must hold at least 5 entries; a shorter array throws
        // ArrayIndexOutOfBoundsException instead of counting as out of range. Entries past index 4
        // are never checked.
        for (int i = 0; i < 5; i++) {
            if (param.geqGain[i] < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MIN.getValue() ||
                    param.geqGain[i] > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MAX.getValue()) {
                LogProviderAsmProxy.e(TAG, "Invalid parameter: GEQ gain[" + i + "]");
                geqGainOutOfRange = true;
            }
        }
        // The range line is logged once per group after the loop, not once per bad index, so the
        // log stays short when many bands are wrong.
        if (geqGainOutOfRange == true) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "# GEQ Gain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MAX.getValue()
                    + " mapping to -12dB ~ +12dB");
        }

        boolean peqGainOutOfRange = false;
        // peqGain, peqFrequecny, peqQ and peqType must each hold at least 13 entries, matching the
        // 13 PEQ slots in peqParameter. Entries past index 12 are not checked.
        for (int i = 0; i < 13; i++) {
            if (param.peqGain[i] < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_GAIN_MIN.getValue() ||
                    param.peqGain[i] > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_GAIN_MAX.getValue()) {
                LogProviderAsmProxy.e(TAG, "Invalid parameter: PEQ gain[" + i + "]");
                peqGainOutOfRange = true;
            }
        }
        if (peqGainOutOfRange == true) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "# PEQ Gain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_GAIN_MAX.getValue()
                    + " mapping to -18dB ~ +18dB");

        }

        boolean peqFreqOutOfRange = false;
        for (int i = 0; i < 13; i++) {
            if (param.peqFrequecny[i] < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_FREQ_MIN.getValue() ||
                    param.peqFrequecny[i] > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_FREQ_MAX.getValue()) {
                LogProviderAsmProxy.e(TAG, "Invalid parameter: PEQ freq[" + i + "]");
                peqFreqOutOfRange = true;
            }
        }
        if (peqFreqOutOfRange == true) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "# PEQ Fc: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_FREQ_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_FREQ_MAX.getValue() + " Hz");
        }

        boolean peqQValueOutOfRange = false;
        for (int i = 0; i < 13; i++) {
            if (param.peqQ[i] < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_Q_MIN.getValue() ||
                    param.peqQ[i] > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_Q_MAX.getValue()) {
                LogProviderAsmProxy.e(TAG, "Invalid parameter: PEQ Q[" + i + "]");
                peqQValueOutOfRange = true;
            }
        }
        if (peqQValueOutOfRange == true) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "# PEQ QValue: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_Q_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_Q_MAX.getValue());

        }

        boolean peqTypeOutOfRange = false;
        for (int i = 0; i < 13; i++) {
            if (param.peqType[i] < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_TYPE_MIN.getValue() ||
                    param.peqType[i] > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_TYPE_MAX.getValue()) {
                LogProviderAsmProxy.e(TAG, "Invalid parameter: PEQ Type[" + i + "]");
                peqTypeOutOfRange = true;
            }
        }
        if (peqTypeOutOfRange == true) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "# PEQ Type: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_TYPE_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.PEQ_TYPE_MAX.getValue());

        }

        // Treble, bass and every later scalar field are checked one by one with inclusive limits,
        // so a value equal to MIN or MAX passes.
        if (param.treble < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.TREBLE_MIN.getValue() ||
                param.treble > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.TREBLE_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: Treble");
            LogProviderAsmProxy.e(TAG, "# Treble: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.TREBLE_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.TREBLE_MAX.getValue());
        }

        if (param.bass < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BASS_MIN.getValue() ||
                param.bass > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BASS_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: Bass");
            LogProviderAsmProxy.e(TAG, "# Bass: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BASS_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BASS_MAX.getValue());

        }

        if (param.surroundCrossTalkGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CROSSTALK_GAIN_MIN.getValue() ||
                param.surroundCrossTalkGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CROSSTALK_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundCrossTalkGain");
            LogProviderAsmProxy.e(TAG, "# SurroundCrossTalkGain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CROSSTALK_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CROSSTALK_GAIN_MAX.getValue());
        }

        if (param.surroundClarityGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CLARITY_GAIN_MIN.getValue() ||
                param.surroundClarityGain >
                MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CLARITY_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundClarityGain");
            LogProviderAsmProxy.e(TAG, "# SurroundClarityGain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CLARITY_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_CLARITY_GAIN_MAX.getValue());
        }

        if (param.surroundLrGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_LR_GAIN_MIN.getValue() ||
                param.surroundLrGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_LR_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundLrGain");
            LogProviderAsmProxy.e(TAG, "# SurroundLrGain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_LR_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_LR_GAIN_MAX.getValue());
        }

        if (param.surroundWidthGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_WIDTH_GAIN_MIN.getValue() ||
                param.surroundWidthGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_WIDTH_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundWidthGain");
            LogProviderAsmProxy.e(TAG, "# SurroundWidthGain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_WIDTH_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_WIDTH_GAIN_MAX.getValue());
        }

        if (param.surroundBassGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_BASS_GAIN_MIN.getValue() ||
                param.surroundBassGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_BASS_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundBassGain");
            LogProviderAsmProxy.e(TAG, "# SurroundBassGain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_BASS_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_BASS_GAIN_MAX.getValue());
        }

        if (param.surroundOutputGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_OUTPUT_GAIN_MIN.getValue() ||
                param.surroundOutputGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_OUTPUT_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundOutputGain");
            LogProviderAsmProxy.e(TAG, "# SurroundOutputGain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_OUTPUT_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_OUTPUT_GAIN_MAX.getValue());
        }

        if (param.surroundFrequency < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_FREQ_MIN.getValue() ||
                param.surroundFrequency > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_FREQ_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: SurroundFrequency");
            LogProviderAsmProxy.e(TAG, "# SurroundFrequency: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_FREQ_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.SURROUND_FREQ_MAX.getValue());
        }

        // From the log text below, balance 0 means left channel only, 50 means equal left and
        // right, and 100 means right channel only.
        if (param.balance < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BALANCE_MIN.getValue() ||
                param.balance > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BALANCE_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: Balance");
            LogProviderAsmProxy.e(TAG, "# Balance value: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BALANCE_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.BALANCE_MAX.getValue());
            LogProviderAsmProxy.e(TAG, "# 0: Left channel only");
            LogProviderAsmProxy.e(TAG, "# 50: Ouput level of left channel is same as right");
            LogProviderAsmProxy.e(TAG, "# 100: Rigt channel only");
        }

        if (param.hpfGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_GAIN_MIN.getValue() ||
                param.hpfGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_GAIN_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: HPF gain");
            LogProviderAsmProxy.e(TAG, "# HPF gain value: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_GAIN_MAX.getValue());
        }

        if (param.hpfFrequency < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_FREQ_MIN.getValue() ||
                param.hpfFrequency > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_FREQ_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: HPF Frequency");
            LogProviderAsmProxy.e(TAG, "# HPF Frequency value: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_FREQ_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_FREQ_MAX.getValue());
        }

        if (param.hpfQValue < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_Q_MIN.getValue() ||
                param.hpfQValue > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_Q_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: HPF Q value");
            LogProviderAsmProxy.e(TAG, "# HPF Q value value: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_Q_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.HPF_Q_MAX.getValue());
        }

        if (param.noiseReductionThreshold < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MIN.getValue() ||
                param.noiseReductionThreshold > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: NR threshold");
            LogProviderAsmProxy.e(TAG, "# Noise Reduction Threshold: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MAX.getValue());
        }

        // Only the result is returned; the bad fields appear only in the error log.
        return ret;
    }

}
