/*
 * Forwards factory peripheral operations for GPIO, CEC, Iic, PWM, IR block keys, HDMI EDID and
 * HPD, UART and HDCP reload to a remote TvPeripheral object. A lazily created shared instance
 * fetches that object once from MtkTvFApiManagerProxy. Setters return the remote int or boolean
 * directly. Getters hand a small inner callback object to the remote call, which fills it through
 * onValues, and then read its fields. Every method checks the proxy for null and catches
 * RemoteException, falling back to a fixed value (-1, 0, false or E_IR_PROTOCOL_NONE) that differs
 * per method.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.common.MtkTvFApiPeripheralTypes;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiPeripheralWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.EdidData;
import app.tv.factory.TvPeripheral;

import java.util.ArrayList;

public class MtkTvFApiPeripheralWrapper implements IMtkTvFApiPeripheralWrapper {

    public static final String TAG = "MtkTvFApiPeripheralWrapper";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static MtkTvFApiPeripheralWrapper mtkTvFApiPeripheral;
    /**
     * Null when the manager supplies no peripheral object; each method then skips its remote call
     * and returns its fallback.
     */
    public TvPeripheral prphrlHidlProxy = null;

    public MtkTvFApiPeripheralWrapper() {
        prphrlHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiPeripheral();
    }

    public static MtkTvFApiPeripheralWrapper getInstance() {
        if (mtkTvFApiPeripheral == null) {
            mtkTvFApiPeripheral = new MtkTvFApiPeripheralWrapper();
        }
        return mtkTvFApiPeripheral;
    }

    @Override
    public  int controlGpio(int gpioNum, int value) {
        // Returns the remote int, or -1 if the proxy is null or the call throws.
        int iRet = -1;
        if (prphrlHidlProxy != null) {
            try {
                iRet = prphrlHidlProxy.getIntPairValue(gpioNum, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return iRet;
    }

    @Override
    public  int enableCec(boolean enable) {
        int iRet = -1;
        if (prphrlHidlProxy != null) {
            try {
                iRet = prphrlHidlProxy.setEnabled(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return iRet;
    }

    @Override
    public  int disableIic(int iicID) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                ret = prphrlHidlProxy.getIntStatus(iicID);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The logged value includes the -1 fallback, so the log also shows a missing proxy or a
        // failed call.
        LogProviderAsmProxy.d(TAG, "disableIic result = " + ret);
        return ret;
    }

    @Override
    public  int enableIic(int iic_id) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                ret = prphrlHidlProxy.getIntValue(iic_id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        LogProviderAsmProxy.d(TAG, "enableIic result = " + ret);
        return ret;
    }

    @Override
    public  int getCecStatus() {
        // The callback's fields are read right after requestInts returns. A nonzero status yields
        // -1; otherwise the reported enable status is returned, so status 0 with enable 1 gives 1.
        getCecStatusCb cb = new getCecStatusCb();
        int result = -1;
        if (prphrlHidlProxy != null) {
            try {
                prphrlHidlProxy.requestInts(cb);
            } catch (RemoteException e) {
                e.printStackTrace();
                // Returns at once, so the callback fields are never consulted after a remote
                // failure.
                return -1;
            }
            if (cb.ret != 0) {
                result = -1;
            } else {
                result = cb.enableStatus;
            }
        }
        return result;
    }

    @Override
    public  int getHdmiEdidData(int portId, EdidData  pEDIDData) {
        int result = -1;
        // cb.ret starts at -1, so the result stays -1 unless onValues runs.
        getHdmiEdidCb cb = new getHdmiEdidCb();
        if (prphrlHidlProxy != null) {
            try {
                prphrlHidlProxy.requestFaResult(portId, cb);
                // Copies exactly pEDIDData.edidData.length bytes, so pEDIDData must be non-null
                // and its array no longer than the callback's stEdid array, or System.arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(cb.stEdid.edidData, 0,
                        pEDIDData.edidData, 0, pEDIDData.edidData.length);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Set even after a RemoteException, so the result is whatever status the callback
            // recorded, or its initial -1.
            result = cb.ret;
        }
        return result;
    }

    @Override
    public int getGpioStatus(int u4GPIOID) {
        getGpioStatusCb cb = new getGpioStatusCb();
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                prphrlHidlProxy.requestByteStatus(u4GPIOID, cb);
                // highlow holds the status byte sign-extended to int, so a byte above 127 comes
                // back negative.
                ret = cb.highlow;
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "getGpioStatus (high/low) = " + ret);
        }
        return ret;
    }

    @Override
    public int getIicSlaveAddress(MtkTvFApiPeripheralTypes.IicDeviceId eID,
                                                           MtkTvFApiPeripheralTypes.IicPort ePort) {
        short id = Integer.valueOf(0).shortValue();
        // The device and port are sent as their enum ordinals narrowed to short; for example, the
        // third IicDeviceId constant is sent as 2.
        id = Integer.valueOf(eID.ordinal()).shortValue();
        short port = Integer.valueOf(ePort.ordinal()).shortValue();
        getIicSlaveAddressCb cb = new getIicSlaveAddressCb();
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                prphrlHidlProxy.requestShorts(id, port, cb);
                // The short the callback reports as id is widened to int and returned; the
                // callback's status field is not checked here.
                ret = cb.iicSlaveAddress;
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            LogProviderAsmProxy.d(TAG, "getIicSlaveAddress result = " + ret);
        }
        return ret;
    }

    @Override
    public int getPwmAttr(int pwmId, int u4Attr) {
        GetPwmAttrCb cb = new GetPwmAttrCb();
        int result = -1;
        if (prphrlHidlProxy != null) {
            try {
                // GetPwmAttrCb stores the callback's second argument as ret and its first as
                // value, so the status check below uses the second argument.
                prphrlHidlProxy.requestIntPairResult(pwmId, u4Attr, cb);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
            if (cb.ret != 0) {
                result = -1;
            } else {
                // A zero status returns the attribute value; any other status returns -1.
                result = cb.value;
            }
        }
        return result;
    }

    @Override
    public MtkTvFApiPeripheralTypes.Protocol  getRcFormat(String strSection) {
        MtkTvFApiPeripheralTypes.Protocol result = MtkTvFApiPeripheralTypes.Protocol.E_IR_PROTOCOL_NONE;
        MtkTvFApiPeripheralTypes.Protocol format = MtkTvFApiPeripheralTypes.Protocol.E_IR_PROTOCOL_NONE;
        MtkTvFApiRcFormatCb cb = new MtkTvFApiRcFormatCb();
        if (prphrlHidlProxy != null) {
            try {
                // cb.protocol stays 0 unless the callback reports result 0, so a failed lookup
                // yields the constant at ordinal 0.
                prphrlHidlProxy.requestByteForName(strSection, cb);
                byte idx = cb.protocol;
                // Guards the array index: with at least four constants, byte 3 selects the fourth,
                // while a negative byte such as -1 or one past the end falls back to index 0.
                if ((idx < MtkTvFApiPeripheralTypes.Protocol.values().length) && (idx >= 0)) {
                    format = MtkTvFApiPeripheralTypes.Protocol.values()[idx];
                } else {
                    format = MtkTvFApiPeripheralTypes.Protocol.values()[0];
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                // Returned on RemoteException and, through the initial result, when the proxy is
                // null.
                return MtkTvFApiPeripheralTypes.Protocol.E_IR_PROTOCOL_NONE;
            }
            result =  format;
            LogProviderAsmProxy.d(TAG, "getRcFormat result = " + result);
        }
        return result;
    }

    @Override
    public int getSarAdc(int GPIO_idx, int GPIO_num) {
        int iRet = -1;
        if (prphrlHidlProxy != null) {
            try {
                // Returns the remote int, or -1 when the proxy is null or the call throws.
                iRet = prphrlHidlProxy.getByte(GPIO_idx, GPIO_num);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return iRet;
    }

    @Override
    public int addIrBlockKey(long l8BlockKey, long l8BlockKey2) {
        // Starts at 0, so a missing proxy reports 0 while a RemoteException reports -1. The same
        // split applies to the IR block key, HPD, PWM setter and pipe mode methods.
        int iRet = 0;
        if (prphrlHidlProxy != null) {
            try {
                iRet = prphrlHidlProxy.setLongPair(l8BlockKey, l8BlockKey2);
            } catch (RemoteException e) {
                e.printStackTrace();
                iRet = -1;
            }
        }
        return iRet;
    }

    @Override
    public  int enableIrBlockKey(boolean en) {
        int iRet = 0;
        if (prphrlHidlProxy != null) {
            try {
                // Returns the remote result, 0 without a proxy, or -1 on RemoteException.
                int ret = prphrlHidlProxy.getFlagStatus(en);
                iRet = ret;
            } catch (RemoteException e) {
                e.printStackTrace();
                iRet = -1;
            }
        }
        return iRet;
    }

    @Override
    public int invertIrBlockKey(boolean en) {
        int iRet = 0;
        if (prphrlHidlProxy != null) {
            try {
                // Uses the same 0 and -1 fallbacks as enableIrBlockKey, through the getFlagValue
                // call.
                int ret = prphrlHidlProxy.getFlagValue(en);
                iRet = ret;
            } catch (RemoteException e) {
                e.printStackTrace();
                iRet = -1;
            }
        }
        return iRet;
    }

    @Override
    public  int readAdcInKeypad(boolean isInit) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                // isInit is forwarded unchanged to setDisabled; its result, or the -1 fallback, is
                // logged.
                ret = prphrlHidlProxy.setDisabled(isInit);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        LogProviderAsmProxy.d(TAG, "readAdcInKeypad result = " + ret);
        return ret;
    }

    @Override
    public int readFromIic(int iic_id, short reg_addr, short reg_addr2, ArrayList<Byte> writeBuf, short readLen, ArrayList<Byte> readBuf) {
        MtkTvFApiIicCb cb = new MtkTvFApiIicCb();
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                // reg_addr2 is passed before reg_addr in the remote argument order. Bytes
                // collected by the callback are appended to readBuf, which must be non-null and
                // keeps its earlier contents.
                prphrlHidlProxy.requestShortList(iic_id, reg_addr2, reg_addr, writeBuf, readLen, cb);
                ret = cb.ret;
                readBuf.addAll(cb.arraylist);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int reloadHdcpKey(MtkTvFApiPeripheralTypes.HDCP_ReloadType eHDCPType) {
        int res = -1;
        if (prphrlHidlProxy != null) {
            try {
                // The reload type travels as its enum ordinal cast to byte.
                res = prphrlHidlProxy.queryByte((byte) eHDCPType.ordinal());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    @Override
    public boolean setFactoryUartCallback(boolean bNewCallback, byte u1Port, byte u1Baudrate, byte u1Bits) {
        boolean ret = false;
        if (prphrlHidlProxy != null) {
            try {
                // Falls back to false when the proxy is null or the call throws.
                ret = prphrlHidlProxy.isConfigured(bNewCallback, u1Port, u1Baudrate, u1Bits);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setHdmiEdidData(int portId, byte edidVersion, int len, ArrayList<Byte> edidData) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                // len and the edidData list are passed independently; nothing here checks that
                // they agree.
                ret = prphrlHidlProxy.setIntByteList(portId, edidVersion, len, edidData);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public  int setHdmiEdidVersion(int portId, byte edidVersion) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                ret = prphrlHidlProxy.setIntByte(portId, edidVersion);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public  int setHdmiHpdOnOff(byte portId, boolean onOrOff) {
        // Starts at 0, so a missing proxy reports 0, unlike a RemoteException, which reports -1.
        int iRet = 0;
        if (prphrlHidlProxy != null) {
            try {
                int ret = prphrlHidlProxy.setByteFlag(portId, onOrOff);
                iRet = ret;
            } catch (RemoteException e) {
                e.printStackTrace();
                iRet = -1;
            }
        }
        return iRet;
    }

    @Override
    public boolean setKeypadCallback(boolean enable) {
        boolean result = false;
        if (prphrlHidlProxy != null) {
            try {
                // Falls back to false when the proxy is null or the call throws.
                result = prphrlHidlProxy.isFlagSet(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int setPwmAttr(int pwmId, int u4Attr, int value) {
        int iRet = 0;
        if (prphrlHidlProxy != null) {
            try {
                // Returns the remote result, 0 without a proxy, or -1 on RemoteException.
                int ret = prphrlHidlProxy.setIntTriple(pwmId, u4Attr, value);
                iRet = ret;
            } catch (RemoteException e) {
                e.printStackTrace();
                iRet = -1;
            }
        }
        return iRet;
    }

    @Override
    public int setStdFactoryCustomConfig(int iic_id, byte config_type, int value) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            // Narrowing to byte keeps only the low 8 bits, so an iic_id of 300 is sent as 44.
            byte id = (byte) iic_id;
            try {
                ret = prphrlHidlProxy.setByteParams(id, config_type, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setStdFactoryUartCallback(boolean bNewCallback, byte baudrate, byte bits, MtkTvFApiPeripheralTypes.StdFactoryUartConfig eUartCfg) {
        int trans_eUartCfg = 0;
        // Maps the config to 0, 1 or 2 before any proxy check. A null eUartCfg throws
        // NullPointerException from the switch.
        switch (eUartCfg) {
          case CFG_READ_ONLY:
              trans_eUartCfg = 0;
              break;
          case CFG_WRITE_ONLY:
              trans_eUartCfg = 1;
              break;
          case CFG_READ_WRITE:
              trans_eUartCfg = 2;
              break;
          default:
              LogProviderAsmProxy.e(TAG, "Invalid uart config!");
              // Returns -2, distinct from the -1 of a missing proxy or failed call, for a constant
              // outside the three mapped ones.
              return -2;
        }
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                ret = prphrlHidlProxy.configure(bNewCallback, baudrate, bits, (byte)trans_eUartCfg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public  int setUartPipeMode(boolean bPipeMode, String strSection) {
        int iRet = 0;
        if (prphrlHidlProxy != null) {
            try {
                // Returns the remote result, 0 without a proxy, or -1 on RemoteException.
                int ret = prphrlHidlProxy.setNamedFlag(bPipeMode, strSection);
                iRet = ret;
            } catch (RemoteException e) {
                e.printStackTrace();
                iRet = -1;
            }
        }
        return iRet;
    }

    @Override
    public  boolean writeFactoryUart(String strKey, int u1Val) {
        boolean ret = false;
        if (prphrlHidlProxy != null) {
            try {
                // Falls back to false when the proxy is null or the call throws.
                ret = prphrlHidlProxy.hasNamedValue(strKey, u1Val);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public  int writeStdFactoryUart(ArrayList<Byte> pu1Data) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                // Returns the remote result, or -1 when the proxy is null or the call throws.
                ret = prphrlHidlProxy.setByteList(pu1Data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public  int writeToIic(int iic_id, short reg_addr, ArrayList<Byte> writeBuf, short writeLen, ArrayList<Byte> readBuf) {
        int ret = -1;
        if (prphrlHidlProxy != null) {
            try {
                // readBuf is handed straight to the remote call rather than filled through a
                // callback.
                ret = prphrlHidlProxy.setShortLists(iic_id, reg_addr, writeBuf, writeLen, readBuf);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        LogProviderAsmProxy.d(TAG, "writeToIic result = " + ret);
        return ret;
    }

    @Override
    public int reloadHdcpKey(String chip, String reqVer) {
        int res = -1;
        if (prphrlHidlProxy != null) {
            try {
                // An overload that sends the chip and version strings as a pair instead of an enum
                // ordinal; it falls back to -1.
                res = prphrlHidlProxy.setStringPair(chip, reqVer);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Receives the enable status first and the status code second; the fields start at 0 in case
     * onValues never runs.
     */
    private class getCecStatusCb implements TvPeripheral.IntPairCallback {
        public int ret = 0;
        public int enableStatus = 0;
        @Override
        public void onValues(int enable_status, int retval) {
             ret = retval;
             enableStatus = enable_status;
        }
    }

    /**
     * stEdid is preallocated, so its array length fixes how many bytes are copied.
     */
    public class getHdmiEdidCb implements TvPeripheral.FaResultCallback {
        public int ret = -1;
        public EdidData stEdid = new EdidData();
        @Override
            public void onValues(EdidData EDID, int retval) {
                ret = retval;
                // The remote EDID array must hold at least stEdid.edidData.length bytes, or
                // System.arraycopy throws.
                System.arraycopy(EDID.edidData, 0, stEdid.edidData, 0, stEdid.edidData.length);
        }
    }

    private class getGpioStatusCb implements TvPeripheral.ByteStatusCallback {
        public int ret = 0;
        /**
         * Holds the status byte widened to int.
         */
        public int highlow = 0;
        @Override
        public void onValues(byte status, int retval) {
             ret = retval;
             highlow = status;
        }
    }

    private class getIicSlaveAddressCb implements TvPeripheral.ShortIntCallback {
        public int ret = 0;
        public int iicSlaveAddress = 0;
        @Override
        public void onValues(short id, int retval) {
             ret = retval;
             // The reported short id is stored as the slave address.
             iicSlaveAddress = id;
        }
    }

    private class GetPwmAttrCb implements TvPeripheral.IntPairResultCallback {
     public int ret = 0;
     public int value = 0;
      @Override
      public void onValues(int resultCode, int status) {
          // The callback's second argument is the status and its first is the attribute value, the
          // reverse of the parameter names.
          ret = status;
          value = resultCode;
      }
    }

    public class MtkTvFApiRcFormatCb implements TvPeripheral.ByteResultCallback {
        public int ret = -1;
        public byte protocol = 0;

        @Override
        public void onValues(byte format, int result) {
            ret = result;
            // The format is kept only when the result is 0, so protocol stays 0 after a failure.
            if (ret == 0) {
                protocol = format;
            }
        }
    }

    private class MtkTvFApiIicCb implements TvPeripheral.ByteListCallback {
        public int ret = -1;
        public ArrayList<Byte> arraylist = new ArrayList<Byte>();

        @Override
            public void onValues(ArrayList<Byte> data, int result) {
                ret = result;
                // Appends rather than replaces, so calling onValues twice would accumulate bytes
                // from both calls.
                for (int i = 0; i < data.size(); i++) {
                    arraylist.add(data.get(i));
                }
        }
    }
}
