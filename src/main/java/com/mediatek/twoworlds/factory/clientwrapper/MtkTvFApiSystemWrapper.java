/*
 * Forwards factory system operations (file and folder handling, eMMC reads and writes, environment
 * variables, registers, watchdog, firmware upgrade) to a TvFactorySystem proxy that the
 * constructor fetches once from MtkTvFApiManagerProxy. Each public method checks the proxy for
 * null, makes one proxy call, and turns a RemoteException into a printed stack trace plus a
 * fallback result. The fallback is mostly -1 for int results and "" for strings, with per-method
 * exceptions noted below. Calls that yield a value together with a status pass an inner callback
 * object; the proxy fills it through onValues, and the wrapper reads the callback's fields right
 * after the call returns. getInstance hands out one lazily created shared instance.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiSystemWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.TvFactorySystem;

import java.util.ArrayList;

public class MtkTvFApiSystemWrapper implements IMtkTvFApiSystemWrapper {
    public static final String TAG = "MtkTvFApiSystemWrapper";

    /**
     * Assigned only in the constructor. If the manager hands back null, every method skips the
     * remote call and returns its fallback.
     */
    public TvFactorySystem sysHidlProxy = null;

    public static MtkTvFApiSystemWrapper mtkTvFApiSystem;

    public MtkTvFApiSystemWrapper() {
        sysHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiSystem();
    }

    /**
     * The first call builds the instance and captures the proxy. Later calls reuse that instance,
     * so a proxy that was null at first is never fetched again through this path.
     */
    public static MtkTvFApiSystemWrapper getInstance() {
        if (mtkTvFApiSystem == null) {
            mtkTvFApiSystem = new MtkTvFApiSystemWrapper();
        }
        return mtkTvFApiSystem;
    }

    @Override
    public int changeFileMode(String path, int mode) {
        // The proxy's return code passes through unchanged. -1 comes back when the proxy is
        // missing or getValueForKey throws.
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.getValueForKey(path, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean checkFile(String path) {
        boolean IsOK = false;

        // A null path throws NullPointerException here. Only a non-empty path reaches the proxy;
        // an empty one is just logged and gives false.
        if (!path.isEmpty()) {
            if (sysHidlProxy != null) {
                try {
                    int ret = sysHidlProxy.setPath(path);

                    LogProviderAsmProxy.d(TAG, "checkFile result = " + ret);

                    // Any non-negative code from setPath counts as success, so 0 or 3 gives true
                    // and -1 gives false. A missing proxy or a RemoteException also leaves false.
                    if (ret >= 0) {
                        IsOK = true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogProviderAsmProxy.d(TAG, "Invlid parameter");
        }

        return IsOK;
    }

    @Override
    public boolean checkFolder(String path) {
        boolean IsOK = false;

        if (!path.isEmpty()) {
            if (sysHidlProxy != null) {
                try {
                    int ret = sysHidlProxy.selectSource(path);

                    LogProviderAsmProxy.d(TAG, "checkFolder result = " + ret);

                    // Same rule as checkFile, applied to the code from selectSource: ret >= 0
                    // means true.
                    if (ret >= 0) {
                        IsOK = true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogProviderAsmProxy.d(TAG, "Invlid parameter");
        }

        return IsOK;
    }

    @Override
    public int checkKeyisValid(String Name) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.releaseItem(Name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int copyFile(String srcPath, String dstPath, boolean overWrite) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.setTextFlag(srcPath, dstPath, overWrite);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int createFile(String path) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.prepareItem(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int createFolder(String path) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.startItem(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getEmmcEnvVar(String key) {

        LogProviderAsmProxy.d(TAG, "getEmmcEnvVar Key = " + key);

        if (sysHidlProxy != null) {
            try {
                // The callback only takes the value when its status is 0. A nonzero status
                // therefore returns "", the same as a missing proxy or an exception, and callers
                // cannot tell an empty variable from a failure.
                MtkTvFApiEmmcEnvCb cb = new MtkTvFApiEmmcEnvCb();

                sysHidlProxy.getStringValues(key, cb);

                return cb.data;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    @Override
    public int getFileChecksum(String path) {

        LogProviderAsmProxy.d(TAG, "getFileChecksum: " + path);

        // The callback is created before the null check, so its default data of 0 is returned when
        // the proxy is missing, the call throws, or the status is nonzero. A real checksum of 0
        // looks the same as a failure.
        MtkTvFApiGetFileChecksumCb cb = new MtkTvFApiGetFileChecksumCb();

        if (sysHidlProxy != null) {
                try {
                    sysHidlProxy.getIntPair(path, cb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
        }
        return cb.data;
    }

    /**
     * Captures both the time and the status. getSystemTime reads only the time.
     */
    private class getSystemTimeCb implements TvFactorySystem.LongIntCallback {
        public int ret = 0;
        public long systemTime = 0;

        @Override
        public void onValues(long time, int result) {
            ret = result;
            systemTime = time;
        }
    }

    @Override
    public long getSystemTime() {
        long systemTime = -1;
        getSystemTimeCb cb = new getSystemTimeCb();
        if (sysHidlProxy != null) {
            try {
                sysHidlProxy.getLongValue(cb);
                // The time is taken whatever the status is. If onValues was never invoked, this
                // stays 0 rather than -1; -1 is only returned for a missing proxy or an exception.
                systemTime = cb.systemTime;
            } catch (RemoteException e) {
                 e.printStackTrace();
                 return -1;
            }
        } else {
            return -1;
        }

        LogProviderAsmProxy.d(TAG, "systemTime = " + systemTime);
        return systemTime;
    }

    /**
     * Returns the proxy's isReady answer. When the proxy is missing or the call throws, the result
     * is true, not false.
     */
    @Override
    public boolean getWatchDogStatus() {
        if (sysHidlProxy != null) {
            try{
                return sysHidlProxy.isReady();
            } catch (RemoteException e) {
                 e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * data stays null unless the status is 0. On success it holds a copy of the delivered bytes.
     */
    private class ReadEmmcCbHandler implements TvFactorySystem.ByteListResultCallback {
        public int readRet;
        public ArrayList<Byte> data = null;

        @Override
        public void onValues(ArrayList<Byte> bytes, int ret) {
            readRet = ret;
            if (ret == 0) {
                data = new ArrayList<Byte>(bytes);
            }

        }

    }

    @Override
    public ArrayList<Byte> readEmmc(String path, int offset, int len) {
        // Gives null when the proxy is missing, the call throws, or the status is nonzero.
        // Otherwise it returns the copied list filled by the callback.
        if (sysHidlProxy != null) {
            try {
                ReadEmmcCbHandler mReadEmmcCb  = new ReadEmmcCbHandler();

                sysHidlProxy.getByteListValues(path, offset, len, mReadEmmcCb);

                return mReadEmmcCb.data;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }

        return null;
    }

    /**
     * data starts as "" and is replaced only on status 0, so readFile returns "" on any failure.
     */
    public class MtkTvFApiReadFileCb implements TvFactorySystem.StringIntCallback {
        public int ret = -1;
        public String data  = "";

        @Override
        public void onValues(String val, int result) {
            ret = result;
            if (result == 0) {
                data = val;
            }
        }
    }

    @Override
    public String readFile (String path, int encode, long length) {

        LogProviderAsmProxy.d(TAG, "readFile: " + path);

        if (sysHidlProxy != null) {
            try{
                MtkTvFApiReadFileCb cb =  new MtkTvFApiReadFileCb();
                sysHidlProxy.getStringValue(path, encode, length, cb);
                return cb.data;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public class MtkTvFApiReadFileByteCb implements TvFactorySystem.ByteListCallback {
        public int ret = -1;
        /**
         * Starting with an empty list means readFileByte returns an empty list, never null, when
         * the proxy is missing, the call throws, or the status is nonzero.
         */
        public ArrayList<Byte> data =  new ArrayList<Byte>();

        @Override
        public void onValues(ArrayList<Byte> bsa, int result) {
            ret = result;
            if (result == 0) {
                // Clearing first keeps bytes from an earlier successful onValues call on this same
                // object from being mixed with the new ones.
                data.clear();

                for (int i = 0; i < bsa.size(); i++ ) {
                    data.add(bsa.get(i));
                }
            }
        }
    }

    @Override
    public ArrayList<Byte> readFileByte (String path, int encode, long length) {

        LogProviderAsmProxy.d(TAG, "readFile: " + path);

        MtkTvFApiReadFileByteCb cb = new MtkTvFApiReadFileByteCb();
        if (sysHidlProxy != null) {
            try{
                sysHidlProxy.getByteListValue(path, encode, length, cb);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return cb.data;
    }

    public class MtkTvFApiReadFileOneLineCb implements TvFactorySystem.StringIntValueCallback {
        public int ret = -1;
        public String data  = "";

        @Override
        public void onValues(String str, int result) {
            ret = result;
            if (result == 0) {
                data = str;
            } else {
             // Unlike the other string callbacks, a nonzero status actively resets data. A failing
             // call after a successful one therefore erases the earlier line.
             data = "";
            }
        }
    }

    @Override
    public String readFileOneLine (String path, int offset, long length) {
        LogProviderAsmProxy.d(TAG, "readFileOneLine: " + path);

        if (sysHidlProxy != null) {
            try{
                MtkTvFApiReadFileOneLineCb cb =  new MtkTvFApiReadFileOneLineCb();

                sysHidlProxy.getStringResult(path, offset, length, cb);

                return cb.data;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Stores the register value whatever the status is.
     */
    private class readRegCb implements TvFactorySystem.ChannelInfoCallback {
        public int ret = 0;
        public int regData = 0;

        @Override
        public void onValues(int data, int result) {
            ret = result;
            regData = data;

        }
    }

    @Override
    public int readReg(int scope_value, int msk_addr) {
        // Returns -1 only for a missing proxy or a RemoteException. Otherwise regData is returned
        // even with a nonzero ret, and a register that really reads 0xFFFFFFFF also comes back as
        // -1.
        readRegCb cb = new readRegCb();
        if (sysHidlProxy != null) {
            try {
                sysHidlProxy.getIntPairValues(scope_value, msk_addr, cb);
                LogProviderAsmProxy.d(TAG, "readReg, Reg Value = " + cb.regData);

            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
        return cb.regData;
    }

    @Override
    public int removeFile(String name) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // Forwards the name to checkSource and returns its code; -1 on a missing proxy or an
            // exception.
            result = sysHidlProxy.checkSource(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int secureStorageEncryptKey(String arg0, String arg1, ArrayList<Byte> arg2) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // All three arguments go to setTextWithBytes unchanged, and its code is returned as
            // is.
            result = sysHidlProxy.setTextWithBytes(arg0, arg1, arg2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int sendCmdToFactorySvc(int send_dta, String code) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // Passes the number and the string to setStringParam and returns its code; -1 on a
            // missing proxy or an exception.
            result = sysHidlProxy.setStringParam(send_dta, code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int setEmmcEnvVar(String key, String val) {
        // Logs the key and value before the null check, so the value is logged even when nothing
        // is written.
        LogProviderAsmProxy.d(TAG, "setEmmcEnvVar Key = " + key + ", Value = " + val);

        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.setTextOption(key, val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int setMiuSsc(byte rCode, short spreadSpectrum, short spreadSpectrumValue,
            boolean isEnable) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // The byte and short arguments are forwarded without range checks or conversion.
            result = sysHidlProxy
                    .setChannelParams(rCode, spreadSpectrum, spreadSpectrumValue, isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int setWatchDog(boolean enable) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            result = sysHidlProxy.setEnabled(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int syncFs() {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // Returns whatever getCount reports. No arguments are sent.
            result = sysHidlProxy.getCount();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int updateSystemKey(String source, boolean sync) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // Forwards the source string and sync flag to setNamedFlag.
            result = sysHidlProxy.setNamedFlag(source, sync);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int upgradeFw(byte fwType, String fwPath) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // The firmware type byte and path go unchanged to setInputSource; its code is
            // returned.
            result = sysHidlProxy.setInputSource(fwType, fwPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int writeEmmc(String key, int offset, ArrayList<Byte> val) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // The offset and byte list are forwarded as given; no bounds are checked here.
            result = sysHidlProxy.setBytesForIndex(key, offset, val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int writeFile(String key, String val, boolean append, boolean lock) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // Both flags are passed through to setTextFlags in the order append, lock.
            result = sysHidlProxy.setTextFlags(key, val, append, lock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int writeFileByte(String key, ArrayList<Byte> val, String flag) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {
            // The byte list and flag string are forwarded to setBytesWithText unchanged.
            result = sysHidlProxy.setBytesWithText(key, val, flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int writeReg(int scope_value, int msk_addr, int wreg_data) {
        int result = -1;
        if (sysHidlProxy == null) {
            return result;
        }

        try {

            // The three ints go straight to setPictureParam. A RemoteException leaves -1.
            result = sysHidlProxy.setPictureParam(scope_value, msk_addr, wreg_data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing wrapper. data stays "" unless
     * onValues reports status 0.
     */
    public class MtkTvFApiEmmcEnvCb implements TvFactorySystem.StringIntResultCallback {
        public int ret = -1;
        public String data = "";

        @Override
        public void onValues(String value, int result) {
            ret = result;
            if (result == 0) {
                data = value;
            }

        }
    }

    /**
     * data keeps its initial 0 unless the status is 0. This is why getFileChecksum returns 0 on
     * failure.
     */
    public class MtkTvFApiGetFileChecksumCb implements TvFactorySystem.IntPairCallback {
        public int ret = -1;
        public int data = 0;

        @Override
        public void onValues(int checksum, int result) {
            ret = result;

            if (result == 0) {
                data = checksum;
            }
        }

    }
}
