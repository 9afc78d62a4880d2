/*
 * Wraps a display proxy taken from MtkTvFApiManagerProxy, turning each interface call into one
 * remote call with fixed failure values. A single shared instance comes from getInstance, and its
 * constructor fetches the proxy once; every method checks that proxy for null before calling it.
 * Setter-style methods return the remote int directly. Getters instead pass a private callback
 * object whose onValues stores the reply, then copy those stored fields into the caller's output
 * object. RemoteException is printed and turned into -1, false or the string "-1", so a missing
 * proxy and a failed call look the same to callers.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiDisplayIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiDisplayWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDispExtFrcDeviceInfo;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDispHsyModelRange;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDispTconInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.DisplayApi;
import app.tv.factory.ExtFrcInfo;
import app.tv.factory.ModelRange;
import app.tv.factory.TconInfo;

import java.util.ArrayList;

public class MtkTvFApiDisplayWrapper implements IMtkTvFApiDisplayWrapper {
    public static final String TAG = "MtkTvFApiDisplayWrapper";

    /**
     * Shared instance, created lazily by getInstance and null until its first call.
     */
    public static MtkTvFApiDisplayWrapper mtkTvFApiDisplay;
    /**
     * Both are fetched when the class is initialized, before any display wrapper instance exists.
     */
    public static IMtkTvFApiInformationWrapper mtkFApiInformationImp = MtkTvFApiInformationWrapper.getInstance();
    public static MtkTvFApiDisplayIniManager mtkTvFapiDisplayIniManager = MtkTvFApiDisplayIniManager.getInstance();
    /**
     * Only the constructor sets this here; while it is null, every method skips the remote call
     * and returns its failure value.
     */
    public DisplayApi dispHidlProxy = null;

    public MtkTvFApiDisplayWrapper() {
        dispHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiDisplay();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MtkTvFApiDisplayWrapper getInstance() {
        if (mtkTvFApiDisplay == null)
            mtkTvFApiDisplay = new MtkTvFApiDisplayWrapper();
        return mtkTvFApiDisplay;
    }

    @Override
    public int captureScreenToUsb(String str, MtkTvFApiDisplayTypes.EnumCaptureType type) {
        int ret = -1;
        // 0 = OSD only, 1 = video only, 2 = video and OSD
        int screen_type = -1;
        // A null type throws NullPointerException at this switch; a constant outside these three
        // cases leaves screen_type at -1, which is still sent.
        switch (type) {
            case E_MTK_FAPI_DISP_OSD:
                screen_type = 0;
                break;
            case E_MTK_FAPI_DISP_VIDEO:
                screen_type = 1;
                break;
            case E_MTK_FAPI_DISP_VIDEO_AND_OSD:
                screen_type = 2;
                break;
        }

        // ret stays -1 when the proxy is missing or setNamedValue throws; otherwise it is whatever
        // the remote side returns.
        if (dispHidlProxy != null) {
            try {
                ret = dispHidlProxy.setNamedValue(str, screen_type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean getFrcConnectStatus() {
        if (dispHidlProxy != null) {
            try {
                return dispHidlProxy.isReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // False covers a missing proxy and a remote failure as well as a not-ready answer.
        return false;
    }

    /**
     * Holds the getDisplayInfo reply; until onValues runs, ret, model and firmware version all
     * read as 0.
     */
    private class getFrcDeviceInfoCb implements DisplayApi.DisplayInfoCallback {
        public int ret = 0;
        public int u32ExtFrcModel;
        public int u32FwVer;

        @Override
        public void onValues(ExtFrcInfo extFrcInfo, int ret) {
            this.ret = ret;
            // extFrcInfo is dereferenced without a check, so a null reply throws inside the
            // callback.
            this.u32ExtFrcModel = extFrcInfo.model;
            this.u32FwVer = extFrcInfo.fwVer;
        }
    }

    @Override
    public int getFrcDeviceInfo(MtkTvFApiDispExtFrcDeviceInfo stFrcDevInfo) {
        getFrcDeviceInfoCb Callback = new getFrcDeviceInfoCb();
        if (dispHidlProxy != null) {
            try {
                dispHidlProxy.getDisplayInfo(Callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            // The fields are read right after getDisplayInfo returns, which relies on the callback
            // having run by then; model and version are copied even when Callback.ret is nonzero.
            stFrcDevInfo.u32ExtFrcModel = Callback.u32ExtFrcModel;
            stFrcDevInfo.u32FwVer = Callback.u32FwVer;
            return Callback.ret;
        }
        return -1;
    }

    /**
     * Stores the getStatus reply; span and step are kept here, but only enable reaches the caller
     * of getLvdsSSC.
     */
    private class getLvdsSSCCb implements DisplayApi.StatusCallback {
        public int ret = 0;
        public boolean enable = false;
        public int lvdsSscSpan = 0;
        public int lvdsSscStep = 0;

        @Override
        public void onValues(boolean enable, int lvdsSscSpan, int lvdsSscStep, int ret) {
            this.ret = ret;
            this.enable = enable;
            this.lvdsSscSpan = lvdsSscSpan;
            this.lvdsSscStep = lvdsSscStep;
        }
    }

    @Override
    public boolean getLvdsSSC() {
        getLvdsSSCCb Callback = new getLvdsSSCCb();
        if (dispHidlProxy != null) {
            try {
                dispHidlProxy.getStatus(Callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
            // A nonzero status hides the enable flag, so false means disabled, failed or no proxy.
            if (Callback.ret != 0) {
                return false;
            }
            return Callback.enable;
        }
        return false;
    }

    private class getPQVersionCb implements DisplayApi.StringIntCallback {
        public int ret = 0;
        public String getString;

        @Override
        public void onValues(String getString, int ret) {
            this.ret = ret;
            this.getString = getString;
        }
    }

    @Override
    public String getPQVersion(MtkTvFApiDisplayTypes.EnumVideoWinIdx winID, MtkTvFApiDisplayTypes.EnumPqType pqType) {
        // Ordinal checks reject each MAX sentinel and anything after it before any remote call;
        // passing VIDEOWIN_MAX itself, for example, returns the string "-2".
        if (winID.ordinal() >= MtkTvFApiDisplayTypes.EnumVideoWinIdx.VIDEOWIN_MAX.ordinal()) {
            LogProviderAsmProxy.e(TAG, "Incorrect window ID!");
            return Integer.toString(-2);
        }

        if (pqType.ordinal() >= MtkTvFApiDisplayTypes.EnumPqType.PQ_TYPE_MAX.ordinal()) {
            LogProviderAsmProxy.e(TAG, "Incorrect PQ type!");
            return Integer.toString(-2);
        }

        getPQVersionCb Callback = new getPQVersionCb();
        if (dispHidlProxy != null) {
            try {
                // Both ordinals are narrowed to byte; the checks above keep them below their MAX
                // constants.
                dispHidlProxy.fetchLabel((byte) winID.ordinal(), (byte) pqType.ordinal(), Callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                return Integer.toString(-1);
            }
            // Errors share the return String with the version: "-2" for bad arguments, "-1" for a
            // missing proxy, a RemoteException or a nonzero status.
            if (Callback.ret != 0) {
                return Integer.toString(-1);
            }
            return Callback.getString;
        }
        return Integer.toString(-1);
    }

    private class getPWMRangeCb implements DisplayApi.IntTripleCallback {
        public int ret = 0;
        public int PWMMin = 0;
        public int PWMMax = 0;

        @Override
        public void onValues(int PWMMin, int PWMMax, int ret) {
            this.ret = ret;
            this.PWMMin = PWMMin;
            this.PWMMax = PWMMax;
        }
    }

    @Override
    public int getPWMRange(MtkTvFApiDisplayTypes.PwmRangeVal val) {
        getPWMRangeCb Callback = new getPWMRangeCb();
        if (dispHidlProxy != null) {
            try {
                dispHidlProxy.getInts(Callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            // Min and max are written into val even when Callback.ret reports an error, so the
            // return value must be checked before trusting them.
            val.PwmMinVal = Callback.PWMMin;
            val.PwmMaxVal = Callback.PWMMax;
            return Callback.ret;
        }
        return -1;
    }

    /**
     * Copies exactly three minimum and three maximum entries; range arrays shorter than three make
     * onValues throw ArrayIndexOutOfBoundsException.
     */
    private class MtkPqRangeCb implements DisplayApi.DisplayValuesCallback {
        public int ret = 0;
        public MtkTvFApiDispHsyModelRange stDispHsyModelRange = new MtkTvFApiDispHsyModelRange();

        @Override
        public void onValues(ModelRange range, int ret) {
            for (int i = 0; i < 3; ++i) {
                this.stDispHsyModelRange.as32MinModelRange[i]
                        = range.minModelRange[i];
                this.stDispHsyModelRange.as32MaxModelRange[i]
                        = range.maxModelRange[i];
            }
            this.ret = ret;
        }
    }

    @Override
    public int getPqRange(MtkTvFApiDispHsyModelRange stDispHsyModelRange) {
        MtkPqRangeCb Callback = new MtkPqRangeCb();
        if (dispHidlProxy != null) {
            try {
                dispHidlProxy.getValues(Callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            // Elements are copied into the caller's existing arrays, so the caller keeps its own
            // array references and needs at least three slots in each.
            for (int i = 0; i < 3; ++i) {
                stDispHsyModelRange.as32MinModelRange[i]
                        = Callback.stDispHsyModelRange.as32MinModelRange[i];
                stDispHsyModelRange.as32MaxModelRange[i]
                        = Callback.stDispHsyModelRange.as32MaxModelRange[i];
            }
            return Callback.ret;
        }
        return -1;
    }

    /**
     * The loop bounds come from the destination arrays, so tconInfo.projectName and customerName
     * must be at least that long; ret is stored only after all copying finished.
     */
    private class MtkTconInfoCb implements DisplayApi.DisplayConfigCallback {
        public int ret = 0;
        public MtkTvFApiDispTconInfo stDispTconInfo = new MtkTvFApiDispTconInfo();

        @Override
        public void onValues(TconInfo tconInfo, int ret) {
            this.stDispTconInfo.u8TconMajorVersion = tconInfo.majorVersion;
            this.stDispTconInfo.u8TconMinorVersion = tconInfo.minorVersion;
            this.stDispTconInfo.u8TconPanelInterface = tconInfo.panelInterface;
            this.stDispTconInfo.u8TconPanelSize = tconInfo.panelSize;
            this.stDispTconInfo.u16TconYear = tconInfo.year;
            this.stDispTconInfo.u8TconMonth = tconInfo.month;
            this.stDispTconInfo.u8TconDay = tconInfo.day;

            for (int i = 0; i < this.stDispTconInfo.au8TconProjectName.length; ++i) {
                this.stDispTconInfo.au8TconProjectName[i]
                        = tconInfo.projectName[i];
            }

            for (int i = 0; i < this.stDispTconInfo.au8TconCustomerName.length; ++i) {
                this.stDispTconInfo.au8TconCustomerName[i]
                        = tconInfo.customerName[i];
            }

            this.ret = ret;
        }
    }

    @Override
    public int getTconInfo(MtkTvFApiDispTconInfo stDispTconInfo) {
        MtkTconInfoCb Callback = new MtkTconInfoCb();
        if (dispHidlProxy != null) {
            try {
                dispHidlProxy.getConfig(Callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }

            // Every field is copied into the caller's object, even when Callback.ret is nonzero.
            stDispTconInfo.u8TconMajorVersion
                    = Callback.stDispTconInfo.u8TconMajorVersion;
            stDispTconInfo.u8TconMinorVersion
                    = Callback.stDispTconInfo.u8TconMinorVersion;
            stDispTconInfo.u8TconPanelInterface
                    = Callback.stDispTconInfo.u8TconPanelInterface;
            stDispTconInfo.u8TconPanelSize
                    = Callback.stDispTconInfo.u8TconPanelSize;
            stDispTconInfo.u16TconYear
                    = Callback.stDispTconInfo.u16TconYear;
            stDispTconInfo.u8TconMonth
                    = Callback.stDispTconInfo.u8TconMonth;
            stDispTconInfo.u8TconDay
                    = Callback.stDispTconInfo.u8TconDay;

            for (int i = 0; i < stDispTconInfo.au8TconProjectName.length; ++i) {
                stDispTconInfo.au8TconProjectName[i]
                        = Callback.stDispTconInfo.au8TconProjectName[i];
            }
            for (int i = 0; i < stDispTconInfo.au8TconCustomerName.length; ++i) {
                stDispTconInfo.au8TconCustomerName[i]
                        = Callback.stDispTconInfo.au8TconCustomerName[i];
            }
            return Callback.ret;
        }
        return -1;
    }

    @Override
    public int reloadDriverParameters() {
        if (dispHidlProxy != null) {
            try {
                // The count returned by getCount is passed back unchanged as the reload status.
                return dispHidlProxy.getCount();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    @Override
    public int setColorTemperature(int src_win, int src_widnow_orig_x,
            int src_widnow_orig_y, int dest_win,
            int dest_widnow_x, int dest_widnow_y) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                ret = dispHidlProxy.configureWindow(src_win, src_widnow_orig_x,
                        src_widnow_orig_y, dest_win, dest_widnow_x, dest_widnow_y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setFreeRunControl(MtkTvFApiDisplayTypes.EnumFreeRunControlType enumFRmodel) {
        int i4Ret = -1;
        if (dispHidlProxy != null) {
            try {
                // The enum's ordinal is what goes to the remote side, so reordering
                // EnumFreeRunControlType constants changes the value sent.
                i4Ret = dispHidlProxy.checkSupport(enumFRmodel.ordinal());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        LogProviderAsmProxy.d(TAG, "setFreeRunControl(" + enumFRmodel + ") result = " + i4Ret);
        return i4Ret;
    }

    @Override
    public int setGammaCurve(ArrayList<Short> redGamma,
            ArrayList<Short> greenGamma, ArrayList<Short> blueGamma) {
        int i4Ret = -1;
        if (dispHidlProxy != null) {
            try {
                // The three lists go to setTables as given, with no length or null check in this
                // method.
                i4Ret = dispHidlProxy.setTables(redGamma, greenGamma, blueGamma);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        LogProviderAsmProxy.d(TAG, "setGammaCurve result = " + i4Ret);
        return i4Ret;
    }

    @Override
    public int setOutputTiming(int i4DataValue) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                ret = dispHidlProxy.getOption(i4DataValue);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setOverScan(int r_value, int l_value, int t_value, int b_value) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                // Arguments are forwarded in right, left, top, bottom order, matching this
                // method's own parameter order.
                ret = dispHidlProxy.adjustColor(r_value, l_value, t_value, b_value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setPanelParam(int threshHighByte,
            int ThreshHighNumber, int ThreshLowByte,
            int ThreshLowNumber, int lineOffset, int eyeDetectWindow) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                // Any Exception is caught here too, leaving ret at -1.
                ret = dispHidlProxy.adjustRegion(threshHighByte,
                        ThreshHighNumber, ThreshLowByte,
                        ThreshLowNumber, lineOffset, eyeDetectWindow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setPictureParam(int vdpInType, int vdpInValue) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                // Type and value pass through unchanged; as above, any Exception leaves ret at -1.
                ret = dispHidlProxy.setParam(vdpInType, vdpInValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setPictureParamStructure(int vdpInValue,
            ArrayList<Byte> si_swm_get, int stmode) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                // The byte list and stmode are passed through unchanged; a RemoteException leaves
                // ret at -1.
                ret = dispHidlProxy.sendBytes(vdpInValue, si_swm_get, stmode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setPqValue(int pqtype, int barvalue) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                ret = dispHidlProxy.getIndexedValue(pqtype, barvalue);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int switchWindow(MtkTvFApiDisplayTypes.EnumWindowType winType) {
        int ret = -1;
        if (dispHidlProxy != null) {
            try {
                // As in setFreeRunControl, the window type's ordinal is sent, so constant order in
                // EnumWindowType matters.
                ret = dispHidlProxy.getStatusCode(winType.ordinal());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int upgradeUrsaFwBin(String path) {
        if (dispHidlProxy != null) {
            try {
                // The result of selectSource is returned as is; both failure paths log the same
                // message before returning -1.
                return dispHidlProxy.selectSource(path);
            } catch (RemoteException e) {
                e.printStackTrace();
                LogProviderAsmProxy.e(TAG, "upgradeUrsaFwBin failed!");
                return -1;
            }
        }
        LogProviderAsmProxy.e(TAG, "upgradeUrsaFwBin failed!");
        return -1;
    }
}
