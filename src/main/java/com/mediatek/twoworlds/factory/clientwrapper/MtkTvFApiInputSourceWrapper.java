/*
 * Adapts the InputSource HIDL service to the IMtkTvFApiInputSourceWrapper interface used by
 * factory code. A single shared instance takes its service handle once from MtkTvFApiManagerProxy
 * when it is constructed. Each method turns enum arguments into their ordinal, makes one HIDL
 * call, and reduces the outcome to an int. Getters pass a fresh callback object whose onValues
 * stores the service's status and values, and the method reads those fields after the call
 * returns; where the caller supplies a model object, the callback copies the values straight into
 * it. Setters return the service's int result directly.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInputSourceWrapper;
import com.mediatek.twoworlds.factory.model.MtkTvFApiAdcGainOffset_t;
import com.mediatek.twoworlds.factory.model.MtkTvFApiAdcPhase_t;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDemodInfoParam_t;
import com.mediatek.twoworlds.factory.model.MtkTvFApiVideoTiming;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.DemodInfo;
import app.tv.factory.InputSource;
import app.tv.factory.RgbGainOffset;
import app.tv.factory.RgbPhase;
import app.tv.factory.VideoFormat;

/**
 * Thin client over the InputSource HIDL interface. Every method returns an int: the service's
 * result or status, or a fallback when the handle is null or the call throws RemoteException. The
 * fallback is -1 for most methods and 0 for getCurrentInputSource, getCurrentInputSourceType and
 * getInputTiming with a null handle (getInputTiming gives -1 on RemoteException).
 */
public class MtkTvFApiInputSourceWrapper implements IMtkTvFApiInputSourceWrapper {
    /**
     * Shared instance created by getInstance; it stays null until the first call.
     */
    public static MtkTvFApiInputSourceWrapper mtkTvFApiInputSource = null;
    public final static String TAG = "MtkTvFApiInputSourceWrapper";
    /**
     * Set once by the constructor and never refreshed. If the manager proxy later drops and
     * refetches its own handle, this wrapper keeps the old reference. If the handle was null here,
     * every method returns its fallback for the lifetime of the shared instance.
     */
    public InputSource inpSrcHidlProxy = null;

    public MtkTvFApiInputSourceWrapper() {
        super();
        // MtkTvFApiManagerProxy.getInstance() returns null when it cannot link to the manager
        // service; this line then throws NullPointerException and no wrapper is created.
        inpSrcHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiInputSource();
    }

    /**
     * Lazily creates the shared instance on first use; later calls return the same object.
     */
    public static MtkTvFApiInputSourceWrapper getInstance() {
        if (mtkTvFApiInputSource == null) {
            mtkTvFApiInputSource = new MtkTvFApiInputSourceWrapper();
        }
        return mtkTvFApiInputSource;
    }

    @Override
    public int autoAdjustGainOffset(MtkTvFApiInputSourceTypes.EnumAdcType enumAdcType) {
        int result = -1;
        // The enum's ordinal is the device type sent to the service, so reordering the EnumAdcType
        // constants changes which device every ADC method in this class targets.
        int u32DevType = enumAdcType.ordinal();
        LogProviderAsmProxy.d(TAG, "u32DevType = " + u32DevType);
        if (inpSrcHidlProxy != null) {
            try {
                // The int from getValue is returned unchanged, whatever its sign.
                result = inpSrcHidlProxy.getValue(u32DevType);
                LogProviderAsmProxy.d(TAG, "autoAdjustGainOffset result = " + result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int getAdcGainOffsetDrvSetting(MtkTvFApiAdcGainOffset_t stAdcGainOffset,
                                          MtkTvFApiInputSourceTypes.EnumAdcType enumAdcType) {
        int result = -1;
        int u32DevType = enumAdcType.ordinal();
        // The callback holds stAdcGainOffset and fills its six gain and offset fields inside
        // onValues.
        MtkTvFApiAdcGainOffsetCb mtkTvFApiAdcGainOffsetCb
                = new MtkTvFApiAdcGainOffsetCb(stAdcGainOffset);
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getAdcGainOffsetDrvSetting(u32DevType, mtkTvFApiAdcGainOffsetCb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            // Read after the call returns, so it relies on onValues having run during the call; if
            // it never ran, ret keeps its initial 0 and the caller's object is unchanged.
            result = mtkTvFApiAdcGainOffsetCb.ret;
        }
        return result;
    }

    @Override
    public int getAdcPhase(MtkTvFApiAdcPhase_t stAdcPhase,
                           MtkTvFApiInputSourceTypes.EnumAdcType enumAdcType) {
        int result = -1;
        int u32DevType = enumAdcType.ordinal();
        MtkTvFApiAdcPhaseCb mtkTvFApiAdcPhaseCb = new MtkTvFApiAdcPhaseCb(stAdcPhase);
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getAdcPhase(u32DevType, mtkTvFApiAdcPhaseCb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            // Same pattern as getAdcGainOffsetDrvSetting: the callback writes the three phase
            // fields, and the value returned is the service status.
            result = mtkTvFApiAdcPhaseCb.ret;
        }
        return result;
    }

    @Override
    public int getCurrentInputSource() {
        int result = 0;
        getCurrentInputSourceCb getCurInpSrcCb = new getCurrentInputSourceCb();
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getCurrentInputSource(getCurInpSrcCb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            // A nonzero service status is returned in place of the source value. With status 0 the
            // source value itself is returned, so status 0 and source 3 give 3.
            if (getCurInpSrcCb.ret != 0) {
                result = getCurInpSrcCb.ret;
            } else {
                result = getCurInpSrcCb.getInputSource;
            }
        }
        return result;
    }

    @Override
    public int getCurrentInputSourceType() {
        int result = 0;
        getCurrentInputSourceTypeCb getCurInpSrcCb = new getCurrentInputSourceTypeCb();
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getCurrentInputSourceType(getCurInpSrcCb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            // Same rule as getCurrentInputSource, applied to the source type.
            if (getCurInpSrcCb.ret != 0) {
                result = getCurInpSrcCb.ret;
            } else {
                result = getCurInpSrcCb.getInputSource;
            }
        }
        return result;
    }

    @Override
    public int getDemodBer(MtkTvFApiInputSourceTypes.DemodInform demodInfo) {
        int result = -1;
        getDemodBerCb getDemBer = new getDemodBerCb();
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getDemodBer(getDemBer);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            // A nonzero status is returned and demodInfo.ber is left as it was; the BER is copied
            // and 0 returned only when the status is 0.
            if (getDemBer.ret != 0) {
                result = getDemBer.ret;
                return result;
            }
            demodInfo.ber = getDemBer.retDemodBer;
            LogProviderAsmProxy.d(TAG, "cb.retDemodBer: " + getDemBer.retDemodBer);
            LogProviderAsmProxy.d(TAG, "demodInfo.ber: " + demodInfo.ber);
            result = 0;
            LogProviderAsmProxy.d(TAG, "getDemodBer result = " + result);
        }
        return result;
    }

    @Override
    public int getDemodInfo(MtkTvFApiDemodInfoParam_t stDemodInfo) {
        int result = -1;
        // The callback copies the demod name, version, build and change list into stDemodInfo and
        // then stores the status, which is what this method returns.
        MtkInputSourceGetDemodInfoCb inputSourceGetDemodInfoCb
                = new MtkInputSourceGetDemodInfoCb(stDemodInfo);
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getDemodInfo(inputSourceGetDemodInfoCb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            result = inputSourceGetDemodInfoCb.ret;
        }
        return result;
    }

    @Override
    public int getFactoryVdPara(MtkTvFApiInputSourceTypes.EnumTunerAtvVdType enumTunerAtvVdType) {
        int result = -1;
        MtkTvFApiVDparaCb mtkTvFApiVDparaCb = new MtkTvFApiVDparaCb();
        if (inpSrcHidlProxy != null) {
            try {
                // The ordinal of the VD type selects the parameter to read.
                inpSrcHidlProxy.getFactoryVdPara(enumTunerAtvVdType.ordinal(), mtkTvFApiVDparaCb);
                // The callback's ret field is not consulted: the reported qualityData value is
                // returned as is, so the caller receives the parameter value, not a status.
                result = mtkTvFApiVDparaCb.vdParaRet;
                LogProviderAsmProxy.d(TAG, enumTunerAtvVdType.toString()
                        + " get vdParam = " + mtkTvFApiVDparaCb.vdParaRet);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int getInputTiming(MtkTvFApiVideoTiming stVideoTiming) {
        // A null handle also gives 0, the same as success; a RemoteException gives -1. In both
        // cases stVideoTiming is left untouched.
        int result = 0;
        getInputTimingCb getInpTimCb = new getInputTimingCb();
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getInputTiming(getInpTimCb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            // Width, height, frame rate and interlace are copied into stVideoTiming only when the
            // status is 0. A nonzero status is returned with the caller's object unchanged.
            if (getInpTimCb.ret != 0) {
                result = getInpTimCb.ret;
            } else {
                stVideoTiming.u32Width = (int)getInpTimCb.width;
                stVideoTiming.u32Height = (int)getInpTimCb.height;
                stVideoTiming.u32FrameRate = (int)getInpTimCb.framerate;
                stVideoTiming.bInterlace = getInpTimCb.interlace;
                result = getInpTimCb.ret;
            }
        }
        return result;
    }

    @Override
    public int getVDLockStatus() {
        int result = -1;
        MtkTvFApiSignalLockCb lockStatus = new MtkTvFApiSignalLockCb();
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getVDLockStatus(lockStatus);
                // The callback stores LockStatus only when ret is 0, and this branch follows the
                // same rule. The byte widens with sign extension, so a reported 0x80 comes back as
                // -128.
                if (lockStatus.ret == 0) {
                    result = (int)lockStatus.LockStatus;
                } else {
                    // A nonzero status is returned in place of a lock status.
                    result = (int)lockStatus.ret;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Logged on every path, including the -1 fallback.
        LogProviderAsmProxy.d(TAG, "getVDLockStatus result = " + result);
        return result;
    }

    @Override
    public int getVideoStandard() {
        int result = -1;
        MtkTvFApiVDStandardCb videoStandard = new MtkTvFApiVDStandardCb();
        if (inpSrcHidlProxy != null) {
            try {
                inpSrcHidlProxy.getVideoStandard(videoStandard);
                // Same status rule and byte widening as getVDLockStatus, applied to the video
                // standard.
                if (videoStandard.ret == 0) {
                    result = (int)videoStandard.TvStandard;
                } else {
                    result = videoStandard.ret;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        LogProviderAsmProxy.d(TAG, "getVideoStandard result = " + result);
        return result;
    }

    @Override
    public int initVif() {
        int result = -1;
        if (inpSrcHidlProxy != null) {
            try {
                // Returns the int from getState unchanged.
                result = inpSrcHidlProxy.getState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int setAdcGainOffset(MtkTvFApiInputSourceTypes.EnumAdcType enumAdcType,
                                int u16RedGain, int u16GrnGain, int u16BluGain,
                                int u16RedOft, int u16GrnOft, int u16BluOft) {
        int result = -1;
        int u32DevType = enumAdcType.ordinal();
        if (inpSrcHidlProxy != null) {
            try {
                // The six gain and offset values are passed on without range checks; values
                // outside 0..65535 reach the service as given.
                result = inpSrcHidlProxy.setInputParamsExt(u32DevType, u16RedGain,
                        u16GrnGain, u16BluGain, u16RedOft,
                        u16GrnOft, u16BluOft);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            LogProviderAsmProxy.d(TAG, "setAdcGainOffset result = " + result);
        }
        return result;
    }

    @Override
    public int setAdcPhase(MtkTvFApiInputSourceTypes.EnumAdcType enumAdcType,
                           int u16Red, int u16Grn, int u16Blu) {
        int result = -1;
        int u32DevType = enumAdcType.ordinal();
        if (inpSrcHidlProxy != null) {
            try {
                // Passes the three phase values to setInputParams unchecked and returns its
                // result.
                result = inpSrcHidlProxy.setInputParams(u32DevType, u16Red, u16Grn, u16Blu);
            } catch (RemoteException e) {
                e.printStackTrace();
                return result;
            }
            LogProviderAsmProxy.d(TAG, "setFactoryVdPara result = " + result);
        }
        return result;
    }

    @Override
    public int setFactoryVdPara(MtkTvFApiInputSourceTypes.EnumTunerAtvVdType enumTunerAtvVdType,
                                int value) {
        int result = -1;
        if (inpSrcHidlProxy != null) {
            try {
                // The VD type's ordinal and the value go to computeValue, whose int is returned.
                // The log line runs only when the call does not throw.
                result = inpSrcHidlProxy.computeValue(enumTunerAtvVdType.ordinal(), value);
                LogProviderAsmProxy.d(TAG, enumTunerAtvVdType.toString()
                        + " set vdParam = " + value + ", ret: " + result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passed to getDemodInfo. It holds the caller's object so onValues can write into it directly,
     * and it keeps the status in ret for the caller to read after the call.
     */
    public class MtkInputSourceGetDemodInfoCb implements InputSource.getDemodInfoCallback {
        public MtkTvFApiDemodInfoParam_t stDemodInfo;
        public int ret = 0;

        public MtkInputSourceGetDemodInfoCb(MtkTvFApiDemodInfoParam_t stDemodInfo) {
            this.stDemodInfo = stDemodInfo;
        }

        @Override
        public void onValues(DemodInfo retMsg, int ret) {
            // The four fields are copied before the status is recorded, so the caller's object is
            // overwritten even when ret is nonzero.
            stDemodInfo.u8DemodName = retMsg.name;
            stDemodInfo.u8DemodVersion = retMsg.version;
            stDemodInfo.u8DemodBuild = retMsg.build;
            stDemodInfo.u8DemodChangeList = retMsg.changeList;
            this.ret = ret;
        }
    }

    /**
     * ret and getInputSource start at 0, so if onValues is never called the wrapper sees status 0
     * and returns source 0.
     */
    private class getCurrentInputSourceCb implements InputSource.getCurrentInputSourceCallback {
        public int ret = 0;
        public int getInputSource = 0;
        @Override
        public void onValues(int inputSrc, int ret) {
            this.ret = ret;
            this.getInputSource = inputSrc;
        }
    }

    private class getCurrentInputSourceTypeCb implements InputSource.getCurrentInputSourceTypeCallback {
        public int ret = 0;
        public int getInputSource = 0;
        @Override
        public void onValues(int inputSrcType, int ret) {
            this.ret = ret;
            this.getInputSource = inputSrcType;
        }
    }

    /**
     * Stores the BER and the status; getDemodBer copies the BER out only when the status is 0.
     */
    private class getDemodBerCb implements InputSource.getDemodBerCallback {
        public int ret = 0;
        public int retDemodBer = 0;
        @Override
        public void onValues(int demodBer, int result) {
            ret = result;
            retDemodBer = demodBer;
        }
    }

    /**
     * Like MtkInputSourceGetDemodInfoCb, it copies into the caller's object whatever the status is
     * and records ret last.
     */
    public class MtkTvFApiAdcGainOffsetCb implements InputSource.getAdcGainOffsetDrvSettingCallback {
        public MtkTvFApiAdcGainOffset_t stAdcGainOffset;
        public int ret = 0;

        public MtkTvFApiAdcGainOffsetCb(MtkTvFApiAdcGainOffset_t stAdcGainOffset) {
            this.stAdcGainOffset = stAdcGainOffset;
        }

        @Override
        public void onValues(RgbGainOffset retMsg, int ret) {
            stAdcGainOffset.u32GainRV = retMsg.gainRV;
            stAdcGainOffset.u32GainGY = retMsg.gainGY;
            stAdcGainOffset.u32GainBU = retMsg.gainBU;
            stAdcGainOffset.u32OffsetRV = retMsg.offsetRV;
            stAdcGainOffset.u32OffsetGY = retMsg.offsetGY;
            stAdcGainOffset.u32OffsetBU = retMsg.offsetBU;
            this.ret = ret;
        }
    }

    /**
     * Copies the three phase components into the caller's object regardless of ret, then records
     * ret.
     */
    public class MtkTvFApiAdcPhaseCb implements InputSource.getAdcPhaseCallback {
        public MtkTvFApiAdcPhase_t stAdcPhase;
        public int ret = 0;

        public MtkTvFApiAdcPhaseCb(MtkTvFApiAdcPhase_t stAdcPhase) {
            this.stAdcPhase = stAdcPhase;
        }

        @Override
        public void onValues(RgbPhase retMsg, int ret) {
            stAdcPhase.u32PhaseRV = retMsg.phaseRV;
            stAdcPhase.u32PhaseGY = retMsg.phaseGY;
            stAdcPhase.u32PhaseBU = retMsg.phaseBU;
            this.ret = ret;
        }
    }

    /**
     * Keeps both the value and the status, though getFactoryVdPara reads only vdParaRet.
     */
    private class MtkTvFApiVDparaCb implements InputSource.getFactoryVdParaCallback {
        public int vdParaRet = 0;
        public int ret = 0;
        @Override
        public void onValues(int qualityData, int ret) {
            this.vdParaRet = qualityData;
            this.ret = ret;
        }
    }

    /**
     * Buffers the timing values so getInputTiming can decide by status whether to copy them.
     * Unlike the gain and phase callbacks, it does not touch a caller object.
     */
    private class getInputTimingCb implements InputSource.getInputTimingCallback {
        public int ret = 0;
        public int width = 0;
        public int height = 0;
        public int framerate = 0;
        public boolean interlace = false;

        @Override
        public void onValues(VideoFormat info, int ret) {
            this.ret = ret;
            this.width = info.width;
            this.height = info.height;
            this.framerate = info.frameRate;
            this.interlace = info.interlace;
        }
    }

    /**
     * Both fields start at -1, so if onValues is never called, getVDLockStatus sees ret -1 and
     * returns -1. LockStatus is overwritten only when ret is 0.
     */
    public class MtkTvFApiSignalLockCb implements InputSource.getVDLockStatusCallback {
        public int ret = -1;
        public byte LockStatus = -1;
        @Override
        public void onValues(byte LockStatus, int ret) {
            this.ret = ret;
            if (ret == 0) {
                this.LockStatus = LockStatus;
            }
        }
    }

    /**
     * Same scheme as MtkTvFApiSignalLockCb, applied to the video standard byte.
     */
    public class MtkTvFApiVDStandardCb implements InputSource.getVideoStandardCallback {
        public int ret = -1;
        public byte TvStandard = -1;
        @Override
        public void onValues(byte TvStandard, int ret) {
            this.ret = ret;
            if (ret == 0) {
                this.TvStandard = TvStandard;
            }
        }
    }
}
