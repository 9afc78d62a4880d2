/*
 * Forwards factory audio requests to one audio proxy object, which is fetched from
 * MtkTvFApiManagerProxy once, when the shared wrapper instance is built. Most methods log entry,
 * check the proxy for null, turn enum arguments into their ordinal, and pass scalars or rebuilt
 * parameter structures (DapProcessParams, DapParams) to a single proxy call. Getters hand the
 * proxy a small callback object and read its fields as soon as the call returns, so their result
 * depends on the callback having run inside that call. A RemoteException or a null proxy usually
 * yields -1, while proxy status codes are passed back unchanged, collapsed to -1, or logged,
 * depending on the method.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.common.MtkTvFApiAudioTypes;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiAudioWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.DapParams;
import app.tv.factory.DapProcessParams;
import app.tv.factory.MtkTvFactoryAudio;

import java.util.ArrayList;

/**
 * Holds no audio state of its own beyond the proxy reference, so every result comes from the proxy
 * call made inside the method.
 */
public class MtkTvFApiAudioWrapper implements IMtkTvFApiAudioWrapper {

    public static  final String TAG = "MtkTvFApiAudioWrapper";
    /**
     * Lazily filled by getInstance and reused by later calls, so the proxy lookup happens once per
     * process unless this field is reset.
     */
    public static MtkTvFApiAudioWrapper mtkTvFApiAudio = null;

    /**
     * Taken once in the constructor and never refreshed in this class; every method checks it for
     * null before using it.
     */
    public MtkTvFactoryAudio audioHidlProxy = null;

    public MtkTvFApiAudioWrapper() {
        audioHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiAudio();
    }

    /**
     * The first call constructs the wrapper and so queries the manager; later calls return that
     * same object, including one whose proxy came back null.
     */
    public static MtkTvFApiAudioWrapper getInstance() {
        if (mtkTvFApiAudio == null) {
            mtkTvFApiAudio = new MtkTvFApiAudioWrapper();
        }
        return mtkTvFApiAudio;
    }

    /**
     * Receives the status and volume from requestIntPair; ret starts at -1, so a callback that is
     * never invoked reads as a failure.
     */
    public class MtkTvFApiVolumeCb implements MtkTvFactoryAudio.IntPairCallback {
        public int ret = -1;
        public int volume = 0;

        @Override
        public void onValues(int ret, int volume) {
            this.ret = ret;
            if (ret == 0) {
                this.volume = volume;
            }
        }
    }

    @Override
    public int getAudioVolume(MtkTvFApiAudioTypes.EnumAoutPath Path) {
        LogProviderAsmProxy.d(TAG, "getAudioVolume");

        int mVolume = -1;

        if (audioHidlProxy != null) {

            try {
                MtkTvFApiVolumeCb cb = new MtkTvFApiVolumeCb();
                audioHidlProxy.requestIntPair(Path.ordinal(), cb);
                // The callback copies the volume only when its status is 0. On a non-zero status,
                // -1 is returned.
                if (cb.ret != 0) {
                    LogProviderAsmProxy.e(TAG, "getAudioVolume failed!");
                    return -1;
                }
                mVolume = cb.volume;
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "getAudioVolume failed!");
                return -1;
            }

            LogProviderAsmProxy.d(TAG, "Audio Get Volume successed: " + mVolume +
                " from Path - " + Path);
            return mVolume;
        } else {
            LogProviderAsmProxy.e(TAG, "getAudioVolume failed!");
            return -1;
        }
    }

    @Override
    public int loadAqParamFromIni(String fileName) {
        LogProviderAsmProxy.d(TAG, "loadAqParamFromIni");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setName(fileName);
                if(iRet != 0 ) {
                    LogProviderAsmProxy.e(TAG, "loadAqParamFromIni failed!");
                    return iRet;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "loadAqParamFromIni exception failed!");
                return -1;
            }
        } else {
            LogProviderAsmProxy.e(TAG, "loadAqParamFromIni get proxy failed!");
            iRet = -1;
        }
        // Reached with status 0 after a successful call, and also from the null-proxy branch with
        // iRet set to -1.
        LogProviderAsmProxy.d(TAG, "loadAqParamFromIni successed!");
        return iRet;
    }

    @Override
    public int setAudioVolume(MtkTvFApiAudioTypes.EnumAoutPath Path, int iAdjVa) {
        LogProviderAsmProxy.d(TAG, "setAudioVolume");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setTwoInts(Path.ordinal(), iAdjVa);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "setAudioVolume failed!");
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "setAudioVolume successed!");
            return iRet;
        } else {
            LogProviderAsmProxy.e(TAG, "setAudioVolume failed!");
            return -1;
        }
    }

    @Override
    public int enableBasicSoundEffect(MtkTvFApiAudioTypes.EnumBasicSoundType type, boolean bEnable) {
        LogProviderAsmProxy.d(TAG, "enableBasicSoundEffect");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setIntBool(type.ordinal(), bEnable);
                if (iRet != 0) {
                    LogProviderAsmProxy.e(TAG, "enableBasicSoundEffect failed!");
                    return iRet;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }

            LogProviderAsmProxy.d(TAG, "enableBasicSoundEffect successed!");
            return iRet;
        } else {
            return -1;
        }
    }

    @Override
    public int setBasicSoundEffect(MtkTvFApiAudioTypes.EnumBasicSoundType type,
                                        MtkTvFApiAudioTypes.SoundEffectParams Params) {
        LogProviderAsmProxy.d(TAG, "setBasicSoundEffect");

        int iRet = -1;
        // The loop below writes straight into temp.peqParams arrays, so the DapProcessParams
        // constructor must already have allocated them with at least 13 slots.
        DapProcessParams temp = new DapProcessParams();

        temp.peqBandNum = Params.PeqBandNum;

        int i;
        // Always copies 13 PEQ bands whatever PeqBandNum says; with PeqBandNum 5, entries 5 to 12
        // are still copied. Source arrays shorter than 13 throw ArrayIndexOutOfBoundsException.
        for (i = 0; i < 13; i++) {
            temp.peqParams.gain[i] = Params.aPeqGain[i];
            temp.peqParams.frequency[i] = Params.aPeqFrequecny[i];
            temp.peqParams.qValue[i] = Params.aPeqQ[i];
        }

        temp.treble = Params.Treble;
        temp.bass = Params.Bass;
        temp.avcTargetLvl = Params.AvcTargetLvl;
        temp.avcAttackStep = Params.AvcAttachStep;
        temp.avcReleaseStep = Params.AvcReleaseStep;
        temp.avcRatio = Params.AvcRatio;
        temp.avcPostGain = Params.AvcPostGain;
        temp.avcProcessMode = Params.AvcProccessMode;
        temp.avcHeadphoneTargetLvl = Params.AvcHeadphoneTargetLvl;
        temp.avcHeadphoneAttackStep = Params.AvcHeadphoneAttachStep;
        temp.avcHeadphoneReleaseStep = Params.AvcHeadphoneReleaseStep;
        temp.avcHeadphoneRatio = Params.AvcHeadphoneRatio;
        temp.avcHeadphonePostGain = Params.AvcHeadphonePostGain;
        temp.avcHeadphoneProcessMode = Params.AvcHeadphoneProccessMode;
        temp.surroundCrossTalkGain = Params.SurroundCrossTalkGain;
        temp.surroundClarityGain = Params.SurroundClarityGain;
        temp.surroundLrGain = Params.SurroundLrGain;
        temp.surroundWidthGain = Params.SurroundWidthGain;
        temp.surroundBassGain = Params.SurroundBassGain;
        temp.surroundOutputGain = Params.SurroundOutputGain;
        temp.surroundFrequency = Params.SurroundFrequency;
        temp.balance = Params.Balance;
        temp.drcLowBandTargetLevel = Params.DrcLowBand_TargetLevel;
        temp.drcLowBandAttackStepDb = Params.DrcLowBand_AttackStepDb;
        temp.drcLowBandReleaseStepDb = Params.DrcLowBand_ReleaseStepDb;
        temp.drcLowBandRatio = Params.DrcLowBand_Ratio;
        temp.drcLowBandPostGain = Params.DrcLowBand_PostGain;
        temp.drcLowBandProcessMode = Params.DrcLowBand_ProccessMode;
        temp.drcHighBandTargetLevel = Params.DrcHighBand_TargetLevel;
        temp.drcHighBandAttackStepDb = Params.DrcHighBand_AttackStepDb;
        temp.drcHighBandReleaseStepDb = Params.DrcHighBand_ReleaseStepDb;
        temp.drcHighBandRatio = Params.DrcHighBand_Ratio;
        temp.drcHighBandPostGain = Params.DrcHighBand_PostGain;
        temp.drcHighBandProcessMode = Params.DrcHighBand_ProccessMode;
        temp.drcAllBandTargetLevel = Params.DrcAllBand_TargetLevel;
        temp.drcAllBandAttackStepDb = Params.DrcAllBand_AttackStepDb;
        temp.drcAllBandReleaseStepDb = Params.DrcAllBand_ReleaseStepDb;
        temp.drcAllBandRatio = Params.DrcAllBand_Ratio;
        temp.drcAllBandPostGain = Params.DrcAllBand_PostGain;
        temp.drcAllBandProcessMode = Params.DrcAllBand_ProccessMode;
        temp.noiseReductionThreshold = Params.NoiseReductionThreshold;

        if (audioHidlProxy != null) {
            try {
                iRet = audioHidlProxy.applyParams(type.ordinal(), temp);
                // Here any non-zero status is turned into -1, unlike enableBasicSoundEffect, which
                // passes the proxy status through.
                if (iRet != 0) {
                    LogProviderAsmProxy.e(TAG, "setBasicSoundEffect failed!");
                    return -1;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                // The exception does not return early here: execution goes on to the success log
                // and returns this -1.
                iRet = -1;
            }

            LogProviderAsmProxy.d(TAG, "setBasicSoundEffect successed!");
            return iRet;
        } else {
            return -1;
        }
    }

    /**
     * Same pattern as the volume callback, but it implements IntPairReceiver for requestPair;
     * Delay keeps 0 unless the status is 0.
     */
    public class MtkTvFApiSpeakerDelayCb implements MtkTvFactoryAudio.IntPairReceiver {
        public int ret = -1;
        public int Delay = 0;

        @Override
        public void onValues(int ret, int Delay) {
            this.ret = ret;
            if (ret == 0) {
                this.Delay = Delay;
            }
        }
    }

    @Override
    public int getSoundSpeakerDelay() {
        LogProviderAsmProxy.d(TAG, "getSoundSpeakerDelay");

        int mDelay = -1;

        if (audioHidlProxy != null) {

            try {
                MtkTvFApiSpeakerDelayCb cb = new MtkTvFApiSpeakerDelayCb();
                audioHidlProxy.requestPair(cb);
                // As with volume, a non-zero callback status returns -1.
                if (cb.ret != 0) {
                    LogProviderAsmProxy.e(TAG, "getSoundSpeakerDelay failed!");
                    return -1;
                }
                mDelay = cb.Delay;
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "getSoundSpeakerDelay failed!");
                return -1;
            }

            LogProviderAsmProxy.d(TAG, "Audio Get Speaker Delay successed: " + mDelay);
            return mDelay;
        } else {
            LogProviderAsmProxy.e(TAG, "getSoundSpeakerDelay failed!");
            return -1;
        }
    }

    @Override
    public int setSoundSpeakerDelay(int sDelay) {
        LogProviderAsmProxy.d(TAG, "setSoundSpeakerDelay");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setIntValue(sDelay);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "setSoundSpeakerDelay failed!");
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "setSoundSpeakerDelay successed!");
            return iRet;
        } else {
            LogProviderAsmProxy.e(TAG, "setSoundSpeakerDelay failed!");
            return -1;
        }
    }

    @Override
    public int setPEQHidl(short bPeqBandIdx, short sPeqGain,
                            short sPeqFreq, short sPeqQ) {
        LogProviderAsmProxy.d(TAG, "setPEQHidl");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setFourShorts(bPeqBandIdx, sPeqGain, sPeqFreq, sPeqQ);
                if (iRet != 0) {
                    LogProviderAsmProxy.e(TAG, "setPEQHidl failed!");
                    return iRet;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "setPEQHidl successed!");
            return iRet;
        } else {
            return -1;
        }
    }

    @Override
    public int enableAdvSndEffect(int u32Version) {
        LogProviderAsmProxy.d(TAG, "enableAdvSndEffect");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.readAudioParam(u32Version);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "enableAdvSndEffect failed!");
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "enableAdvSndEffect successed!");
            return iRet;
        } else {
            LogProviderAsmProxy.e(TAG, "enableAdvSndEffect failed!");
            return -1;
        }
    }

    @Override
    public int enableAdvSndEffectsub(int u32Version, int u32Version_sub,
                                       boolean bFlg) {
        LogProviderAsmProxy.d(TAG, "enableAdvSndEffectsub");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setAudioParam(u32Version, u32Version_sub, bFlg);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "enableAdvSndEffectsub failed!");
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "enableAdvSndEffectsub successed!");
            return iRet;
        } else {
            LogProviderAsmProxy.e(TAG, "enableAdvSndEffectsub failed!");
            return -1;
        }
    }

    @Override
    public int setNrThreshold(short thresh) {
        LogProviderAsmProxy.d(TAG, "setNrThreshold");

        int iRet = -1;

        if (audioHidlProxy != null) {
            try {
                iRet = audioHidlProxy.setEnabledShort(true, thresh);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "setNrThreshold failed!");
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "setNrThreshold successed!");
            return iRet;
        } else {
            LogProviderAsmProxy.e(TAG, "setNrThreshold failed!");
            return -1;
        }
    }

    @Override
    public int setPrescale(short gain) {
        LogProviderAsmProxy.d(TAG, "setPrescale");

        int iRet = -1;

        if (audioHidlProxy != null) {

            try {
                iRet = audioHidlProxy.setFlaggedShort(true, gain);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "setPrescale failed!");
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "setPrescale successed!");
            return iRet;
        } else {
            LogProviderAsmProxy.e(TAG, "setPrescale failed!");
            return -1;
        }
    }

    @Override
    public int setDolbyDapParam(MtkTvFApiAudioTypes.DolbyDapParameter DolbyParam) {
        LogProviderAsmProxy.d(TAG, "setDolbyDapParam");

        int iRet = -1;
        // The nested parameter objects and arrays of DapParams are written to directly, so its
        // constructor must allocate them: 20-slot band arrays, a 6 by 20 gain table and 3 sub
        // gains.
        DapParams temp = new DapParams();

        temp.gainParam.preGain = DolbyParam.preGain;
        temp.gainParam.postGain = DolbyParam.postGain;
        temp.gainParam.systemGain = DolbyParam.systemGain;
        LogProviderAsmProxy.d(TAG, "[Check] Set Dolby Dap Parameter PreGain = " +
            temp.gainParam.preGain);

        temp.surroundVirtualizerParam.decoderEnable = DolbyParam.surroundDecoderEnable;
        temp.surroundVirtualizerParam.virtualizerEnable = DolbyParam.virtualizerEnable;
        temp.surroundVirtualizerParam.headphoneReverb = DolbyParam.headphoneReverb;
        temp.surroundVirtualizerParam.speakerAngle = DolbyParam.speakerAngle;
        temp.surroundVirtualizerParam.speakerStart = DolbyParam.speakerStart;
        temp.surroundVirtualizerParam.boost = DolbyParam.surroundBoost;
        temp.miParam.ieqEnable = DolbyParam.miIeqEnable;
        temp.miParam.dvEnable = DolbyParam.miDvEnable;
        temp.miParam.deEnable = DolbyParam.miDeEnable;
        temp.miParam.surroundEnable = DolbyParam.miSurroundEnable;
        temp.calibrationBoost.value = DolbyParam.calibrationBoost;
        temp.levelerParam.amount = DolbyParam.levelerAmount;
        temp.levelerParam.input = DolbyParam.levelerInput;
        temp.levelerParam.output = DolbyParam.levelerOutput;
        temp.levelerParam.enable = DolbyParam.levelerEnable;
        temp.modelerParam.enable = DolbyParam.modelerEnable;
        temp.modelerParam.calibration = DolbyParam.modelerCalibration;
        temp.ieqParam.enable = DolbyParam.ieqEnable;
        temp.ieqParam.amount = DolbyParam.ieqAmount;
        temp.ieqParam.nbBands = DolbyParam.ieqNbBands;

        int i = 0;
        // Copies 20 IEQ bands whatever ieqNbBands holds; the GEQ, optimizer and regulator loops
        // below do the same with their own band counts.
        for (i = 0; i < 20; i++) {
            temp.ieqParam.bandCenter[i] = DolbyParam.aIeqBandCenter[i];
            temp.ieqParam.bandTarget[i] = DolbyParam.aIeqBandTarget[i];
        }

        temp.deParam.enable = DolbyParam.deEnable;
        temp.deParam.amount = DolbyParam.deAmount;
        temp.deParam.ducking = DolbyParam.deDucking;
        temp.volMaxBoost.value = DolbyParam.volmaxBoost;
        temp.geqParam.enable = DolbyParam.geqEnable;
        temp.geqParam.nbBands = DolbyParam.geqNbBands;

        for (i = 0; i < 20; i++) {
            temp.geqParam.bandCenter[i] = DolbyParam.aGeqBandCenter[i];
            temp.geqParam.bandTarget[i] = DolbyParam.aGeqBandTarget[i];
        }

        temp.optimizerParam.enable = DolbyParam.optimizerEnable;
        temp.optimizerParam.nbBands = DolbyParam.optimizerNbBands;

        for (i = 0; i < 20; i++) {
            temp.optimizerParam.bandCenterFreq[i] = DolbyParam.aOptBandCenterFreq[i];
        }

        // Fills a 6 by 20 table, 120 values in all, so aOptBandGain needs at least 6 rows of at
        // least 20 entries each.
        for (i = 0; i < 6; i++) {
            int j = 0;
            for (j = 0; j < 20; j++) {
                temp.optimizerParam.bandGain[i][j] = DolbyParam.aOptBandGain[i][j];
            }
        }

        temp.bassParam.enable = DolbyParam.bassEnable;
        temp.bassParam.boost = DolbyParam.bassBoost;
        temp.bassParam.cutoff = DolbyParam.bassCutoff;
        temp.bassParam.width = DolbyParam.bassWidth;
        temp.regParam.nbBands = DolbyParam.regNbBands;

        for (i = 0; i < 20; i++) {
            temp.regParam.bandCenter[i] = DolbyParam.aRegBandCenter[i];
            temp.regParam.lowThresholds[i] = DolbyParam.aRegLowThresholds[i];
            temp.regParam.highThresholds[i] = DolbyParam.aRegHighThresholds[i];
            temp.regParam.isolatedBands[i] = DolbyParam.aRegIsolatedBands[i];
        }

        temp.regulatorParam.overdrive = DolbyParam.regulatorOverdrive;
        temp.regulatorParam.timbre = DolbyParam.regulatorTimbre;
        temp.regulatorParam.distortion = DolbyParam.regulatorDistortion;
        temp.regulatorParam.mode = DolbyParam.regulatorMode;
        temp.regulatorParam.enable = DolbyParam.regulatorEnable;
        temp.virtualBassParam.mode = DolbyParam.virtualBassMode;
        temp.virtualBassParam.lowSrcFreq = DolbyParam.virtualBassLowSrcFreq;
        temp.virtualBassParam.highSrcFreq = DolbyParam.virtualBassHighSrcFreq;
        temp.virtualBassParam.overallGain = DolbyParam.virtualBassOverallGain;
        temp.virtualBassParam.slopeGain = DolbyParam.virtualBassSlopeGain;

        // Exactly three sub gains are copied, so virtualBassSubgain must hold at least 3 entries.
        for (i = 0; i < 3; i++) {
            temp.virtualBassParam.subGain[i] = DolbyParam.virtualBassSubgain[i];
        }

        temp.virtualBassParam.mixLowFreq = DolbyParam.virtualBassMixLowFreq;
        temp.virtualBassParam.mixHighFreq = DolbyParam.virtualBassMixHighFreq;
        temp.virtualBassParam.enable = DolbyParam.virtualBassEnable;

        // With a null proxy no call is made, and the method goes on to the success log and returns
        // -1.
        if (audioHidlProxy != null) {
            try {
                iRet = audioHidlProxy.applyStruct(temp);
                if (iRet != 0) {
                    LogProviderAsmProxy.e(TAG, "setDolbyDapParam failed!");
                    return iRet;
                }
            } catch(RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }

        LogProviderAsmProxy.d(TAG, "setDolbyDapParam successed!");
        return iRet;
    }

    @Override
    public int setVolumeCurve(MtkTvFApiAudioTypes.EnumAoutPath Path,
                              ArrayList<Short> arrayCurveTempParams, String name) {
        //make sure the path enum still matches the native header
        int ireturn = -1;

       // The MAX marker's ordinal being 9 means 9 path constants come before it; adding or
       // removing one moves it, and every call then returns -1 without contacting the proxy.
       if (MtkTvFApiAudioTypes.EnumAoutPath.E_FAPI_AUD_PATH_MAX.ordinal() != 9) {
            LogProviderAsmProxy.e(TAG, "ENUM mismatch! Please check header file!");
            return -1;
       }

       if (audioHidlProxy != null) {
            try {
                // The path ordinal, the curve values and the name go to setShortListParam in one
                // call; its result is returned as is.
                ireturn = audioHidlProxy.setShortListParam(Path.ordinal(), arrayCurveTempParams, name);
            } catch (RemoteException e) {
                // The exception is only printed; ireturn stays -1 and that value is logged and
                // returned.
                e.printStackTrace();
            }
        }

       LogProviderAsmProxy.d(TAG, "setVolumeCurve result = " + ireturn);
       return ireturn;
    }

    /**
     * Collects the bytes and status from requestByteList. ret starts at 0, so if the callback is
     * never invoked, aoutGetAttr returns 0 with nothing added to out.
     */
    private class getAoutAttrCb implements MtkTvFactoryAudio.ByteListCallback {
        public int ret = 0;
        public ArrayList<Byte> arraylist = new ArrayList<Byte>();

        @Override
        public void onValues(ArrayList<Byte> res, int ret_val) {
            ret = ret_val;
            int i = 0;
            // Copies the received bytes one by one, in order, into its own list; a null res would
            // throw NullPointerException here.
            for (i = 0; i < res.size(); i++) {
                arraylist.add(res.get(i));
            }
        }
    }

    @Override
    public  int aoutGetAttr(int what, ArrayList<Byte> in, int length,
                                  ArrayList<Byte> out) {
        LogProviderAsmProxy.d(TAG, "aoutGetAttr");

        getAoutAttrCb cb = new getAoutAttrCb();

        if (audioHidlProxy != null) {
            try {
                audioHidlProxy.requestByteList(what, in, length, cb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            // Runs only after the proxy call returned without an exception, so on failure out is
            // left exactly as the caller passed it.
            out.addAll(cb.arraylist);
            return cb.ret;
        } else {
            return -1;
        }
    }

}
