/*
 * Implements the factory audio API over an INI store, reached through MtkTvFApiAudioIniManager by
 * INI-file and key ordinals, and the native wrapper mtkFApiAudioImp. Setters validate input, write
 * keys with setAudioIniParameter, then pass the file's path to loadAqParamFromIni; getters read
 * the same keys with getAudioIniParameter and parse them. The select* switches choose the INI file
 * from a sound mode, input source or DAP mode, returning E_MTK_FAPI_INI_TYPE_AUDIO_MAX when none
 * applies. Composite calls read the static currentAudioSrc while audioSrcIsLocked is raised. PEQ
 * bands, NR threshold, prescale and the DAP set live in shared static caches.
 */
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
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.AudioInputSource;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_SS2_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_SS2_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_TVHDCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DTS_VX_VXCLI_ATTR;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DtsSs2Table;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DtsVxTable;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSoundMode;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM;
import java.io.File;
import java.io.IOException;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumDolbyDapSoundMode;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup;
import static com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.*;
import static com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.BasicSndParams;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumAoutPath;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumAudOutputType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumSpeakerDelayOffset;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.DolbyDapParameter;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumBasicSoundType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.EnumDolbyDapSubType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes.SoundEffectParams;

/**
 * Every field is static, so all instances share the INI caches, the DAP parameter set and the
 * current-source state; the constructor only logs. Most methods report problems through int status
 * codes, but parse calls such as Integer.valueOf, Integer.decode, Short.decode and Double.valueOf
 * are not wrapped in try blocks, so a malformed INI value reaches the caller as a
 * NumberFormatException instead of a status code.
 */
public class MtkTvFApiAudioBase implements IMtkTvFApiAudioBase {

    /**
     * Log tag used by the constructor and by aoutGetAttr and applyUserSetting; most other log
     * calls pass the same text as a string literal rather than this constant.
     */
    public static final String TAG = "MtkTvFApiAudioBase";

    /**
     * Wrapper singleton fetched once when the class is initialised. Every AQ reload, volume read
     * or write, speaker-delay call, attribute read and volume-curve upload in this class goes
     * through this one object.
     */
    public static IMtkTvFApiAudioWrapper mtkFApiAudioImp = MtkTvFApiAudioWrapper.getInstance();

    public static IMtkTvFApiInformationWrapper mtkFApiInformationImp = MtkTvFApiInformationWrapper.getInstance();

    public static IMtkTvFApiInputSourceWrapper mtkFApiInputSourceImp = MtkTvFApiInputSourceWrapper.getInstance();

    /**
     * Last prescale value read from or written to any per-source INI. getPrescaleByAudioSource
     * returns it when its own INI lookup comes back empty, so the value returned on a miss may
     * have come from a different source or output type than the one asked for.
     */
    public static double preScaleVal = 0;
    /**
     * Last NR threshold returned by getNrThreshold or accepted by setNrThreshold; getNrThreshold
     * overwrites it even when the read produced an error code.
     */
    public static short NrThreshold  = 0;
    /**
     * Last PEQ enable value parsed from an INI. getAudioIniPeqBandParam and getPEQEnable both
     * overwrite it, and getPEQEnable returns it.
     */
    public static int peqEnable = 0;
    /**
     * Per-band PEQ cache with one entry for each band 0..12. The single-field getters store what
     * they read here, and setPEQValue writes all four fields of an entry back to the INI, so code
     * that changes one field must load the band first or stale values from another mode would be
     * written.
     */
    public static MtkTvFApiAudioTypes.PeqParameter[] peqParameter =
        new MtkTvFApiAudioTypes.PeqParameter[13];
    static{
        // Fills every slot with its own PeqParameter object at class load, so band accesses never
        // meet a null entry and no two bands share an object.
        for (int i = 0; i < 13; i++){
            MtkTvFApiAudioTypes.PeqParameter peqPara = new MtkTvFApiAudioTypes.PeqParameter();
            peqParameter[i] = peqPara;
        }
    }
    /**
     * Shared DAP parameter set. getAudioIniDAPParam fills it from a DAP INI, the sub-type
     * setDolbyDapParam patches one group of it, updateAudioIniDAPParam writes all of it back, and
     * getDolbyDapParam returns this very object to the caller.
     */
    public static MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam  = new MtkTvFApiAudioTypes.DolbyDapParameter();

    /**
     * Source used for the source-keyed half of the composite calls (enableBasicSoundEffect,
     * getAudioIniBasicSndParams, getBasicSoundEnableStatus, setBasicSoundEffect, getPrescale,
     * setPrescale). It starts as DTV and only setCurrentAudioSrc changes it.
     */
    public static MtkTvFApiAudioTypes.AudioInputSource currentAudioSrc =
            MtkTvFApiAudioTypes.AudioInputSource.DTV;

    /**
     * Plain static flag, not a Java lock or monitor. Its only effect is that setCurrentAudioSrc
     * returns -1 without switching currentAudioSrc while the flag is raised.
     */
    public static boolean audioSrcIsLocked = false;

    public static boolean volumeTblIsInited = false;

    /**
     * Config singleton used by applyUserSetting and syncDrvParameterToUserSetting to push treble,
     * bass, balance and surround values into user settings.
     */
    public static MtkTvConfig mtkTvApiConfig = MtkTvConfig.getInstance();
    /**
     * Parsed volume-curve document, replaced by each successful initVolumeTbl and read by
     * setVolumeCurve; it is shared by all instances.
     */
    public static Document volumeTblXml;

    /**
     * Holds no per-instance state; everything the methods work on is static, so creating more
     * instances changes nothing.
     */
    public MtkTvFApiAudioBase() {
        LogProviderAsmProxy.d(TAG, TAG + " object created.");
    }

    /**
     * Forwards an attribute read to the wrapper after rejecting attribute types outside the range
     * the wrapper accepts. Returns -1 for a rejected type, otherwise the wrapper's status;
     * outValue is filled by the wrapper.
     */
    private int aoutGetAttr(int attr, ArrayList<Byte> inValue, int inSize, ArrayList<Byte> outValue) {
        // Attribute types from 4615 upward and the dummy type 255 are rejected
        if (attr >= 4615 || attr == 255) {
            LogProviderAsmProxy.e(TAG, "aoutGetAttr fail! Input attrType is invalid!");
            return -1;
        }

        // The length passed on is inValue.size(), not the inSize argument, so the list's real size
        // always decides how many bytes the wrapper sees.
        return mtkFApiAudioImp.aoutGetAttr(attr, inValue, inValue.size(), outValue);
    }

    /**
     * Writes one config item through MtkTvConfig and folds any nonzero status into -1, so callers
     * only ever see 0 or -1 and the original code is only visible in the log.
     */
    private int applyUserSetting(String cfgId, int cfgValue) {
        if (mtkTvApiConfig.setConfigValue(cfgId, cfgValue) != 0) {
            LogProviderAsmProxy.e(TAG, "Apply " + "cfgId = " + cfgId + " failed.");
            return -1;
        }
        return 0;
    }

    /**
     * Range-checks every field of a sound-mode group against BASIC_SND_PARAM_LIMIT and returns
     * true when anything is out of range, so true means reject. All checks run even after a
     * failure, so one call logs every bad field. The loops index 5 GEQ and 13 PEQ entries, so
     * shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    private boolean checkBasicSndParam(MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup param) {
        boolean ret = false;

        // Each out-of-range GEQ band is logged with its index inside the loop, but the range note
        // is printed only once after it, using the separate flag to avoid one note per band.
        boolean geqGainOutOfRange = false;
        for (int i = 0; i < 5; i++) {
            if (param.geqGain[i] < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MIN.getValue() ||
                    param.geqGain[i] > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MAX.getValue()) {
                LogProviderAsmProxy.e(TAG, "Invalid parameter: GEQ gain[" + i + "]");
                geqGainOutOfRange = true;
            }
        }
        if (geqGainOutOfRange == true) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "# GEQ Gain: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MAX.getValue()
                    + " mapping to -12dB ~ +12dB");
        }

        // PEQ gains are checked for all 13 bands with the same flag-then-note pattern as GEQ;
        // bounds are inclusive, so a gain equal to PEQ_GAIN_MIN or PEQ_GAIN_MAX passes.
        boolean peqGainOutOfRange = false;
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

        // Centre frequencies use PEQ_FREQ_MIN and PEQ_FREQ_MAX; the setters setPeqFreq,
        // setPeqFoCoarse and setPeqFoFine apply their own hard-coded 50..20000 check instead of
        // these limits.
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

        // Q values are checked against PEQ_Q_MIN and PEQ_Q_MAX here, while setPeqQ uses a literal
        // 5..160 range.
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

        // PEQ types are checked against PEQ_TYPE_MIN and PEQ_TYPE_MAX here; setPeqType uses a
        // literal 0..4 range.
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

        // From here on scalar fields are checked one at a time with inclusive bounds, each logging
        // its own name and allowed range before moving on.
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

        // Seven surround values follow, each with its own MIN/MAX pair; these are the fields
        // setBasicSndIniBySoundMode later writes in hex.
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

        // Balance is checked against BALANCE_MIN and BALANCE_MAX; the extra log lines only explain
        // the scale to whoever reads the log.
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

        // The three HPF fields (gain, frequency, Q) are checked independently, so one bad HPF
        // value does not hide the others in the log.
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

        // The noise-reduction threshold is checked against NR_MIN and NR_MAX; setNrThreshold,
        // which writes the same key directly, uses a literal 0..1200 range instead.
        if (param.noiseReductionThreshold < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MIN.getValue() ||
                param.noiseReductionThreshold > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MAX.getValue()) {
            ret = true;
            LogProviderAsmProxy.e(TAG, "Invalid parameter: NR threshold");
            LogProviderAsmProxy.e(TAG, "# Noise Reduction Threshold: "
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MIN.getValue() + "~"
                    + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.NR_MAX.getValue());
        }

        // Still false here only when no check above set it, meaning every field was within its
        // limits.
        return ret;
    }


    /**
     * Parses a whitespace-separated list of name/value pairs into the TVHD CLI arrays of aDtsSs2.
     * The token count must be exactly twice E_TVHDCLI_ENUM_MAX's ordinal: with an ordinal of 2, "a
     * 3 b 1" gives names a and b and values 3 and 1. Values use Integer.valueOf, so a non-integer
     * value token throws NumberFormatException rather than returning -1.
     */
    private int extractDtsSs2TvhdCliData(String aData, DtsSs2Table aDtsSs2) {
        int idx = 0;
        // split drops trailing empty strings, so a trailing space such as the one setDtsSs2Ini
        // writes adds no token; leading whitespace, however, yields an empty first token and makes
        // the count check fail.
        String[] extractArray = aData.split("\\s+");
        if (extractArray.length != DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "TVHDCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        // Token 2*idx is the attribute's name and token 2*idx+1 its value; a count mismatch has
        // already returned -1, so both indices are in range.
        for ( ; idx < DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsSs2.aTvhdCliName[idx] = extractArray[2 * idx + 0];
            aDtsSs2.aTvhdCliAttr[idx] = Integer.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /**
     * Same layout as the TVHD parser, but sized by E_VXCLI_ENUM_MAX and filling the VX CLI arrays;
     * -1 on a token-count mismatch, 0 after every pair is stored.
     */
    private int extractDtsSs2VxCliData(String aData, DtsSs2Table aDtsSs2) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        if (extractArray.length != DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "VXCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsSs2.aVxCliName[idx] = extractArray[2 * idx + 0];
            // VX CLI values are parsed with Double.valueOf, so both "1" and "0.5" are accepted; a
            // non-numeric token throws NumberFormatException.
            aDtsSs2.aVxCliAttr[idx] = Double.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /**
     * TVHD CLI parser for the DTS VX table; identical rules to the SS2 version but sized by
     * DTS_VX_TVHDCLI_ATTR and storing integers into aDtsVx.
     */
    private int extractDtsVirtualXTvhdCliData(String aData, DtsVxTable aDtsVx) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        if (extractArray.length != DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "TVHDCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsVx.aTvhdCliName[idx] = extractArray[2 * idx + 0];
            aDtsVx.aTvhdCliAttr[idx] = Integer.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /**
     * VX CLI parser for the DTS VX table, storing doubles; it logs the actual and expected token
     * counts before comparing them.
     */
    private int extractDtsVirtualXVxCliData(String aData, DtsVxTable aDtsVx) {
        int idx = 0;
        String[] extractArray = aData.split("\\s+");
        // Both counts are logged at error level on every call, including successful ones, which
        // helps match an INI line against the enum size.
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "extractArray.length: " + extractArray.length);
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "E_VXCLI_ENUM_MAX: " + DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal() * 2);
        if (extractArray.length != DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal() * 2) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "VXCLI INI data length mismatch! Please check INI file and enum!");
            return -1;
        }
        for ( ; idx < DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            aDtsVx.aVxCliName[idx] = extractArray[2 * idx + 0];
            aDtsVx.aVxCliAttr[idx] = Double.valueOf(extractArray[2 * idx + 1]);
        }
        return 0;
    }

    /*************************************************************************
    *Function Name: getAudioIniPEQParam
    *Input Parameters:soundMode
    *Return Data:int32
    *Description:get PEQ Parameter for INI
    **************************************************************************/
    private int getAudioIniPEQParam(EnumSoundMode soundMode)
    {
        // Validates the sound mode once and then reloads every PEQ band 0..12 of that mode into
        // peqParameter, refreshing peqEnable along the way.
        short i=0;
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPath(soundMode);
        if (iniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read PEQ Parameter from INI");
        // Per-band return codes are ignored, so a band whose keys are missing keeps its previous
        // cache entry and the method still returns 0.
        for (i = 0; i < 13; i++) {
            getAudioIniPeqBandParam(soundMode, i);
        }
        return 0;
    }

    /**
     * Reloads one band of peqParameter from the sound mode's INI and refreshes peqEnable. Returns
     * -2 for an unmapped mode, -1 for a band of 13 or more or any empty INI value, and 0 after all
     * four band values are stored.
     */
    private int getAudioIniPeqBandParam(EnumSoundMode soundMode, short band)
    {
        String value;
        int type;
        int gain;
        int freq;
        int qValue;
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPath(soundMode);
        if (iniPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        // Bands run 0..12; 13 or more is rejected before any INI access.
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read PEQ Parameter from INI by index");
        // The enable key is read first and peqEnable is updated before any band key, so peqEnable
        // changes even when a later band key turns out to be missing.
        value = getAudioIniPeqEnable(soundMode);
        if (!value.isEmpty()) {
            peqEnable = Integer.valueOf(value);
            // Type, gain, frequency and Q are parsed into locals and copied into the cache only
            // after all four succeed, so a failure leaves peqParameter[band] exactly as it was.
            value = getAudioIniPeqTypeByIdx(soundMode, band);
            if (!value.isEmpty()) {
                type = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            value = getAudioIniPeqGainByIdx(soundMode, band);
            if (!value.isEmpty()) {
                gain = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            value = getAudioIniPeqFreqByIdx(soundMode, band);
            if (!value.isEmpty()) {
                freq = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            value = getAudioIniPeqQByIdx(soundMode, band);
            if (!value.isEmpty()) {
                qValue = Integer.valueOf(value);
            } else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
            //set the value into the peqParameter
            peqParameter[band].band = band;
            peqParameter[band].gain = gain;
            peqParameter[band].freq = freq;
            peqParameter[band].qValue = qValue;
            peqParameter[band].type = type;
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get IniParameter PEQ enable = " + peqEnable + " , PEQ band = "
                + peqParameter[band].band + " , PEQ type = " + peqParameter[band].type + " , PEQ gain = " +
                      peqParameter[band].gain + " , PEQ freq = " + peqParameter[band].freq + " , PEQ qValue = " + peqParameter[band].qValue);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        return 0;
    }

    /**
     * Returns the raw PEQ enable string from the mode's INI, or "" when the mode has no INI or the
     * path or key is empty; callers treat "" as failure and parse anything else with
     * Integer.valueOf.
     */
    private String getAudioIniPeqEnable(EnumSoundMode aEnumSoundMode)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        // The path and key text are fetched only to confirm they are non-empty and to log them;
        // the value itself is fetched by the two ordinals.
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = iniMan.getKey(MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE.ordinal());

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Enable Key: " + key);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            // The value logged just above is still "", since getData has not run yet at that
            // point.
            value = iniMan.getData(fapiPath.ordinal(), MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE.ordinal());
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns the raw centre-frequency string of one PEQ band, or "" on an unmapped mode, a band
     * of 13 or more, or an empty path.
     */
    private String getAudioIniPeqFreqByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        // Bands of 13 or more would index past the 13 per-band keys, so they return "" before any
        // lookup.
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Fc", band);
        // The 13 per-band Fc keys are taken as consecutive in MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM: band
        // 3 reads the key whose ordinal is PEQ0_FC's ordinal plus 3. The formatted key text above
        // is used only in log lines.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_FC.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Freq Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns the raw gain string of one PEQ band, or "" on the same failures as the frequency
     * helper.
     */
    private String getAudioIniPeqGainByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Gain", band);
        // Gain key for band b is PEQ0_GAIN's ordinal plus b, e.g. band 12 is twelve places after
        // PEQ0_GAIN; the formatted text is only logged.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_GAIN.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Gain Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns the raw Q string of one PEQ band, or "" on an unmapped mode, an out-of-range band or
     * an empty path.
     */
    private String getAudioIniPeqQByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Q", band);
        // Q key for band b is PEQ0_Q's ordinal plus b; only keyIdx reaches getData.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_Q.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Q Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
            value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns the raw filter-type string of one PEQ band, or "" on an unmapped mode, an
     * out-of-range band or an empty path.
     */
    private String getAudioIniPeqTypeByIdx(EnumSoundMode aEnumSoundMode, short band)
    {
        MtkTvFApiAudioIniManager iniMan       = null;
        String                   iniPath      = "";
        String                   key          = "";
        String                   value        = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM fapiPath;
        int keyIdx;

        iniMan   = MtkTvFApiAudioIniManager.getInstance();
        fapiPath = selectBasicSndIniPath(aEnumSoundMode);
        if (fapiPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
           return value;
        }
        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return value;
        }
        iniPath = iniMan.getPath(fapiPath.ordinal());
        key     = String.format("PEQ:PEQ%d_Gain", band);
        // The lookup uses PEQ0_TYPE's ordinal plus band; the formatted key text above plays no
        // part in which key is read.
        keyIdx  = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ0_TYPE.ordinal() + band;

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Get ini value from PEQ Type Key: " + key + ", key index: " + keyIdx);
        if (!iniPath.isEmpty() && !key.isEmpty()) {
           LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getAudioIniPEQParam path: " + iniPath + " key: " + key + " value: " + value);
           value = iniMan.getData(fapiPath.ordinal(), keyIdx);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return "";
        }

        return value;
    }

    /**
     * Returns aPath unchanged when a file or directory exists there, otherwise null; initVolumeTbl
     * uses the null as its not-found signal.
     */
    private String getFile(String aPath) {
        String retPath = null;
        File pathFile = new File(aPath);

        if(pathFile.exists()) {
            retPath = aPath;
        }
        return retPath;
    }

    /**
     * Parses the whole file with a default DocumentBuilderFactory, which is neither
     * namespace-aware nor validating; parse and I/O errors are thrown to the caller, which is
     * initVolumeTbl.
     */
    private Document getXmlDocument(String aPath)throws XmlPullParserException, IOException, Exception {
        Document doc = null;
        File source = new File(aPath);
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

        doc = documentBuilderFactory.newDocumentBuilder().parse(source);
        return doc;
    }

    /**
     * Returns -1 when the file does not exist or cannot be parsed, otherwise 0.
     */
    private int initVolumeTbl(String aUrl){
        // getFile turns a missing path into null, so the not-found case is handled before any
        // parsing is attempted.
        String filePath = getFile(aUrl);

        LogProviderAsmProxy.d("MtkTvFApiAudioBase","init, filePath =" + filePath);
        if (filePath == null) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Couldn't find or open file path !");
            return -1;
        }
        try{
            // If parsing throws, this assignment never runs, so volumeTblXml keeps its earlier
            // value (null if never set). The method then returns -1.
            volumeTblXml = getXmlDocument(filePath);
        }
        catch (Exception e) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","Got exception parsing favorites.", e);
            return -1;
        }
        return 0;
    }

    /**
     * Raises the flag checked by setCurrentAudioSrc. Callers pair it with unlockCurrentAudioSrc on
     * their normal return path, and the pair is not nested: an inner unlock clears the flag for
     * the outer caller too.
     */
    private void lockCurrentAudioSrc() {
        audioSrcIsLocked = true;
    }

    /**
     * Builds the fixed-point volume table for one source from every <reference> element whose name
     * attribute equals the enum constant's name, adding one entry per <point> descendant in
     * document order. Duplicate matching references append their points twice; no match gives an
     * empty list, which setVolumeCurve rejects.
     */
    private ArrayList<Short> parserVolumeTblFromXml(AudioInputSource eAudioSrcIdx, Document doc) {
        ArrayList<Short> scaleTbl =new ArrayList<Short>();
        String curAudioSrcName = eAudioSrcIdx.name();

        LogProviderAsmProxy.d("MtkTvFApiAudioBase","Root element :" + doc.getDocumentElement().getNodeName());
        // getElementsByTagName searches the whole document, so <reference> elements are found at
        // any depth.
        NodeList volumeTblNodeList = doc.getElementsByTagName("reference");
        LogProviderAsmProxy.d("MtkTvFApiAudioBase","volumeTblNodeList.getLength() : " + volumeTblNodeList.getLength());
        for (int temp = 0; temp < volumeTblNodeList.getLength(); temp++) {
            Node nNode = volumeTblNodeList.item(temp);
            Element eElement = (Element)nNode;
            String volumeTblEleRefNameSrc = eElement.getAttribute("name");
            // Matching is case-sensitive against AudioInputSource.name(), so the XML must spell
            // the source exactly as the enum constant, such as HDMI.
            if (volumeTblEleRefNameSrc.equals(curAudioSrcName)) {
                LogProviderAsmProxy.d("MtkTvFApiAudioBase", "\nCurrent Element :" + nNode.getNodeName() + ":" + volumeTblEleRefNameSrc);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    // Points are taken from any depth under the matching reference, not only
                    // direct children.
                    NodeList volumePointNodeList = eElement.getElementsByTagName("point");
                    LogProviderAsmProxy.d("MtkTvFApiAudioBase","[volume curve points number] : " + volumePointNodeList.getLength());
                    for (int tempVolumePoint = 0 ; tempVolumePoint < volumePointNodeList.getLength(); tempVolumePoint++) {
                        Node volumeNode = volumePointNodeList.item(tempVolumePoint);
                        String volumePointText = volumeNode.getTextContent();
                        // Point text is two comma-separated numbers and only the second is used.
                        // Text without a comma makes dbNumbers[1] throw
                        // ArrayIndexOutOfBoundsException, and a non-number makes Float.valueOf
                        // throw NumberFormatException; neither is caught here.
                        String[] dbNumbers = volumePointText.split(",");
                        float volumeDbFact = Float.valueOf(dbNumbers[1]);
                        // Integer part: the value divided by -100 plus 12, truncated toward zero
                        // by the cast. For -1250 this is 12.5 + 12 = 24.5, stored as 24; for 0 it
                        // is 12; for 500 it is 7.
                        short unitValue = (short)(volumeDbFact / (-100) + 12);

                        // Clamped to 0..126, so large positive values such as 1300 (-13 + 12 = -1)
                        // become 0 and very negative ones stop at 126.
                        if (unitValue < 0) {
                           unitValue = 0;
                        } else if (unitValue > 126) {
                           unitValue = 126;
                        }

                        // Fraction part in eighths: the remainder modulo 100, times 10, divided by
                        // -125, truncated. For -1250 the remainder is -50, giving -500 / -125 = 4;
                        // for -1230 it is -300 / -125 = 2.4, stored as 2.
                        short fractValue = (short)(((volumeDbFact % 100) * 10) / (-125));

                        // Clamped to 0..7 so it fits three bits; positive values give a
                        // non-positive result and end up 0.
                        if (fractValue < 0) {
                           fractValue = 0;
                        } else if (fractValue > 7) {
                           fractValue = 7;
                        }

                        // Integer part goes in bits 8 and up, fraction in bits 5..7: 24 and 4 give
                        // (24 << 8) | (4 << 5) = 6144 | 128 = 6272, which is 0x1880; 126 and 7
                        // give 0x7EE0.
                        Short curVolumeValue = (short)((unitValue << 8) | (fractValue << 5));
                        scaleTbl.add(curVolumeValue);
                    }
                }
            }
        }

        return scaleTbl;
    }
    /**
     * Maps each supported sound mode to its basic-sound INI file; any other mode logs and yields
     * E_MTK_FAPI_INI_TYPE_AUDIO_MAX. Callers that keep the result compare it with that value and
     * return -2 or "" before using it as an INI index.
     */
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPath(EnumSoundMode eMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        switch (eMode) {
            case E_FAPI_AUD_SOUND_MODE_DEFAULT:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_DEFAULT_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_MOVIE_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_MUSIC_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_NEWS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_SPORTS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SPORTS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_STANDARD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_USER_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VIVID:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_VIVID_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_TELEPLAY:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_TELEPLAY_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_ANIME:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_ANIME_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VARTETY:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_VARIETY_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_GAME:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_GAME_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_CHILD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_CHILD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_EDUCATION:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_EDUCATION_SOUND_EFFECT;
                break;

            // Reached by every EnumSoundMode constant not listed above; logging here is the only
            // trace of which mode was refused.
            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    /**
     * Maps the five sources DTV, ATV, HDMI, CVBS and MM to their per-source INI files; every other
     * AudioInputSource constant yields the AUDIO_MAX value. Prescale, speaker-delay, AVC/DRC,
     * volume-curve and source enable settings all choose their INI through this switch.
     */
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPathBySrc(AudioInputSource eMode) {
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        switch (eMode) {
            case DTV:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_DTV;
                break;

            case ATV:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_ATV;
                break;

            case HDMI:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_HDMI;
                break;

            case CVBS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_CVBS;
                break;

            case MM:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_BASIC_SOUND_MM;
                break;

            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    // DAP sound mode
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectDapIniPath(EnumDolbyDapSoundMode eDapSoundMode) {
        // Maps the seven DAP sound modes MOVIE, MUSIC, GAME, NEWS, STANDARD, STADIUM and USER to
        // their DAP INI files; anything else logs and yields AUDIO_MAX, which the DAP read, write
        // and set paths turn into -2.
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        switch (eDapSoundMode) {
            case MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_MOVIE_SOUND_EFFECT;
                break;

            case MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_MUSIC_SOUND_EFFECT;
                break;

            case GAME:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_GAME_SOUND_EFFECT;
                break;

            case NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_NEWS_SOUND_EFFECT;
                break;

            case STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_STANDARD_SOUND_EFFECT;
                break;

            case STADIUM:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_STADIUM_SOUND_EFFECT;
                break;

            case USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DAP_USER_SOUND_EFFECT;
                break;

            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unsupport DAP sound mode");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    // select DTS Ss2 ini path for the sound mode
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectDtsSs2IniPath(EnumSoundMode eMode) {
        // Only eight sound modes (DEFAULT, MOVIE, MUSIC, NEWS, SPORTS, STANDARD, USER, VIVID) have
        // a DTS SS2 INI; modes such as TELEPLAY or GAME that do have a basic-sound INI fall to the
        // default here, so the SS2 get and set calls return -2 for them.
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        switch (eMode) {
            case E_FAPI_AUD_SOUND_MODE_DEFAULT:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_DEFAULT_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_MOVIE_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_MUSIC_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_NEWS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_SPORTS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_SPORTS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_STANDARD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_USER_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VIVID:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_SS2_VIVID_SOUND_EFFECT;
                break;

            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    // select DTS Vx ini path for the sound mode
    private MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectDtsVxIniPath(EnumSoundMode eMode) {
        // Same eight modes as the SS2 switch, mapped to the DTS VX INI files; getDtsVxIni and
        // setDtsVxIni return -2 for the rest.
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;

        switch (eMode) {
            case E_FAPI_AUD_SOUND_MODE_DEFAULT:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_DEFAULT_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MOVIE:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_MOVIE_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_MUSIC:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_MUSIC_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_NEWS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_NEWS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_SPORTS:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_SPORTS_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_STANDARD:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_STANDARD_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_USER:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_USER_SOUND_EFFECT;
                break;

            case E_FAPI_AUD_SOUND_MODE_VIVID:
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_DTS_VX_VIVID_SOUND_EFFECT;
                break;

            default:
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Unknown sound type");
                u4IniPath = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
                break;
        }
        return u4IniPath;
    }

    /**
     * Returns the name attribute of the first <reference> whose name equals eSrc.name(), or ""
     * when none does. Because the match is by equality, a non-empty result is always eSrc.name()
     * itself; setVolumeCurve uses it both as an existence check and as the key name handed to the
     * wrapper.
     */
    private String parserVolumeTblName(AudioInputSource eSrc,
                                       org.w3c.dom.Document document) {
        // look up every reference tag and return the name matching the source
        final org.w3c.dom.NodeList ref = document
                .getElementsByTagName("reference");
        for (int i = 0; i < ref.getLength(); i++) {
            final org.w3c.dom.Element refElement = (org.w3c.dom.Element) ref
                    .item(i);
            final String volumeTblName = refElement.getAttribute("name");

            // The first match ends the search, unlike parserVolumeTblFromXml, which collects
            // points from every matching reference.
            if (volumeTblName.equals(eSrc.name())) {
                return volumeTblName;
            }

        }

        return "";
    }

    // Writes the AVC, AVC_HEADPHONE and DRC values of the group to the source's basic sound INI.
    // Returns -2 for an invalid source, -1 if any value failed to be written, 0 otherwise.
    private int setBasicSndIniByAudioSource(MtkTvFApiAudioTypes.AudioInputSource audioSource,
                MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup audioSourceGroup) {
        // Set to 1 on any failed key; writing carries on so one bad key does not stop the rest,
        // and the flag is turned into -1 at the end.
        int returnVal = 0;

        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM path
            = selectBasicSndIniPathBySrc(audioSource);
        // An unmapped source returns -2 before any key is written, so nothing is partly updated in
        // that case.
        if (path == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }
        //AVC
        String tmp = "0x" + Integer.toHexString(audioSourceGroup.avcTargetLvl);
        // Levels, steps, ratios and gains are written as "0x" plus lowercase hex, e.g. 255 becomes
        // "0xff"; getBasicSndIniByAudioSource reads them back with Integer.decode, which accepts
        // that prefix and gives 255 again.
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_TARGET_LVL,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC TargetLevel restore to INI failed!");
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
        // Process modes are written in decimal, matching the Integer.valueOf that reads them back;
        // Integer.valueOf would reject a "0x" prefix.
        tmp = String.valueOf(audioSourceGroup.avcProccessMode);
        if (0 != setAudioIniParameter(path,
            MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_PROCESS_MODE,
            tmp)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "AVC ProccessMode restore to INI failed!");
            returnVal = 1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam AVC Parameter Done!");

        //AVC_HEADPHONE
        tmp = "0x" + Integer.toHexString(audioSourceGroup.avcHeadphoneTargetLvl);
        // The headphone AVC keys mirror the speaker AVC block field for field, with the same
        // hex-for-values and decimal-for-mode split.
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
        // DRC keys come in three bands (low, high, all), each with the same six fields and formats
        // as AVC; every failure logs the same generic message, so the debug log of
        // setAudioIniParameter is what identifies the key.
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
        // High-band DRC follows the low-band layout exactly.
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
        // All-band DRC completes the 30 source-keyed values this method writes: 6 AVC, 6 headphone
        // AVC and 18 DRC.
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

        // Any failed key above maps to -1; -2 is kept for an unmapped source.
        if (returnVal == 1) {
            return -1;
        }
        return 0;
    }

	
	/**
	 * Writes every field of a sound-mode group into that mode's basic-sound INI, then mirrors
	 * treble, bass and balance into user settings. It keeps going after a failed key and returns
	 * -1 at the end if any INI write failed, -2 for an unmapped mode. Failures of the user-setting
	 * sync are only logged and do not change the result.
	 */
	private int setBasicSndIniBySoundMode(EnumSoundMode eSoundMode, SoundModeGroup sndModeParam)
  {
    MTKTV_FAPI_INI_TYPE_AUDIO_ENUM eSndModeIniPath = selectBasicSndIniPath(eSoundMode);		
		boolean isSetFailed = false;
		String backupValue = null;		

    // The mode is checked before any write, so -2 means nothing was touched.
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
			// GEQ keys are consecutive from GEQ1: band i uses the key whose ordinal is GEQ1's plus
			// i, for the 5 bands 0..4. Values are written in decimal.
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
			// Each of the 13 PEQ bands writes four keys, each found as its own base (PEQ0_GAIN,
			// PEQ0_FC, PEQ0_Q, PEQ0_TYPE) plus the band index; a failure on one key does not skip
			// the others of the same band.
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
		// Treble reaches the g_audio__aud_treble user setting only when the INI write succeeded;
		// syncDrvParameterToUserSetting first converts the driver value to a UI value.
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_TREBLE, backupValue) == 0)
		{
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
		// Bass follows the same write-then-mirror order as treble, using g_audio__aud_bass.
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
		// Surround values are written as "0x" hex while GEQ, PEQ, treble, bass, balance, HPF and
		// NR are decimal. The reader decodes surround, HPF and NR with Integer.decode, which takes
		// either form, so "0xc8" and "200" both read back as 200.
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
		// Balance is mirrored into g_audio__aud_balance only after its INI write succeeds; a
		// mirror failure is logged but not counted.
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
		// HPF gain, frequency and Q are written in decimal and only to the INI; none of them is
		// mirrored into user settings.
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
		// The NR threshold is written in decimal; getAudioIniNrThreshold reads the same key with
		// Short.decode and getBasicSndIniBySoundMode with Integer.decode.
		if (setAudioIniParameter(eSndModeIniPath, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD, backupValue) != 0)
		{
			 LogProviderAsmProxy.e("MtkTvFApiAudioBase", "NR restore to INI failed!");
			 isSetFailed = true;
		}
		LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update BasicSndParam NR Parameter Done!");

		// Any failed INI write in the sections above turns into -1 here, after all sections have
		// been attempted.
		if (isSetFailed == true)
		{
			return -1;
		}

    return 0;
  }

	/**
	 * Writes the cached peqParameter[band] into the sound mode's INI in the order gain, frequency,
	 * Q, type. It stops at the first failed write with -1, so earlier fields may already be
	 * written; the caller must have loaded and then updated the cache entry before calling.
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
    // Bands of 13 or more are refused before the cache is read, keeping the array access in range.
    if(band >= 13)
    {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
        return -1;
    }

    // Values come from the shared cache, not from arguments, so whatever another call last stored
    // for this band is what gets written.
    int gain = peqParameter[band].gain;
    int freq = peqParameter[band].freq;
    int qValue = peqParameter[band].qValue;
    int type = peqParameter[band].type;

		int result = 0;

		String backupValue = String.valueOf(gain);
		// Each field is written in decimal to the key found from its PEQ0_* base plus the band.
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
	 * Writes one cached band via setPEQValue and then asks the wrapper to reload AQ from that
	 * mode's INI path. No saveAudioIni call is made here.
	 */
	private int setPeqIniAndReloadAq(EnumSoundMode eSoundMode, short band)
	{
		MtkTvFApiAudioIniManager iniManagerInstance = MtkTvFApiAudioIniManager.getInstance();
		MTKTV_FAPI_INI_TYPE_AUDIO_ENUM eSndModeIniPath = selectBasicSndIniPath(eSoundMode);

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
		// Errors from setPEQValue (-1 or -2) are passed through unchanged, and the reload is
		// skipped.
		result = setPEQValue(eSoundMode, band);
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeq INI value failed!");
			return result;
		}
		// The wrapper's raw status is returned on failure; 0 means both the write and the reload
		// succeeded.
		result = mtkFApiAudioImp.loadAqParamFromIni(iniManagerInstance.getPath(eSndModeIniPath.ordinal()));
		if (result != 0)
		{
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFreq failed!");
			return result;
		}

    return 0;
	}




    /**
     * Copies the seven enable flags between the flat BasicSoundEnableStatus and the two status
     * groups: isGet true copies groups into param, false copies param into groups. AVC and DRC
     * belong to the source group; tone, surround, PEQ, HPF and GEQ belong to the sound-mode group.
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

    /**
     * Clears the flag unconditionally, whoever raised it.
     */
    private void unlockCurrentAudioSrc() {
        audioSrcIsLocked = false;
    }

    /**
     * Writes the AVC and DRC enable values of the source group to that source's INI, saves the INI
     * and reloads AQ from its path. Returns -2 for an unmapped source, the setAudioIniParameter
     * code if a write fails, otherwise the wrapper's reload status.
     */
    @Override
    public int enableBasicSndByAudioSource(MtkTvFApiAudioTypes.AudioInputSource aSrc,
                                           MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup srcStatusObj) {
        int result = 0;
        final MtkTvFApiAudioIniManager fApiIniManager = MtkTvFApiAudioIniManager.getInstance();
        final MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniId = selectBasicSndIniPathBySrc(aSrc);
        final MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM commonKeyType =
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        if (iniId == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        // Values are written with String.valueOf, so a flag of 1 becomes "1";
        // getBasicSndEnableByAudioSource reads it back with Integer.valueOf. A failed AVC write
        // returns before DRC is attempted.
        result = setAudioIniParameter(iniId,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_ENABLE,
                String.valueOf(srcStatusObj.avcEnable));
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

        // The INI is saved before the reload is requested, and the save's own status is not
        // checked.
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
     * Writes the tone, surround, PEQ, HPF and GEQ enable flags of the mode group to that mode's
     * INI, mirrors surround into user settings, saves and reloads AQ. The first failed INI write
     * returns its code and leaves the remaining flags unwritten.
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

        // Tone goes first; each later flag is only written if every earlier one succeeded.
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
            // Surround is the only flag mirrored into a user setting. A failure there is logged,
            // and result is overwritten by the next INI write, so it does not change the return
            // value.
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

        // Save and reload run only after all five flags were written; the reload status becomes
        // the return value.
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
     * Splits a flat enable status into a source group and a mode group, then writes the source
     * half for currentAudioSrc and the mode half for soundMode, each with its own save and AQ
     * reload. Both halves are always attempted; their codes are ORed, so 0 | -2 = -2 and -1 | -2 =
     * -1.
     */
    @Override
    public int enableBasicSoundEffect(MtkTvFApiAudioTypes.EnumSoundMode soundMode,
                                      MtkTvFApiAudioTypes.BasicSoundEnableStatus basicSoundEnableStatus) {
        int result = 0;
        // Raised while currentAudioSrc is read below, so setCurrentAudioSrc cannot switch the
        // source between the two halves.
        lockCurrentAudioSrc();

        MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup inputSrcParam =
                new MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup();
        MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup soundModeParam =
                new MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup();

        // Fresh groups are filled from the caller's status (isGet false); the caller's object
        // itself is not changed.
        syncBasicSndStatusObj(basicSoundEnableStatus, soundModeParam, inputSrcParam, false);

        // Any nonzero result keeps at least one bit set after OR, so a nonzero return still means
        // some part failed.
        result |= enableBasicSndByAudioSource(currentAudioSrc, inputSrcParam);
        result |= enableBasicSndBySoundMode(soundMode, soundModeParam);

        unlockCurrentAudioSrc();
        return result;
    }

    /**
     * Reads the source-keyed half for currentAudioSrc and the mode-keyed half for soundMode, then
     * flattens both into aApiSoundEffectParams. The copy happens even when a read failed, so
     * fields that were not read carry whatever the freshly built groups held. Return codes are
     * ORed as in enableBasicSoundEffect.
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

        // The source half is read first; a failure there does not stop the mode half from being
        // read.
        result |= getBasicSndIniByAudioSource(currentAudioSrc, srcSndParam);
        result |= getBasicSndIniBySoundMode(soundMode, normalSndParam);

        // Sync normalSndParam & srcSndParam to aApiSoundEffectParams
        syncBasicSndParams(aApiSoundEffectParams, normalSndParam, srcSndParam, true);

        unlockCurrentAudioSrc();

        return result;
    }

    /**
     * Copies every basic-sound field between the flat SoundEffectParams and the two groups: isGet
     * true copies groups into param, used after INI reads; false copies param into groups, used
     * before INI writes. Field names differ only in case or an "a" prefix, e.g. param.aPeqQ and
     * normalGr.peqQ.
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

        // Arrays are copied element by element, 5 GEQ and 13 PEQ entries, into the destination's
        // own arrays rather than sharing the source arrays.
        if (isGet) {
            // Normal Mode
            param.geqBandNum = normalGr.geqBandNum;
            for (i = 0; i < 5; i++) {
                param.geqGain[i] = normalGr.geqGain[i];
            }

            param.PeqBandNum = normalGr.peqBandNum;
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
            // The set direction copies the same fields in reverse, so a get followed by a set with
            // an unchanged param writes back what was read.
            for (i = 0; i < 5; i++) {
                normalGr.geqGain[i] = param.geqGain[i];
            }

            normalGr.peqBandNum = param.PeqBandNum;
            // peqType is copied in both directions, like the other PEQ arrays.
            for (i = 0; i < 13; i++) {
                normalGr.peqGain[i] = param.aPeqGain[i];
                normalGr.peqFrequecny[i] = param.aPeqFrequecny[i];
                normalGr.peqQ[i] = param.aPeqQ[i];
                normalGr.peqType[i] = param.peqType[i];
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
     * Converts a driver-side value to the UI value with MtkTvConfig.convertDrvValueToAppValue and
     * stores that under the same config name through applyUserSetting; returns 0 or -1.
     */
    private int syncDrvParameterToUserSetting(String targetUserSettingName,
                                              int drvValue) {
        int result = 0;
        int userSetting = 0;

        // The config name is used both for the conversion and for the store, so the same item id
        // selects the mapping and receives the converted value.
        userSetting = mtkTvApiConfig.convertDrvValueToAppValue(targetUserSettingName,
                drvValue);

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "UI value  = " + userSetting);
        result |= applyUserSetting(targetUserSettingName, userSetting);

        return result;
    }



    /**
     * Init Dolby Dap data strcut from ini.
     *
     * @param mode the Dolby DAP sound mode whose INI file is read.
     * @return 0 on success, -1 when an INI value is missing, -2 for an invalid sound mode.
     */
    public int getAudioIniDAPParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode mode) {
        // Fills the shared dolbyDapParam, not a local copy, so every caller of this method sees
        // the same object change.
        String iniParam;
        MtkTvFApiAudioIniManager mtkTvAudioIniManager  = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniType = this.selectDapIniPath(mode);

        if(iniType == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid DAP SoundMode!");
            return -2;
        }

        // Dolby Dap Gain Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_PREGAIN.ordinal());
        // Each getKey call before a read has its result discarded; getAudioIniParameter performs
        // its own key lookup and empty-key check.
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Dolby Dap Parameter from INI");
        // Every key is parsed with Integer.valueOf into the shared object; the method stops at the
        // first empty value, leaving the fields read so far updated and later ones as they were.
        // The gain group read here is what the GAIN sub type replaces in setDolbyDapParam.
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
        // The surround-virtualizer group (decoder enable, virtualizer enable, headphone reverb,
        // speaker angle, start frequency, surround boost) matches the SURROUNDVIRTUALIZER sub
        // type.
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
        // The four MI steering enables match the MI sub type; each is stored as read, with no
        // range check.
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
        // A single calibration-boost value, matched by the CALIBRATION_BOOST sub type.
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
        // Leveler amount, input target, output target and enable, matched by the LEVLER sub type.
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
        // Modeler enable and calibration, matched by the MODELER sub type.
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
        // IEQ enable, amount and band count come first; the band count is stored but the per-band
        // loops below always read all 20 keys.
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

        // The 20 IEQ centre frequencies use consecutive keys FREQUENCY_0..FREQUENCY_19; the bound
        // is FREQUENCY_19's ordinal plus 1 so key 19 is included, and i minus FREQUENCY_0's
        // ordinal gives array index 0..19.
        for(int i = E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal();
            i < E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_19.ordinal()+1;
            i++) {
            mtkTvAudioIniManager.getKey(i);
            iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i]);
            if(!iniParam.isEmpty()) {
                dolbyDapParam.aIeqBandCenter[i - E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal()] = Integer.valueOf(iniParam);
            }
            else {
                LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                return -1;
            }
        }

        // IEQ targets use the same consecutive-key scheme, filling aIeqBandTarget[0..19].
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
        // Dialog-enhancer enable, amount and ducking, matched by the DE sub type.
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
        // A single volmax boost value, matched by the VOL_MAX_BOOST sub type.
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
        // GEQ enable and band count, then 20 centres and 20 targets read with the same
        // inclusive-key loops as IEQ.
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

        // GEQ centre keys FREQUENCY_0..FREQUENCY_19 fill aGeqBandCenter[0..19].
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
        // Optimizer enable and band count, then 20 band centres and a 6 by 20 gain grid.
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

        // Optimizer centre frequencies fill aOptBandCenterFreq[0..19] from consecutive keys.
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
        // ch walks the 120 consecutive gain keys from GAIN_LEFT_0, row i holding channel i's 20
        // bands. ch advances only after a successful read, and the guard stops a row once ch
        // passes GAIN_RIGHT_SURROUND_19.
        for(int i = 0; i < 6; i++) {
            for(int j = 0; j < 20; j++) {
                if(ch <= E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_GAIN_RIGHT_SURROUND_19.ordinal()) {
                    mtkTvAudioIniManager.getKey(ch);
                    iniParam = this.getAudioIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[ch]);
                    if(!iniParam.isEmpty()) {
                        dolbyDapParam.aOptBandGain[i][j] = Integer.valueOf(iniParam);
                        ch++;
                    }
                    else {
                        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
                        return -1;
                    }
                }
                else {
                    LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Parameter exceed array size limit!");
                    // break leaves only the inner loop; the outer loop moves on to the next row,
                    // where the guard trips again, so all remaining rows are skipped with one log
                    // line each.
                    break;
                }
            }
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Optimizer Parameter Done!");

        // Dolby Dap Bass Param
        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_BASS_ENHANCER_ENABLE.ordinal());
        // Bass-enhancer enable, boost, cutoff and width, matched by the BASS sub type.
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
        // Regulator band count, then four 20-entry arrays: centres, low thresholds, high
        // thresholds and isolated-band flags.
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_BANDS);
        if(!iniParam.isEmpty()) {
            dolbyDapParam.regNbBands = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        // Regulator centre keys FREQUENCY_0..FREQUENCY_19 fill aRegBandCenter[0..19].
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

        // Low thresholds fill aRegLowThresholds[0..19] from their own consecutive keys.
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

        // High thresholds fill aRegHighThresholds[0..19].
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

        // Isolated-band flags fill aRegIsolatedBands[0..19]; the REG sub type in setDolbyDapParam
        // replaces all four arrays together.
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

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Dolby Dap Reg Parameter Done!");

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_OVERDRIVE.ordinal());
        // Regulator scalars: overdrive, timbre preservation, relaxation amount, speaker-distortion
        // enable and enable, matched by the REGULATOR sub type.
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
        iniParam = this.getAudioIniParameter(iniType, E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_RELAXATION_AMOUNT);
        if(!iniParam.isEmpty()) {
            // The relaxation-amount key fills regulatorDistortion, and the next key,
            // speaker-distortion enable, fills regulatorMode; updateAudioIniDAPParam writes those
            // two fields back to the same two keys.
            dolbyDapParam.regulatorDistortion = Integer.valueOf(iniParam);
        }
        else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        mtkTvAudioIniManager.getKey(E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_REGULATOR_SPEAKER_DIST_ENABLE.ordinal());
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
        // Virtual-bass mode, source and mix frequencies, gains, harmonic sub-gains and enable,
        // matched by the VIRTUAL_BASS sub type.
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

        // Harmonic sub-gains use the consecutive keys from HARMONIC_2 to HARMONIC_4 inclusive,
        // stored from index 0 of virtualBassSubgain.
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

        // Reached only when every DAP key was present and parsed.
        return 0;
    }


    /**
     * Reads the NR threshold from a sound mode's INI with Short.decode, so "0x64" and "100" both
     * give 100. Returns -2 as a short for an unmapped mode and 0 when the path or key is empty or
     * the value is missing; a value outside the short range throws NumberFormatException.
     */
    public short getAudioIniNrThreshold(MtkTvFApiAudioTypes.EnumSoundMode enumSoundMode) {
        MtkTvFApiAudioIniManager iniManagerInstance = MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPath = selectBasicSndIniPath(enumSoundMode);
        if (selectBasicSndIniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        String path = iniManagerInstance.getPath(selectBasicSndIniPath.ordinal());
        String key = iniManagerInstance.getKey(MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD.ordinal());
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Nr Threshold Parameter from INI");
        if (path.isEmpty() || key.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return 0;
        }
        short nrThreshold = 0;
        // The same emptiness checks run again inside getAudioIniParameter, which then does the
        // actual lookup.
        String iniParameter = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD);
        if (iniParameter.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return nrThreshold;
        }
        // Short.decode also accepts a leading sign and octal with a leading 0, so "010" reads as
        // 8.
        nrThreshold = Short.decode(iniParameter);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Nr Threshold Parameter from INI Done! (" + (int) nrThreshold + ")");
        return nrThreshold;
    }

    /**
     * Passes the wrapper's value through unchanged; only -1 is treated as failure, and every other
     * value is logged as a volume.
     */
    @Override // com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase
    public int getAudioVolume(MtkTvFApiAudioTypes.EnumAoutPath enumAoutPath) {
        int audioVolume = mtkFApiAudioImp.getAudioVolume(enumAoutPath);
        if (-1 == audioVolume) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getAudioVolume failed!");
            return audioVolume;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get Volume successed: " + audioVolume + " from Path - " + enumAoutPath);
        return audioVolume;
    }

    /**
     * Reads the AVC and DRC enable flags of one source's INI into audioSourceGroup. Returns -2 for
     * an unmapped source, -1 at the first missing value, 0 otherwise.
     */
    @Override // com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase
    public int getBasicSndEnableByAudioSource(MtkTvFApiAudioTypes.AudioInputSource audioInputSource, MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup audioSourceGroup) {
        MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPathBySrc = selectBasicSndIniPathBySrc(audioInputSource);
        if (selectBasicSndIniPathBySrc == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound enable status from INI");
        String iniParameter = getAudioIniParameter(selectBasicSndIniPathBySrc, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_ENABLE);
        if (iniParameter.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        // AVC is stored before DRC is read, so a missing DRC value leaves avcEnable updated and
        // drcEnable unchanged.
        audioSourceGroup.avcEnable = Integer.valueOf(iniParameter).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "AVC enable: " + audioSourceGroup.avcEnable);
        String iniParameter2 = getAudioIniParameter(selectBasicSndIniPathBySrc, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_DRC_ENABLE);
        if (iniParameter2.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        audioSourceGroup.drcEnable = Integer.valueOf(iniParameter2).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "DRC enable: " + audioSourceGroup.drcEnable);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Basic Sound Enable status Done!");
        return 0;
    }

    /**
     * Reads the tone, surround, PEQ, HPF and GEQ enable flags of one mode's INI into
     * soundModeGroup in that order, stopping with -1 at the first missing value; -2 for an
     * unmapped mode.
     */
    @Override // com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioBase
    public int getBasicSndEnableBySoundMode(MtkTvFApiAudioTypes.EnumSoundMode enumSoundMode, MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup soundModeGroup) {
        MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM selectBasicSndIniPath = selectBasicSndIniPath(enumSoundMode);
        if (selectBasicSndIniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound enable status from INI");
        String iniParameter = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_TONE_ENABLE);
        if (iniParameter.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        // Fields are stored as they are read, so an early return leaves earlier flags updated and
        // later ones unchanged.
        soundModeGroup.toneEnable = Integer.valueOf(iniParameter).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Tone enable: " + soundModeGroup.toneEnable);
        String iniParameter2 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_SURROUND_ENABLE);
        if (iniParameter2.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.surroundEnable = Integer.valueOf(iniParameter2).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Surround enable: " + soundModeGroup.surroundEnable);
        String iniParameter3 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE);
        if (iniParameter3.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.peqEnable = Integer.valueOf(iniParameter3).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "PEQ enable: " + soundModeGroup.peqEnable);
        String iniParameter4 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_ENABLE);
        if (iniParameter4.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.hpfEnable = Integer.valueOf(iniParameter4).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "HPF enable: " + soundModeGroup.hpfEnable);
        String iniParameter5 = getAudioIniParameter(selectBasicSndIniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_GEQ_ENABLE);
        if (iniParameter5.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        soundModeGroup.geqEnable = Integer.valueOf(iniParameter5).intValue();
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "GEQ enable: " + soundModeGroup.geqEnable);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read Basic Sound Enable status Done!");
        return 0;
    }

    /**
     * Central INI read used by almost every getter. It resolves the path and key text only to
     * verify they are non-empty, then fetches the value by the two ordinals. Returns "" both for
     * an invalid path or key and for a missing value, so callers test isEmpty() for failure; a
     * stored empty value looks the same.
     */
    public String getAudioIniParameter(MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniType, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM keyType) {
        MtkTvFApiAudioIniManager iniManagerInstance = MtkTvFApiAudioIniManager.getInstance();
        String path = iniManagerInstance.getPath(iniType.ordinal());
        String key = iniManagerInstance.getKey(keyType.ordinal());
        if (path.isEmpty() || key.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter");
            return "";
        }
        // The raw string is returned untrimmed and unparsed; each caller chooses Integer.valueOf,
        // Integer.decode, Short.decode or Double.valueOf.
        String data = iniManagerInstance.getData(iniType.ordinal(), keyType.ordinal());
        if (data.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return data;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "getIniParameter path: " + path + " key: " + key + " value: " + data);
        return data;
    }

    // Reads the basic sound parameters (AVC, AVC headphone, DRC) for the given audio source
    // from the INI file into the group. Returns 0 on success, -1 if a value is missing,
    // -2 if the source has no INI.
    @Override
    public int getBasicSndIniByAudioSource(MtkTvFApiAudioTypes.AudioInputSource eAudInputSrcType,
                                           MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup group) {
        // The manager is fetched only for its instance; every read below goes through
        // getAudioIniParameter.
        MtkTvFApiAudioIniManager.getInstance();
        String value;
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPathBySrc(eAudInputSrcType);

        if (iniPath == E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound Parameter from INI");

        // Integer.decode accepts the "0x" form that setBasicSndIniByAudioSource writes, e.g.
        // "0xff" gives 255, and plain decimal as well. Fields are stored as they are read, so an
        // early return leaves later fields unchanged.
        value = getAudioIniParameter(iniPath, E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_AVC_TARGET_LVL);
        if (value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        } else {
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
            // Process modes use Integer.valueOf, so they must be plain decimal; this matches how
            // setBasicSndIniByAudioSource writes them.
            group.avcProccessMode = Integer.valueOf(value);
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam AVC Parameter Done!");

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

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam DRC Parameter Done!");
        return 0;
    }


  /**
   * Reads every field of a sound-mode group back from its INI in the key layout
   * setBasicSndIniBySoundMode writes. Returns -2 for an unmapped mode, -1 at the first missing
   * value with earlier fields already filled, and 0 when all fields were read.
   */
  @Override
  public int getBasicSndIniBySoundMode(MtkTvFApiAudioTypes.EnumSoundMode soundMode, MtkTvFApiAudioTypes.BasicSndParams.SoundModeGroup soundModeGroup) {
    MtkTvFApiAudioIniManager.getInstance();
    MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectBasicSndIniPath(soundMode);
    String retBuf = "";

    if (iniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
      return -2;
    }

    LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Read Basic Sound Parameter from INI");
    for (int i = 0; i < 5; i++) {
       // GEQ band i comes from the key GEQ1's ordinal plus i, parsed as decimal with
       // Integer.valueOf.
       retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_GEQ1.ordinal() + i]);
      if (retBuf.isEmpty()) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
        return -1;
      } else {
        soundModeGroup.geqGain[i] = Integer.valueOf(retBuf);
      }
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam GEQ Parameter Done!");

    for (int i = 0; i < 13; i++) {
       // Each PEQ band reads gain, frequency, Q and type from their four consecutive-key runs; a
       // missing key aborts in the middle of a band.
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


     // Treble and bass use Integer.valueOf, so their INI values must be plain decimal, as
     // setBasicSndIniBySoundMode writes them.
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
      // Surround values are decoded with Integer.decode to match the "0x" hex form the writer
      // uses.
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
      // Balance, like treble and bass, is decimal-only.
      soundModeGroup.balance = Integer.valueOf(retBuf);
    }
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Read BasicSndParam Balance Parameter Done!");


    retBuf = getAudioIniParameter(iniPath, MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_HPF_GAIN);
    if (retBuf.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    } else {
      // HPF and NR go through Integer.decode even though the writer stores them in decimal; decode
      // reads plain decimal unchanged.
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

  /**
   * Reads the source-keyed enables for currentAudioSrc and the mode-keyed enables for soundMode,
   * then flattens them into the caller's status object. Both reads always run, and the copy
   * happens even if one failed.
   */
  @Override
  public int getBasicSoundEnableStatus(MtkTvFApiAudioTypes.EnumSoundMode soundMode, MtkTvFApiAudioTypes.BasicSoundEnableStatus basicSoundEnableStatusAry) {
    lockCurrentAudioSrc();

    MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup audioSourceGroup = new MtkTvFApiAudioTypes.BasicSndStatus.AudioSourceGroup();
    MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup soundModeGroup = new MtkTvFApiAudioTypes.BasicSndStatus.SoundModeGroup();

    int ret1 = getBasicSndEnableByAudioSource(currentAudioSrc, audioSourceGroup);
    int ret2 = getBasicSndEnableBySoundMode(soundMode,soundModeGroup);

    // ORing the two codes keeps any nonzero result nonzero: 0 | -1 = -1, and -1 | -2 = -1.
    int ret = ret1|ret2;

    // isGet true copies from the freshly read groups into the caller's object.
    syncBasicSndStatusObj(basicSoundEnableStatusAry, soundModeGroup,audioSourceGroup, true);

    unlockCurrentAudioSrc();

    return ret;
  }

  /**
   * Reads the shared field directly without looking at audioSrcIsLocked.
   */
  @Override
  public MtkTvFApiAudioTypes.AudioInputSource getCurrentAudioSrc() {
    return currentAudioSrc;
  }


  /**
   * Refreshes the shared dolbyDapParam from the DAP mode's INI and returns that shared object. A
   * failed read is only logged, so the returned object can mix fresh and earlier values and the
   * caller gets no status.
   */
  @Override
  public MtkTvFApiAudioTypes.DolbyDapParameter getDolbyDapParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode dolbyDapSndMode) {

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get Dolby Dap Parameter from INI...");

    // The success log below runs in both branches, so the log alone does not show whether this
    // read succeeded.
    if (getAudioIniDAPParam(dolbyDapSndMode) != 0) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get Dolby Dap Parameter failed!");
    }

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get Dolby Dap Parameter successed!");

    return dolbyDapParam;
  }

  /**
   * Reads the DTS SS2 table for a sound mode: AQ type, then the VX CLI list, then the TVHD CLI
   * list. Returns -2 for an unmapped mode and -1 at the first missing value or token-count
   * mismatch; earlier parts stay filled.
   */
  @Override
  public int getDtsSs2Ini(MtkTvFApiAudioTypes.EnumSoundMode soundMode, MtkTvFApiAudioTypes.DtsSs2Table dtsSs2Paramter) {

    MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPath = selectDtsSs2IniPath(soundMode);
    MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;
    MtkTvFApiAudioIniManager.getInstance();

    if (iniPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
      return -2;
    }

    // values()[X.ordinal()] yields X itself, so this is simply the SS2 type key.
    iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TYPE.ordinal()];

    String strAqType = getAudioIniParameter(iniPath, iniKeyTypeEnum);

    if (strAqType.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    }

    dtsSs2Paramter.AqType = Integer.valueOf(strAqType);
    LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS SS2] AqType = " + dtsSs2Paramter.AqType);


    iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_VX_CLI_PARAM.ordinal()];

    String strVxCli = getAudioIniParameter(iniPath, iniKeyTypeEnum);

    if (strVxCli.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    }

    // The parser returns -1 on a token-count mismatch but lets a bad number escape as
    // NumberFormatException.
    if (extractDtsSs2VxCliData(strVxCli, dtsSs2Paramter) != 0) {
      return -1;
    }

    for (int i = 0; i < MtkTvFApiAudioTypes.DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); i++) {
      LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS SS2][VXCLI] " + dtsSs2Paramter.aVxCliName[i] + " = " + dtsSs2Paramter.aVxCliAttr[i]);
    }


    iniKeyTypeEnum = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TVHD_CLI_PARAM.ordinal()];

    String strTvhdCli = getAudioIniParameter(iniPath, iniKeyTypeEnum);

    if (strTvhdCli.isEmpty()) {
      LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
      return -1;
    }

    // TVHD parsing runs only after the VX list was stored, so a TVHD failure leaves the VX arrays
    // already updated.
    if (extractDtsSs2TvhdCliData(strTvhdCli, dtsSs2Paramter) != 0) {
      return -1;
    }

    for (int i = 0; i < MtkTvFApiAudioTypes.DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); i++) {
      LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS SS2][TVHDCLI] " + dtsSs2Paramter.aTvhdCliName[i] + " = " + dtsSs2Paramter.aTvhdCliAttr[i]);
    }

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get DTS SS2 tabl Done!");
    return 0;
  }


    /**
     * Reads the DTS VX table for a sound mode with the same three-part sequence as getDtsSs2Ini,
     * storing into dts_vx_table; -2 for an unmapped mode, -1 on any missing or mis-sized part.
     */
    @Override
    public int getDtsVxIni(EnumSoundMode SoundMode, DtsVxTable dts_vx_table) {
        String value = "";
        // The INI choice is kept as an ordinal and compared with the AUDIO_MAX ordinal;
        // values()[indexPath] turns it back into the constant for each read.
        int indexPath = selectDtsVxIniPath(SoundMode).ordinal();
        MtkTvFApiAudioIniManager.getInstance();

        if (indexPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        value = getAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM
                .values()[indexPath], MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TYPE
                .ordinal()]);
        if (!value.isEmpty()) {
            dts_vx_table.AqType = Integer.valueOf(value);
         } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS VX] AqType = " + dts_vx_table.AqType);

        value = getAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.values()[indexPath],
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_VX_CLI_PARAM
                        .ordinal()]);
        if (!value.isEmpty()) {
            // A VX CLI string with the wrong number of tokens returns -1 before the TVHD list is
            // read.
            if (extractDtsVirtualXVxCliData(value, dts_vx_table) != 0) {
                return -1;
            }
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        for (int i = 0; i < DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); i++) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS VX][VXCLI] " + dts_vx_table.aVxCliName[i] + " = " +
                dts_vx_table.aVxCliAttr[i]);
        }

        value = getAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.values()[indexPath],
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TVHD_CLI_PARAM
                        .ordinal()]);
        if (!value.isEmpty()) {
            if (extractDtsVirtualXTvhdCliData(value, dts_vx_table) != 0) {
                return -1;
            }
        } else {
           LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
           return -1;
        }
        for (int i = 0; i < DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); i++) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "[DTS VX][TVHDCLI] " + dts_vx_table.aTvhdCliName[i] + " = " +
                dts_vx_table.aTvhdCliAttr[i]);
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Get DTS VX tabl Done!");
        return 0;
    }

    /**
     * Stores whatever getAudioIniNrThreshold returned, including -2 or 0 from its error paths,
     * into the shared NrThreshold and returns it.
     */
    @Override
    public short getNrThreshold(EnumSoundMode src) {
        NrThreshold = getAudioIniNrThreshold(src);
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Load NrThreshold done.");

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get NR Threshold successed: " + NrThreshold);
        return NrThreshold;
    }

    /**
     * The enable argument is not consulted; the call delegates to the one-argument getPEQEnable.
     */
    @Override
    public int getPEQEnable(EnumSoundMode dst, short enable) {
        return getPEQEnable(dst);
    }

    /**
     * Splits a band frequency into hundreds: the coarse part is freq / 100, so a stored 1234 gives
     * 12. The frequency read is also stored in peqParameter[band].freq; -1 for a band of 13 or
     * more or a missing value.
     */
    @Override
    public int getPeqFoCoarse(EnumSoundMode src, short band) {

        String value = "";
        int fo_coarse;

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqFreqByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].freq = Integer.valueOf(value);
            // Integer division drops the remainder, which getPeqFoFine returns separately.
            fo_coarse = peqParameter[band].freq / 100;
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Fo Coarse Value from band(" + band + ") = " + fo_coarse);
        return fo_coarse;
    }

    /**
     * Returns the fine part freq % 100, so a stored 1234 gives 34; together with the coarse part,
     * 12 * 100 + 34 rebuilds 1234.
     */
    @Override
    public int getPeqFoFine(EnumSoundMode src, short band) {
        String value = "";
        int fo_fine;

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqFreqByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].freq = Integer.valueOf(value);
            // The fresh frequency is cached before the remainder is taken, exactly as in the
            // coarse getter.
            fo_fine = peqParameter[band].freq % 100;
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Fo Fine Value from band(" + band + ") = " + fo_fine);
        return fo_fine;

    }

    /**
     * Reads one band's full centre frequency from the mode's INI, caches it in peqParameter and
     * returns it; -1 on a bad band or missing value.
     */
    @Override
    public int getPeqFreq(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqFreqByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].freq = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Frequency Value from band(" + band + ") = " + peqParameter[band].freq);
        return peqParameter[band].freq;
    }

    /**
     * Reads one band's gain, caches it in peqParameter[band].gain and returns it; -1 on a bad band
     * or missing value.
     */
    @Override
    public int getPeqGain(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqGainByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].gain = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Gain Value from band(" + band + ") = " + peqParameter[band].gain);
        return peqParameter[band].gain;

    }

    /**
     * Reads one band's Q, caches it in peqParameter[band].qValue and returns it; -1 on a bad band
     * or missing value.
     */
    @Override
    public int getPeqQ(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqQByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].qValue = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Q Value from band(" + band + ") = " + peqParameter[band].qValue);
        return peqParameter[band].qValue;
    }

    /**
     * Reads one band's filter type, caches it in peqParameter[band].type and returns it; -1 on a
     * bad band or missing value.
     */
    @Override
    public int getPeqType(EnumSoundMode src, short band) {
        String value = "";

        if (band >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        value = getAudioIniPeqTypeByIdx(src, band);
        if (!value.isEmpty()) {
            peqParameter[band].type = Integer.valueOf(value);
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "PEQ Type Value from band(" + band + ") = " + peqParameter[band].type);
        return peqParameter[band].type;
    }

    /**
     * src is not consulted; the prescale comes from currentAudioSrc's INI, with the source flag
     * raised during the read.
     */
    @Override
    public double getPrescale(EnumSoundMode src, EnumAudOutputType audioOutputType) {
        lockCurrentAudioSrc();
        double ret = getPrescaleByAudioSource(currentAudioSrc, audioOutputType);
        unlockCurrentAudioSrc();
        return ret;
    }

    /**
     * Reads the prescale of one output type from a source's INI. Returns -2 for an unmapped source
     * or an output type at or past MAX, the parsed value on success, and the cached preScaleVal
     * when the key is missing.
     */
    @Override
    public double getPrescaleByAudioSource(AudioInputSource src, EnumAudOutputType audioOutputType) {
        String value = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM indexPath = selectBasicSndIniPathBySrc(src);
        if (indexPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        // Output types index a run of per-type prescale keys, so MAX and anything past it are
        // refused before an offset is formed.
        if (audioOutputType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid audio output type!");
            return -2;
        }

        // if ini file get failed, return pre-stored value
        double ret = preScaleVal;
        // The key is SPDIF_PRESCALE's ordinal plus the output type's ordinal: the type with
        // ordinal 0 reads the SPDIF key itself, and ordinal 2 reads the key two places after it.
        int audio_key_type = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPDIF_PRESCALE
                .ordinal();
        audio_key_type += audioOutputType.ordinal();

        value = getAudioIniParameter(indexPath,
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[audio_key_type]);
        if (!value.isEmpty()) {
            // A successful read also refreshes the shared cache, so a later miss on any source
            // returns this value.
            preScaleVal = Double.valueOf(value);
            ret = preScaleVal;
         } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getPrescale from INI failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get Prescale successed: " + ret);
        return ret;
    }

    /**
     * Passes the wrapper's speaker delay through unchanged; only -1 is treated as failure.
     */
    @Override
    public int getSoundSpeakerDelay() {
        int ret = mtkFApiAudioImp.getSoundSpeakerDelay();
        if (-1 == ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getSoundSpeakerDelay failed!");
            return ret;          
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get Speaker Delay successed: " + ret);
        return ret;
    }

    /**
     * Reads a default speaker-delay offset from a source's INI. The key is SPEAKER_DELAY_PCM's
     * ordinal plus the offset type's ordinal, so the type with ordinal 0 reads the PCM key itself.
     * Returns the parsed value, or -1 on any failure.
     */
    @Override
    public int getSpeakerDelayDefaultOffset(AudioInputSource src, EnumSpeakerDelayOffset offsetType) {
        String value = "";
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM indexPath = selectBasicSndIniPathBySrc(src);
        if (indexPath == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -1;
        }

        // The offset type's ordinal is bounded by EnumAudOutputType.MAX before the key offset is
        // added.
        if (offsetType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid speaker delay offset type!");
            return -1;
        }

        // ini file get default offset
        int offset_key_type = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPEAKER_DELAY_PCM
                .ordinal();
        // Offset keys are taken as consecutive from the PCM key, one per offset type.
        offset_key_type += offsetType.ordinal();

        value = getAudioIniParameter(indexPath,
                MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[offset_key_type]);
        if (!value.isEmpty()) {
            int ret = Integer.valueOf(value);
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "getSpeakerDelayDefaultOffset successed: " + ret);
            return ret;
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "getSpeakerDelayDefaultOffset from INI failed!");
            return -1;
        }
    }

    /**
     * Public pass-through to the wrapper that maps any nonzero status to -1; internal setters call
     * the wrapper directly and keep its raw status.
     */
    @Override
    public int loadAqParamFromIni(String vx_path) {
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "load AQ from file: " + vx_path + " to driver");
        int ret = mtkFApiAudioImp.loadAqParamFromIni(vx_path);
        if (0 != ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "load AQ from ini failed!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "load AQ from ini successed!");
        return ret;
    }

    /**
     * Persists the INI manager's current contents; it is called by the setters that save, and its
     * status is passed straight to the caller.
     */
    @Override
    public int saveAudioIni() {
        return MtkTvFApiAudioIniManager.getInstance().saveIni();
    }

    /**
     * Central INI write: rejects an empty path, key or value with -1 before touching the store,
     * otherwise returns setData's status. An unmapped key therefore fails here instead of writing
     * under an empty name.
     */
    public int setAudioIniParameter(MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniType,
            MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM keyType, String value) {

        int ret = -1;

        MtkTvFApiAudioIniManager audio_ini_manager = MtkTvFApiAudioIniManager.getInstance();
        String path = audio_ini_manager.getPath(iniType.ordinal());
        String key = audio_ini_manager.getKey(keyType.ordinal());

        // An empty value is refused, so a caller cannot blank out a key through this method.
        if (path.isEmpty() || key.isEmpty() || value.isEmpty()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter");
            return ret;
        }

        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "setIniParameter path: " + path + " key: " + key + " value: " + value);
        // The write goes to the manager by ordinals; the path and key text serve only for the
        // checks and the log.
        ret = audio_ini_manager.setData(iniType.ordinal(), keyType.ordinal(), value);
        if(0 != ret){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "IniManager setData failed!");
            return ret;
        }

        return ret;
    }

    /**
     * Sets the volume of one output path; values 0..100 inclusive pass, others return -1 without
     * calling the wrapper. The wrapper's nonzero status is returned as is.
     */
    @Override
    public int setAudioVolume(EnumAoutPath aoutPath, int volume) {
        if ((volume < 0) || (volume > 100)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetAudioVolume Arg Failed!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set Volume: " + volume + " to Path - " + aoutPath);
        // The range check above guarantees the wrapper only ever receives 0..100.
        int ret = mtkFApiAudioImp.setAudioVolume(aoutPath, volume);
        if (0 != ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetSoundSpeakerDelay failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "SetAudioVolume successed!");
        return ret;
    }

    /**
     * Validates and writes the AVC, headphone AVC and DRC values for one source, saves the INI and
     * reloads AQ from that source's path. Returns -2 for an unmapped source or out-of-range
     * values, -1 if any key failed to write, otherwise the reload status.
     */
    @Override
    public int setBasicSndByAudioSource(AudioInputSource src, BasicSndParams.AudioSourceGroup param) {
        int ret = 0;

        MtkTvFApiAudioIniManager audio_ini_manager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM indexSrc = selectBasicSndIniPathBySrc(src);

        if (indexSrc == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid AudioSource!");
            return -2;
        }

        // This is the AudioSourceGroup overload of checkBasicSndParam, chosen by the parameter
        // type; true means at least one field is out of range, and nothing is written then.
        if (checkBasicSndParam(param)) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid basic sound parameters!");
            return -2;
        }

        // saveAudioIni runs even when some writes failed, so the keys that did succeed are kept,
        // but the AQ reload is skipped in that case.
        ret = setBasicSndIniByAudioSource(src, param);
        /*To save basic Snd Values*/
        saveAudioIni();
        if (0 != ret)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetBasicSoundEffect restore to INI failed!");
            return ret;
        }

        // The reload uses the same per-source INI path that the writes went to.
        ret = mtkFApiAudioImp.loadAqParamFromIni(audio_ini_manager.getPath(indexSrc.ordinal()));
        if (0 != ret) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Set Basic Sound Effect by audio source failed!");
        } else {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Set Basic Sound Effect by audio source successed!");
        }

        return ret;
    }

  /**
   * Validates and writes the full sound-mode group, saves the INI and reloads AQ from that mode's
   * path. Returns -2 for an unmapped mode or out-of-range values, -1 if any INI write failed,
   * otherwise the reload status.
   */
  @Override
  public int setBasicSndBySoundMode(EnumSoundMode mode, BasicSndParams.SoundModeGroup soundmode_param) {
    // Update sound mode basic parameter array
    MtkTvFApiAudioIniManager AudIniMgr = MtkTvFApiAudioIniManager.getInstance();
    int ret_val = 0;
    MTKTV_FAPI_INI_TYPE_AUDIO_ENUM infors_path = selectBasicSndIniPath(mode);
    if (infors_path == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
          LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
          return -2;
    }
    // This is the SoundModeGroup overload, which checks GEQ, PEQ, tone, surround, balance, HPF and
    // NR fields.
    if (checkBasicSndParam(soundmode_param)) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid basic sound parameters!");
        return -2;
    }

    // Treble, bass and balance are also mirrored into user settings inside this call when their
    // INI writes succeed.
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

  /**
   * Splits a flat SoundEffectParams into a mode group and a source group, writes the source half
   * for currentAudioSrc and the mode half for mode, and ORs the two codes. The type argument is
   * not consulted: both halves are always written in full.
   */
  @Override
  public int setBasicSoundEffect(EnumSoundMode mode, EnumBasicSoundType type, SoundEffectParams SndParm) {
    lockCurrentAudioSrc();

    BasicSndParams.SoundModeGroup soundmode_param = new BasicSndParams.SoundModeGroup();
    BasicSndParams.AudioSourceGroup audiosource_param = new BasicSndParams.AudioSourceGroup();
    // isGet false fills the fresh groups from SndParm without modifying SndParm.
    syncBasicSndParams(SndParm, soundmode_param, audiosource_param, false);

    // The source half runs first and its failure does not prevent the mode half from running.
    int Ret =  setBasicSndByAudioSource(currentAudioSrc, audiosource_param);
    Ret |= setBasicSndBySoundMode(mode, soundmode_param);

    unlockCurrentAudioSrc();

    return Ret;
  }

  /**
   * Switches the source used by the composite calls. Returns -2 for MAX or any constant past it,
   * -1 while another call holds the flag, and 0 after the switch.
   */
  @Override
  public int setCurrentAudioSrc(AudioInputSource audioSrc) {
    // Only constants before MAX are accepted; any valid constant is stored, even one that
    // selectBasicSndIniPathBySrc does not map, which later source-keyed calls then reject with -2.
    if (audioSrc.ordinal() < AudioInputSource.MAX.ordinal()) {
        if (audioSrcIsLocked) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "currentAudioSrc token is using now! Can't change it!");
            return -1;
        }
        // Raising and clearing the flag around the assignment blocks other setCurrentAudioSrc
        // callers only for that span.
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
   * Applies one group of DAP parameters: loads the full set from the mode's INI into
   * dolbyDapParam, overwrites only the fields of Dolby_SubType with the caller's values, writes
   * the whole set back and reloads AQ. Loading first keeps the other groups at their INI values.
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
    // If the load fails, nothing is changed in the INI and -1 is returned; the shared object may
    // already be partly refreshed.
    if (getAudioIniDAPParam(mode) != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get Dolby Dap Parameter failed!");
        return -1;
    }

    // Set DAP parameter by sub type
    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter SubType = " + Dolby_SubType);
    // Each case copies only its group's fields from the caller's object into the shared one; an
    // unknown sub type returns -1 after the load but before any write.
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

        // The IEQ, GEQ, regulator and optimizer cases copy all 20 array entries regardless of the
        // NbBands value also being copied.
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
        // The optimizer gain grid is copied in full, 6 rows of 20, matching the layout read from
        // and written to the INI.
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
        // Three harmonic sub-gains are copied, indices 0..2, matching the HARMONIC_2..HARMONIC_4
        // keys.
        for (int i = 0 ; i < 3 ; i++) {
            dolbyDapParam.virtualBassSubgain[i] = DolbyDapParam.virtualBassSubgain[i];
        }
        dolbyDapParam.virtualBassMixLowFreq = DolbyDapParam.virtualBassMixLowFreq;
        dolbyDapParam.virtualBassMixHighFreq = DolbyDapParam.virtualBassMixHighFreq;
        dolbyDapParam.virtualBassEnable = DolbyDapParam.virtualBassEnable;
        break;

    // Unknown sub types are refused here, after the INI load, so the shared object may hold
    // freshly loaded values even though -1 is returned.
    default:
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DolbyDapSubType error!");
        return -1;
    }

    // Update the global array to INI buffer
    if (updateAudioIniDAPParam(mode) != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI failed!");
        return -1;
    } else {
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI successed!");
    }

    // Update to HW
    int Ret = mtkFApiAudioImp.loadAqParamFromIni(AudIniMgr.getPath(infors_path.ordinal()));
    // The reload uses the DAP mode's INI path; a failure returns the wrapper's raw status, with
    // the INI already updated.
    if (Ret != 0) {
        LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(Dolby DAP sub type) Load AQ failed!");
        return Ret;
    }

    LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter successed!");
    return Ret;
  }

// Audio factory base API. Among other things it handles DTS SS2 and DTS VX table updates,
// NR threshold changes, and PEQ band settings (frequency, gain, Q and type) that are written
// to INI and reloaded into AQ.


    @Override
    public int setDtsSs2Ini(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode,
                                   MtkTvFApiAudioTypes.DtsSs2Table stInCubeMampTable) {
        // Writes the AQ type, then the VX CLI and TVHD CLI lists as "name value" pairs, then
        // reloads AQ from the mode's DTS SS2 INI. It stops at the first failed write, so earlier
        // keys may already be written, and nothing is saved with saveAudioIni.
        int ret = 0;

        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathSel = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
        MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        iniPathSel = selectDtsSs2IniPath(eSoundMode);
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();

        if (iniPathSel == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        //update AQ type
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TYPE.ordinal()];
        // The AQ type is written in decimal and read back by getDtsSs2Ini with Integer.valueOf.
        ret = setAudioIniParameter(iniPathSel, iniParamSel, String.valueOf(stInCubeMampTable.AqType));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS SS2 restore to INI failed!");
            return ret;
        }

        //update VxCli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_VX_CLI_PARAM.ordinal()];
        String strValue = "";
        // Each pair is followed by a space, the last included; the matching whitespace split drops
        // that trailing empty token, so reading back still finds 2 tokens per attribute. Doubles
        // print via String.valueOf, so 0.5 becomes "0.5" and 1 becomes "1.0", which Double.valueOf
        // reads back.
        for (int idx = 0; idx < DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aVxCliName[idx] + " " + String.valueOf(stInCubeMampTable.aVxCliAttr[idx]);
            if (idx != DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }
        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS SS2 restore to INI failed!");
            return ret;
        }

        //update tvhdcli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_SS2_TVHD_CLI_PARAM.ordinal()];
        strValue = "";
        // The TVHD list is rebuilt from an empty string with the same separator rule; integer
        // values print without a decimal point, matching Integer.valueOf on the read side.
        for (int idx = 0; idx < DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aTvhdCliName[idx] + " " + String.valueOf(stInCubeMampTable.aTvhdCliAttr[idx]);
            if (idx != DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }

        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS SS2 restore to INI failed!");
            return ret;
        }

        // The reload runs only after all three keys were written.
        ret = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathSel.ordinal()));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(DTS SS2) Load AQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update DTS SS2 table to INI Done!");
        return ret;
    }

    @Override
    public int setDtsVxIni(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, MtkTvFApiAudioTypes.DtsVxTable stInCubeMampTable) {
        // Writes the DTS VX table with the same three-key sequence and separator rule as
        // setDtsSs2Ini, targeting the mode's DTS VX INI; -2 for an unmapped mode, a write's status
        // on failure, otherwise the reload status.
        int ret = 0;

        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathSel = MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX;
        MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_AUDIO_MAX;

        iniPathSel = selectDtsVxIniPath(eSoundMode);
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();

        if (iniPathSel == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        //update AQ type
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TYPE.ordinal()];
        ret = setAudioIniParameter(iniPathSel, iniParamSel, String.valueOf(stInCubeMampTable.AqType));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS VX restore to INI failed!");
            return ret;
        }

        //update VxCli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_VX_CLI_PARAM.ordinal()];
        String strValue = "";
        // VX CLI pairs are joined as "name value " for every attribute, so the stored text reads
        // back through extractDtsVirtualXVxCliData's token count.
        for (int idx = 0; idx < DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aVxCliName[idx] + " " + String.valueOf(stInCubeMampTable.aVxCliAttr[idx]);
            if (idx != DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }
        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS VX restore to INI failed!");
            return ret;
        }

        //update tvhdcli
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DTS_VX_TVHD_CLI_PARAM.ordinal()];
        strValue = "";
        for (int idx = 0; idx < DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal(); ++idx) {
            strValue += stInCubeMampTable.aTvhdCliName[idx] + " " + String.valueOf(stInCubeMampTable.aTvhdCliAttr[idx]);
            if (idx != DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal())
                strValue += " ";
        }

        ret = setAudioIniParameter(iniPathSel, iniParamSel, strValue);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "DTS VX restore to INI failed!");
            return ret;
        }

        // The reload uses the DTS VX INI path of the chosen mode.
        ret = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathSel.ordinal()));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(DTS VX) Load AQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update DTS VX table to INI Done!");
        return ret;

    }

    @Override
    public int setNrThreshold(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1nrvalue) {
        // Writes a new NR threshold for a sound mode and reloads AQ from its INI. Returns -2 for
        // an unmapped mode, -1 for a value outside 0..1200, otherwise the write or reload status.
        int ret = 0;
        String value;
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathSel = selectBasicSndIniPath(eSoundMode);
        MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM iniParamSel;

        if (iniPathSel == MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }

        // Bounds are inclusive, so both 0 and 1200 are accepted.
        if (u1nrvalue < 0 || u1nrvalue > 1200) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetNrThreshold Arg Failed!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set NR Threshold: " + u1nrvalue);
        // The shared cache takes the new value before the INI write, so it holds the new value
        // even if that write fails.
        NrThreshold = u1nrvalue;
        iniParamSel = MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_NRTHRESHOLD;
        value = String.valueOf(u1nrvalue);
        ret = setAudioIniParameter(iniPathSel, iniParamSel, value);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetNrThreshold restore to INI failed!");
            return ret;
        }

        // No saveAudioIni call is made; only the wrapper reload follows the write.
        ret = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathSel.ordinal()));
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(NR) Load AQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "SetNrThreshold successed!");
        return ret;
    }

    /**
     * The band argument is not consulted; PEQ enable is one key per sound mode, so the call
     * delegates to the two-argument setPEQEnable.
     */
    @Override
    public int setPEQEnable(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, boolean enable) {
        return setPEQEnable(eSoundMode, enable);
    }

    /**
     * Replaces the hundreds part of a band's centre frequency and keeps the remainder: with a
     * stored 1234 and u1FoCoarse 15, the new value is 15 * 100 + 34 = 1534. The result must lie in
     * 50..20000, so coarse 250 with the same remainder gives 25034 and is refused.
     */
    @Override
    public int setPeqFoCoarse(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband,
            short u1FoCoarse) {
        int getBand = u1PEQband;
        int u1CoarseValue = u1FoCoarse;
        int ret = 0;

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // The band is reloaded from INI first so the other three fields that setPeqIniAndReloadAq
        // writes back are the INI's, not leftovers from another mode.
        ret = getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        if (ret != 0) {
            return ret;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        // The remainder comes from the frequency just loaded, so fine tuning done earlier is
        // preserved.
        int newFreq = (int) (u1CoarseValue * 100 + (peqParameter[getBand].freq % 100));
        if (newFreq > 20000 || newFreq < 50) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ FO coarse parameter: " + u1CoarseValue + " to band(" + getBand + ")");
        // Only the frequency of the cached entry changes; gain, Q and type keep their loaded
        // values.
        peqParameter[getBand].freq = newFreq;

        // Writes all four band fields and reloads AQ; -1 or -2 from the write or the wrapper's
        // status from the reload passes straight through.
        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFoCoarse failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqFoCoarse successed!");
        return ret;
    }

    /**
     * Replaces the last two digits of a band's centre frequency: a stored 1234 becomes 1234 / 100
     * * 100 + 56 = 1256 for u1FoFine 56. The result must lie in 50..20000.
     */
    @Override
    public int setPeqFoFine(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1FoFine) {
        int getBand = u1PEQband;
        int u1FineValue = u1FoFine;
        int ret = 0;

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        ret = getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        if (ret != 0) {
            return ret;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        // Integer division clears the tens and units before the fine value is added; a fine value
        // of 100 or more therefore also raises the hundreds.
        int newFreq = (int) (peqParameter[getBand].freq / 100 * 100) + u1FineValue;
        if (newFreq > 20000 || newFreq < 50) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ FO fine parameter: " + u1FineValue + " to band(" + getBand + ")");
        peqParameter[getBand].freq = newFreq;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFoFine failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqFoFine successed!");
        return ret;
    }

    /**
     * Sets a band's centre frequency directly. Frequencies outside 50..20000 and bands of 13 or
     * more return -1 before the INI is read.
     */
    @Override
    public int setPeqFreq(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, int u2Frequency) {
        int getBand = u1PEQband;
        int u2FreqValue = u2Frequency;
        int ret = 0;

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // The frequency is checked before the INI load, unlike the coarse and fine setters, which
        // can only check after computing it.
        if (u2FreqValue < 50 || u2FreqValue > 20000) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        // The band is loaded first so the write-back keeps the INI's gain, Q and type.
        ret = getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        if (ret != 0) {
            return ret;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Freq parameter: " + u2FreqValue + " to band(" + getBand + ")");
        peqParameter[getBand].freq = u2FreqValue;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqFreq failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqFreq successed!");
        return ret;
    }

    /**
     * Sets a band's gain; values outside -180..180 return -1. The band is loaded from INI first,
     * then only its gain is replaced before all four fields are written back and AQ reloaded.
     */
    @Override
    public int setPeqGain(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1PEQGain) {
        int getBand = u1PEQband;
        int u1GainValue = u1PEQGain;
        int ret = 0;
        MtkTvFApiAudioIniManager.getInstance();
        selectBasicSndIniPath(eSoundMode);

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // Bounds are inclusive literals here rather than the BASIC_SND_PARAM_LIMIT gain limits
        // used by checkBasicSndParam.
        if (u1GainValue < -180 || u1GainValue > 180) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        ret = getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        if (ret != 0) {
            return ret;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Gain parameter: " + u1GainValue + " to band(" + getBand + ")");
        // The short is widened to int in the cache; the other three fields keep the values just
        // loaded.
        peqParameter[getBand].gain = u1PEQGain;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqGain failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqGain successed!");
        return ret;
    }

    /**
     * Sets a band's Q; values outside 5..160 inclusive return -1. Same load, patch, write and
     * reload sequence as the gain setter.
     */
    @Override
    public int setPeqQ(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1PEQQ) {
        int getBand = u1PEQband;
        int u1QValue = u1PEQQ;
        int ret = 0;
        MtkTvFApiAudioIniManager.getInstance();
        selectBasicSndIniPath(eSoundMode);

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // Both bounds are inclusive, so 5 and 160 are accepted.
        if (u1QValue < 5 || u1QValue > 160) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        ret = getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        if (ret != 0) {
            return ret;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Q parameter: " + u1QValue + " to band(" + getBand + ")");
        peqParameter[getBand].qValue = u1PEQQ;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqQ failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqQ successed!");
        return ret;
    }

    /**
     * Sets a band's filter type; values outside 0..4 inclusive return -1. Same load, patch, write
     * and reload sequence as the other band setters.
     */
    @Override
    public int setPeqType(MtkTvFApiAudioTypes.EnumSoundMode eSoundMode, short u1PEQband, short u1PEQType) {
        int getBand = u1PEQband;
        int u1QType = u1PEQType;
        int ret = 0;
        MtkTvFApiAudioIniManager.getInstance();
        selectBasicSndIniPath(eSoundMode);

        if (getBand >= 13) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter");
            return -1;
        }

        // The local is named like a Q value but holds the requested type.
        if (u1QType < 0 || u1QType > 4) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invlid parameter!");
            return -1;
        }

        ret = getAudioIniPeqBandParam(eSoundMode, u1PEQband);
        if (ret != 0) {
            return ret;
        }
        LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Load PEQ Param done.");
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Type parameter: " + u1QType + " to band(" + getBand + ")");
        peqParameter[getBand].type = u1PEQType;

        ret = setPeqIniAndReloadAq(eSoundMode, u1PEQband);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPeqType failed!");
            return ret;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPeqType successed!");
        return ret;
    }


    /**
     * mixerSource is not consulted; the prescale is written for currentAudioSrc while the source
     * flag is raised.
     */
    @Override
    public int setPrescale(EnumSoundMode mixerSource
            , EnumAudOutputType audioOutputType, double preScaleVal) {
        lockCurrentAudioSrc();
        int returnVal = setPrescaleByAudioSource(currentAudioSrc, audioOutputType, preScaleVal);
        unlockCurrentAudioSrc();
        return returnVal;
    }

    /**
     * Writes one output type's prescale to a source's INI and reloads AQ. Returns -2 for an
     * unmapped source or an output type at or past MAX, -1 for a value outside -10..10, otherwise
     * the write or reload status.
     */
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

        // The output type later becomes a key offset, so it is bounded before use.
        if (audioOutputType.ordinal() >= EnumAudOutputType.MAX.ordinal()) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid audio output type!");
            return -2;
        }

        // Bounds are inclusive, so -10 and 10 are accepted.
        if (preScaleVal < -10 || preScaleVal > 10) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "prescale = " + preScaleVal + ", Min = -10, Max = 10");
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetPrescale Arg Failed!");
            return -1;
        }

        // The parameter shadows the static field, so the class name is needed to update the cache;
        // the cache is set before the INI write and keeps the new value even if that write fails.
        MtkTvFApiAudioBase.preScaleVal = preScaleVal;
        String preScaleStr = String.valueOf(preScaleVal);
        // Prescale keys are laid out per output type, starting at the SPDIF prescale key
        ret = setAudioIniParameter(destIniType, (MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values())[MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_BY_SRC_SPDIF_PRESCALE.ordinal() + audioOutputType.ordinal()], preScaleStr);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPrescale restore to INI failed!");
            return ret;
        }

        // The reload reads the same per-source INI path the key was written to.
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
        // Returns -1 for a value outside 0..250 without calling the wrapper; otherwise the
        // wrapper's status.
        int ret = -1;

        if (value < 0 || value > 250) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetSoundSpeakerDelay Arg Failed!");
            return ret;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set sound speaker delay: " + value);
        // No INI is involved; the delay goes straight to the wrapper.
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

        // Writes one speaker-delay offset to a source's INI and reloads AQ. Returns -1 for an
        // unmapped source, an offset type past the bound, or a negative value; otherwise the write
        // or reload status.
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

        // Negative offsets are refused before anything is written.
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

        // The reload uses the source's basic-sound INI path; the wrapper's raw status is returned
        // on failure.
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
        // Loads the XML at fileName, finds the reference named after audioSrc, converts its points
        // with parserVolumeTblFromXml and sends the table with that name to the wrapper for
        // aoutPath, then reloads AQ from the source's basic-sound INI. Each early step returns -1
        // on failure; the final reload status is returned as is.
        int ret = -1;
        MtkTvFApiAudioIniManager mtkTvFApiAudioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MTKTV_FAPI_INI_TYPE_AUDIO_ENUM destIniType = selectBasicSndIniPathBySrc(audioSrc);
        ArrayList<Short> volumeTblValue = new ArrayList<Short>();
        String keyName = "";

        // The parsed document replaces volumeTblXml, which is shared by all instances.
        if (initVolumeTbl(fileName) != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get xml file fail!");
            return ret;
        }

        // An empty name means the XML has no reference for this source, so nothing is sent to the
        // wrapper.
        keyName = parserVolumeTblName(audioSrc, volumeTblXml);
        if (keyName.equals("")) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get volume curve name fail!");
            return ret;
        }

        // A matching reference with no points also yields an empty list and is refused here.
        volumeTblValue = parserVolumeTblFromXml(audioSrc, volumeTblXml);
        if (volumeTblValue.size() == 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get volume curve data from xml fail!");
            return ret;
        }

        // The name passed to the wrapper is audioSrc's enum name, as confirmed by
        // parserVolumeTblName.
        ret = mtkFApiAudioImp.setVolumeCurve(aoutPath, volumeTblValue, keyName);
        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "SetBasicSoundEffect restore to INI failed!");
            return ret;
        }

        // The INI path is chosen from audioSrc through selectBasicSndIniPathBySrc.
        String iniPath = mtkTvFApiAudioIniManager.getPath(destIniType.ordinal());
        ret = mtkFApiAudioImp.loadAqParamFromIni(iniPath);

        if (ret != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Set Basic Sound Effect by audio source failed!");
        }

        return ret;
    }


    /**
     * Writes every field of the shared dolbyDapParam to the DAP mode's INI, group by group in the
     * key order getAudioIniDAPParam reads them. It stops with -1 at the first failed write,
     * leaving earlier keys written, and neither saves the INI nor reloads AQ; both
     * setDolbyDapParam overloads do the reload afterwards.
     */
    @Override
    public int updateAudioIniDAPParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode dAPSoundMode)
    {
        // select the ini usage path
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM dapParamPath = selectDapIniPath(dAPSoundMode);

        // An unmapped DAP mode returns -2 before any key is written.
        if(dapParamPath == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX)
        {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","Invalid DAP SoundMode!");
            return -2;  // Invalid DAP SoundMode
        }
        else{
            LogProviderAsmProxy.d("MtkTvFApiAudioBase","Update Dolby Dap Parameter to INI");
        }

        // gain parameter
        String preGain = String.valueOf(dolbyDapParam.preGain);
        // Values are written in decimal with String.valueOf, matching the Integer.valueOf that
        // reads them back.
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
        // Surround-virtualizer fields are written to the same keys the reader takes them from.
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
        // The four MI steering enables follow.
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
        // Calibration boost is a single key.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_CALIBRATION_BOOST,calibrationBoost) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","calibrationBoost restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Calibration Boost Parameter Done!");

        // Leveler
        String levelerAmount = String.valueOf(dolbyDapParam.levelerAmount);
        // Leveler amount, input target, output target and enable.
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
        // Modeler enable and calibration.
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
        // IEQ scalars first, then the two 20-entry arrays.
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
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_IEQ_BANDS,ieqNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","ieqNbBands restore to INI failed!");
            return -1;
        }
        // The loop runs through FREQUENCY_19 inclusive with <=, which covers the same 20 keys as
        // the reader's bound of FREQUENCY_19 plus 1.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal();i <= MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_19.ordinal(); i++){
            String aIeqBandCenter = String.valueOf(dolbyDapParam.aIeqBandCenter[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_IEQ_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aIeqBandCenter) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aIeqBandCenter restore to INI failed!");
                return -1;
            }
        }
        // IEQ targets use their own consecutive keys, indexed from TARGET_0.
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
        // Dialog-enhancer enable, amount and ducking.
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
        // Volmax boost is a single key.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_VOLMAX_BOOST,volmaxBoost) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","volmaxBoost restore to INI failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase","Update Dolby Dap Vol Max Parameter Done!");

        // GEQ
        String geqEnable = String.valueOf(dolbyDapParam.geqEnable);
        // GEQ enable and band count, then 20 centres and 20 targets.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_ENABLE,geqEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","geqEnable restore to INI failed!");
            return -1;
        }
        String geqNbBands = String.valueOf(dolbyDapParam.geqNbBands);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_GRAPHIC_EQUALIZER_BANDS,geqNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","geqNbBands restore to INI failed!");
            return -1;
        }
        // GEQ centre keys are written through FREQUENCY_19 inclusive.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_19.ordinal();i++){
            String aGeqBandCenter = String.valueOf(dolbyDapParam.aGeqBandCenter[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_GEQ_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aGeqBandCenter) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aGeqBandCenter restore to INI failed!");
                return -1;
            }
        }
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
        // Optimizer enable, band count and 20 centre frequencies, then the 6 by 20 gain grid.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_INTERMEDIATE_PROFILE_AUDIO_OPTIMIZER_ENABLE,optimizerEnable) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","optimizerEnable restore to INI failed!");
            return -1;
        }
        String optimizerNbBands = String.valueOf(dolbyDapParam.optimizerNbBands);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_AUDIO_OPTIMIZER_BANDS,optimizerNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","optimizerNbBands restore to INI failed!");
            return -1;
        }
        // Optimizer centres fill consecutive keys from FREQUENCY_0.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_0.ordinal();i <= MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_19.ordinal();i++){
            String aOptBandCenterFreq = String.valueOf(dolbyDapParam.aOptBandCenterFreq[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aOptBandCenterFreq) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aOptBandCenterFreq restore to INI failed!");
                return -1;
            }
        }

        // 6 channels x 20 bands, written to consecutive INI keys
        int keyIndex = MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_OPTIMIZER_GAIN_LEFT_0.ordinal();
        // keyIndex advances after each write, so row i, column j goes to GAIN_LEFT_0's ordinal
        // plus 20 * i + j, e.g. row 1, column 3 is 23 places after it.
        for(int i=0; i<6; i++) {
            for(int j=0; j<20; j++){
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
        // Bass-enhancer enable, boost, cutoff and width.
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
        // Regulator band count, then the four 20-entry regulator arrays.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_BANDS,regNbBands) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regNbBands restore to INI failed!");
            return -1;
        }
        // Regulator centres, low thresholds, high thresholds and isolated-band flags each use
        // their own inclusive key run.
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_19.ordinal(); i++){
            String aRegBandCenter = String.valueOf(dolbyDapParam.aRegBandCenter[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_FREQUENCY_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegBandCenter) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegBandCenter restore to INI failed!");
                return -1;
            }
        }
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_19.ordinal(); i++){
            String aRegLowThresholds = String.valueOf(dolbyDapParam.aRegLowThresholds[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_LOW_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegLowThresholds) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegLowThresholds restore to INI failed!");
                return -1;
            }
        }
        for(int i=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_0.ordinal();i<=MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_19.ordinal();i++){
            String aRegHighThresholds = String.valueOf(dolbyDapParam.aRegHighThresholds[i-MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_BAND_REGULATOR_THRESHOLD_HIGH_0.ordinal()]);
            if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.values()[i],aRegHighThresholds) != 0){
                LogProviderAsmProxy.e("MtkTvFApiAudioBase","aRegHighThresholds restore to INI failed!");
                return -1;
            }
        }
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
        // Regulator scalars, including regulatorDistortion to the relaxation-amount key and
        // regulatorMode to the speaker-distortion enable key.
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_OVERDRIVE,regulatorOverdrive) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorOverdrive restore to INI failed!");
            return -1;
        }
        String regulatorTimbre = String.valueOf(dolbyDapParam.regulatorTimbre);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_TIMBRE_PRESERVATION,regulatorTimbre) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorTimbre restore to INI failed!");
            return -1;
        }
        // Same field-to-key pairing as getAudioIniDAPParam uses, so a read followed by a write
        // round-trips.
        String regulatorDistortion = String.valueOf(dolbyDapParam.regulatorDistortion);
        if(setAudioIniParameter(dapParamPath,MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_DAP_REGULATOR_RELAXATION_AMOUNT,regulatorDistortion) != 0){
            LogProviderAsmProxy.e("MtkTvFApiAudioBase","regulatorDistortion restore to INI failed!");
            return -1;
        }
        String regulatorMode = String.valueOf(dolbyDapParam.regulatorMode);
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
        // Virtual-bass fields, with the three harmonic sub-gains written in between.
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
        // Sub-gain keys HARMONIC_2..HARMONIC_4 inclusive take virtualBassSubgain from index 0.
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

        // Reached only when every DAP key was written.
        return 0;
    }



    /**
     * Returns the parsed PEQ enable value, logging 1 as enabled and anything else as disabled, and
     * stores it in peqEnable. Returns -1 when the value is missing, which includes an unmapped
     * mode because the helper then returns "".
     */
    @Override
    public int getPEQEnable(MtkTvFApiAudioTypes.EnumSoundMode soundMode) {
        String peqEnableStr = getAudioIniPeqEnable(soundMode);
        if (!peqEnableStr.isEmpty()) {
            peqEnable = Integer.valueOf(peqEnableStr);
            if (1 == peqEnable) {
                LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get PEQ Enable status : enable");
            } else {
                LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Get PEQ Enable status : disable");
            }
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Get ini value failed");
            return -1;
        }
        return peqEnable;
    }

    /**
     * Writes 1 or 0 to the mode's PEQ enable key and reloads AQ from that mode's INI. Returns -2
     * for an unmapped mode and -1 for any write or reload failure; no saveAudioIni call is made.
     */
    @Override
    public int setPEQEnable(MtkTvFApiAudioTypes.EnumSoundMode soundMode, boolean isEnable) {
        int result = 0;
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathIndex = selectBasicSndIniPath(soundMode);
        if (iniPathIndex == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid SoundMode!");
            return -2;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Audio Set PEQ Enable: " + (isEnable == true ? 1 : 0));

        // The boolean is stored as "1" or "0", the same form getPEQEnable parses with
        // Integer.valueOf.
        String peqEnable = String.valueOf(isEnable == true ? 1 : 0);
        result = setAudioIniParameter(iniPathIndex,
                MtkTvFApiAudioIniManager.MTKTV_FAPI_KEY_TYPE_AUDIO_ENUM.E_MTK_FAPI_KEY_TYPE_BASIC_SOUND_EFFECT_PEQ_ENABLE,
                peqEnable);
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "setPEQEnable restore to INI failed!");
            return -1;
        }

        /* Load AQ table */
        result = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathIndex.ordinal()));
        // A reload failure is reported as -1, not the wrapper's own status.
        if (result == 0) {
            LogProviderAsmProxy.d("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect PEQ successed!");
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Enable/Disable Basic Sound Effect PEQ failed!");
            return -1;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "setPEQEnable successed!");
        return result;
    }

    /**
     * Replaces the whole DAP set: the caller's object is installed as the shared instance, written
     * in full to the mode's INI and then loaded into AQ. Returns -2 for an unmapped mode, -1 if
     * the write fails, otherwise the reload status.
     */
    @Override
    public int setDolbyDapParam(MtkTvFApiAudioTypes.EnumDolbyDapSoundMode dapSoundMode,
            MtkTvFApiAudioTypes.DolbyDapParameter dolbyDapParam) {
        int result = 0;
        MtkTvFApiAudioIniManager audioIniManager = MtkTvFApiAudioIniManager.getInstance();
        MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM iniPathIndex = selectDapIniPath(dapSoundMode);
        if (iniPathIndex == MtkTvFApiAudioIniManager.MTKTV_FAPI_INI_TYPE_AUDIO_ENUM.E_MTK_FAPI_INI_TYPE_AUDIO_MAX) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid DAP SoundMode!");
            return -2;
        }

        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter...");
        // The caller's object becomes the shared instance by reference, so later
        // getAudioIniDAPParam or getDolbyDapParam calls fill and return that same object.
        MtkTvFApiAudioBase.dolbyDapParam = dolbyDapParam;
        // All DAP keys are written, so every field of the caller's object must hold a value meant
        // for the INI.
        result = updateAudioIniDAPParam(dapSoundMode);
        if (result == 0) {
            LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI successed!");
        } else {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Update Dolby Dap Parameter to INI failed!");
            return -1;
        }

        /* Load AQ table */
        result = mtkFApiAudioImp.loadAqParamFromIni(audioIniManager.getPath(iniPathIndex.ordinal()));
        if (result != 0) {
            LogProviderAsmProxy.e("MtkTvFApiAudioBase", "(Dolby DAP) Load AQ failed!");
            return result;
        }
        LogProviderAsmProxy.i("MtkTvFApiAudioBase", "Set Dolby Dap Parameter successed!");
        return result;
    }

	// Logs every out-of-range value; returns true if any parameter is invalid.
	private boolean checkBasicSndParam(MtkTvFApiAudioTypes.BasicSndParams.AudioSourceGroup basicSndParams) {
		// Range-checks every field of a source group against BASIC_SND_PARAM_LIMIT and returns
		// true if any is out of range, so true means reject. All 30 checks run so the log lists
		// every bad field.
		boolean check_ret = false;

		// Bounds are inclusive: a value equal to MIN or MAX passes.
		if (( basicSndParams.avcTargetLvl < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.avcTargetLvl > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcTargetLvl");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcTargetLvl: "+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcAttachStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.avcAttachStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcAttachStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcAttachStep: " +  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcReleaseStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.avcReleaseStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcReleaseStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcReleaseStep: " + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcRatio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MIN.getValue()) ||
				( basicSndParams.avcRatio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcRatio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcRatio: " +  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MIN.getValue()  + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcPostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.avcPostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcPostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcPostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		// Process-mode limits are logged with "or", but the check still admits every value from
		// MIN to MAX.
		if (( basicSndParams.avcProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.avcProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneTargetLvl < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneTargetLvl > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneTargetLvl");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneTargetLvl: " + MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneAttachStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneAttachStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneAttachStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneAttachStep: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneReleaseStep < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneReleaseStep > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneReleaseStep");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneReleaseStep: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneRatio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneRatio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneRatio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneRatio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphonePostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.avcHeadphonePostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphonePostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphonePostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.avcHeadphoneProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.avcHeadphoneProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: AvcHeadphoneProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# AvcHeadphoneProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.AVC_HEADPHONE_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		// The DRC low, high and all-band fields follow the same six-field pattern as AVC.
		if (( basicSndParams.drcLowBand_TargetLevel < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.drcLowBand_TargetLevel > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_TargetLevel");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_TargetLevel: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_AttackStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.drcLowBand_AttackStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_AttackStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_AttackStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_ReleaseStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.drcLowBand_ReleaseStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_ReleaseStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_ReleaseStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_Ratio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MIN.getValue()) ||
				( basicSndParams.drcLowBand_Ratio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_Ratio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_Ratio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_PostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.drcLowBand_PostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_PostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_PostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcLowBand_ProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.drcLowBand_ProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcLowBand_ProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcLowBand_ProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_LOWBAND_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_TargetLevel < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.drcHighBand_TargetLevel > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_TargetLevel");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_TargetLevel: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_AttackStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.drcHighBand_AttackStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_AttackStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_AttackStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_ReleaseStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.drcHighBand_ReleaseStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_ReleaseStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_ReleaseStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_Ratio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MIN.getValue()) ||
				( basicSndParams.drcHighBand_Ratio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_Ratio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_Ratio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_PostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.drcHighBand_PostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_PostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_PostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcHighBand_ProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.drcHighBand_ProccessMode > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcHighBand_ProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcHighBand_ProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_HIGHBAND_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_TargetLevel < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MIN.getValue()) ||
				( basicSndParams.drcAllBand_TargetLevel > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_TargetLevel");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_TargetLevel: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_TARGET_LVL_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_AttackStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MIN.getValue()) ||
				( basicSndParams.drcAllBand_AttackStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_AttackStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_AttackStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_ATTACK_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_ReleaseStepDb < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MIN.getValue()) ||
				( basicSndParams.drcAllBand_ReleaseStepDb > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_ReleaseStepDb");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_ReleaseStepDb: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RELEASE_STEP_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_Ratio < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MIN.getValue()) ||
				( basicSndParams.drcAllBand_Ratio > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_Ratio");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_Ratio: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_RATIO_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_PostGain < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MIN.getValue()) ||
				( basicSndParams.drcAllBand_PostGain > MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_PostGain");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_PostGain: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MIN.getValue() + "~"
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_POST_GAIN_MAX.getValue());
            check_ret = true;
		}

		if (( basicSndParams.drcAllBand_ProccessMode < MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MIN.getValue()) ||
				( basicSndParams.drcAllBand_ProccessMode >MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MAX.getValue())) {
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "Invalid parameter: DrcAllBand_ProccessMode");
			LogProviderAsmProxy.e("MtkTvFApiAudioBase", "# DrcAllBand_ProccessMode: "+  MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MIN.getValue() + " or "
					+ MtkTvFApiAudioTypes.BASIC_SND_PARAM_LIMIT.DRC_ALLBAND_PROCESS_MODE_MAX.getValue());
            check_ret = true;
		}

		// false only when every field was within its limits.
		return check_ret;
	}

}
